/*
 * A zoomable image view built on three matrices. baseMatrix fits the drawable into the view,
 * suppMatrix holds the user's zoom and pan, and drawMatrix is their product as applied to the
 * image. Touch events feed a ScaleGestureDetector for pinch and a GestureDetector for drag,
 * double-tap and fling. Each handler edits suppMatrix and calls apply, which recomputes drawMatrix
 * and displayRect and shifts the image so it stays centred or gap-free. Flings run through a
 * scroller that flingRunnable advances once per animation frame, and changes of size or drawable
 * call reset to refit the image and drop the zoom.
 */
package com.zalmevio.client.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image starts fitted to the view and can be pinched (1x to 3x), double-tapped
 * (1x / 2x), dragged and flung. While zoomed, drags stay with the image until it reaches an edge,
 * then go to the parent (e.g. a ViewPager).
 */
public class PhotoView extends ImageView {

    /**
     * Upper bound on suppMatrix's scale, so it is relative to the fitted size, not to the image's
     * own pixels.
     */
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The image's on-screen bounds after the last apply. The edge test in onScroll and the fling
     * setup both read it.
     */
    private final RectF displayRect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private ScrollerProxy scroller;
    /**
     * Scroller position at the previous frame, so each frame translates only by the difference.
     */
    private int currX;
    private int currY;

    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                // The scroller counts scroll distance, which moves the image the opposite way, so
                // the step is old minus new. For example, currX going from 100 to 130 shifts the
                // image 30 px left.
                suppMatrix.postTranslate(currX - x, currY - y);
                apply();
                currX = x;
                currY = y;
                // Reposts itself until computeScrollOffset returns false, or until a new touch
                // forces the scroller to finish.
                postOnAnimation(this);
            }
        }
    };

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw through setImageMatrix, which apply relies on.
        super.setScaleType(ScaleType.MATRIX);
        scroller = ScrollerProxy.getScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the factor so the product stays between 1 and MAX_SCALE. For example, at
                // scale 2.5 a pinch factor of 1.5 is cut to 3/2.5 = 1.2, and at scale 1 any factor
                // below 1 becomes 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While a pinch is in progress, the focus movement belongs to the scale, so drags
                // are ignored.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                // At the edge in the drag's direction, or unzoomed, the parent may take the drag.
                boolean atEdge = distanceX > 0 ? displayRect.right <= getWidth() + 1 : displayRect.left >= -1;
                // distanceX > 0 means the finger moved left, so the right edge is the one tested.
                // The 1 px and 0.01 margins count values within float error of an edge or of zoom
                // 1 as being there.
                if (getParent() != null && (getScale() <= 1.01f || atEdge)) {
                    // Lets the parent intercept again, undoing the request made on ACTION_DOWN, so
                    // a pager can take over once the image can move no further that way.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above zoom 1, a double-tap returns to the fitted view. Otherwise it doubles
                // around the tap point, and apply pulls back any gap this opens.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Turns the image's offset into a scroll position; an image whose left edge is at
                // -200 gives currX 200. The max values are how far the image overhangs the view,
                // or 0 where it fits, so an image that fits cannot be panned by a fling.
                currX = Math.round(-displayRect.left);
                currY = Math.round(-displayRect.top);
                int maxX = Math.max(0, Math.round(displayRect.width() - getWidth()));
                int maxY = Math.max(0, Math.round(displayRect.height() - getHeight()));
                // Velocities are negated to match the scroll direction used by currX and currY.
                scroller.fling(currX, currY, -Math.round(velocityX), -Math.round(velocityY), 0, maxX, 0, maxY, 0, 0);
                postOnAnimation(flingRunnable);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may call setImageDrawable before this class's field initializers
        // have run, and suppMatrix is still null then.
        if (suppMatrix != null) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling. Above zoom 1 the parent is asked not to
            // intercept, so the drag reaches this view first.
            scroller.forceFinished(true);
            if (getParent() != null && getScale() > 1.01f) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the image into the view, centred, at zoom 1. */
    private void reset() {
        Drawable drawable = getDrawable();
        // With no laid-out size or no intrinsic width there is nothing to fit. onSizeChanged calls
        // reset again once the view has a size.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // CENTER scales uniformly so the whole image fits, then centres it. For example, a
        // 2000×1000 image in a 1000×1000 view becomes 1000×500 with its top at 250.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads only the x scale, since every scale applied to suppMatrix here is uniform.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the image centred where smaller than the view and without gaps where larger. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        // The correction is added to both suppMatrix and drawMatrix, so the next gesture starts
        // from the corrected position.
        float dx = fix(displayRect.left, displayRect.right, getWidth());
        float dy = fix(displayRect.top, displayRect.bottom, getHeight());
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        displayRect.offset(dx, dy);
        setImageMatrix(drawMatrix);
    }

    private static float fix(float start, float end, int size) {
        // If the image is smaller than the view, it is centred; e.g. width 600 at left 50 in a
        // 1000 px view gives (1000-600)/2 - 50 = 150. If it is larger, a gap at the start is
        // closed first, then a gap at the end; otherwise nothing moves.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
