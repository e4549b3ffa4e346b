/*
 * A gesture detector turns drags into clamped scrollTo calls and flings into an OverScroller run,
 * which computeScroll steps each frame. scrollY is measured in view pixels of the image scaled to
 * the view width. onDraw maps the visible scroll range back to source rows, decodes a sampled
 * region into tile only when those rows leave the cached tileRect, and draws the matching slice.
 * setImage resets the cache and the scroll, and nothing is drawn until it succeeds.
 */
package com.zalmevio.client.view.largeimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.io.IOException;

/**
 * Shows a tall image file at the view's width and scrolls it vertically. Only the part around the
 * visible area is decoded (sampled down to about the view's width), so very long images fit in
 * memory.
 */
public class LongImageView extends View {

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private BitmapRegionDecoder decoder;
    private int imageWidth;
    private int imageHeight;
    private Bitmap tile;
    private final Rect tileRect = new Rect();
    private int tileSample = 1;

    public LongImageView(Context context) {
        this(context, null);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a running fling on touch down lets a new drag take over at once.
                // Returning true makes the detector see the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which scrolls further down the
                // image. The result is clamped to 0..maxScroll.
                scrollTo(0, Math.max(0, Math.min(getScrollY() + Math.round(distanceY), maxScroll())));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a downward fling, with positive velocity, must
                // reduce scrollY. The min and max Y bound the fling to the image.
                scroller.fling(0, getScrollY(), 0, -Math.round(velocityY), 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /** Shows the image file at path from its top. */
    public void setImage(String path) {
        if (decoder != null) {
            decoder.recycle();
        }
        try {
            decoder = BitmapRegionDecoder.newInstance(path, false);
            imageWidth = decoder.getWidth();
            imageHeight = decoder.getHeight();
        } catch (IOException e) {
            e.printStackTrace();
            decoder = null;
        }
        tile = null;
        scrollTo(0, 0);
        invalidate();
    }

    private float scale() {
        return getWidth() / (float) imageWidth;
    }

    private int maxScroll() {
        // The scaled image height less the view height: a 1080x8000 image in a 540x900 view scales
        // by 0.5 to 4000, so scroll runs 0..3100.
        return decoder == null ? 0 : Math.max(0, Math.round(imageHeight * scale()) - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (decoder == null || getWidth() == 0 || imageWidth == 0) {
            return;
        }
        float scale = scale();
        // These are the source rows shown. With scale 0.5 and scrollY 100 in a 900 px view, they
        // are rows 200..2000.
        int top = (int) (getScrollY() / scale);
        int bottom = Math.min(imageHeight, (int) Math.ceil((getScrollY() + getHeight()) / scale));
        if (bottom <= top) {
            return;
        }
        if (tile == null || top < tileRect.top || bottom > tileRect.bottom) {
            // One screen more above and below, so small scrolls reuse the decoded part.
            int margin = bottom - top;
            tileRect.set(0, Math.max(0, top - margin), imageWidth, Math.min(imageHeight, bottom + margin));
            // The sample doubles while the halved image width still reaches the view width: a 4000
            // px image in a 1000 px view gives 4, and 1080 in 540 gives 2.
            tileSample = 1;
            while (imageWidth / (tileSample * 2) >= getWidth()) {
                tileSample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = tileSample;
            tile = decoder.decodeRegion(tileRect, options);
        }
        // Source rows are divided by the sample to index into the smaller tile. The bottom is
        // capped at the tile's height so src stays inside the bitmap.
        Rect src = new Rect(0, (top - tileRect.top) / tileSample, tile.getWidth(),
                Math.min(tile.getHeight(), (bottom - tileRect.top) / tileSample));
        RectF dst = new RectF(0, top * scale, getWidth(), bottom * scale);
        canvas.drawBitmap(tile, src, dst, null);
    }
}
