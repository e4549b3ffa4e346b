package com.zalmevio.client.view.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalmevio.client.component.widget.ClipView;

import java.io.InputStream;

/**
 * Crop area for a head image: shows the image in a ClipView, where it is dragged and pinched under
 * a fixed square, and clip() returns that square.
 */
public class ClipViewLayout extends FrameLayout {

    private final ClipView clipView;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipView = new ClipView(context, null);
    }

    /**
     * Shows the image at uri: a file path, or a file or content uri. It is decoded at about the
     * screen's width.
     */
    public void setImageSrc(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / screenWidth);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(uri, options);
        if (bitmap != null) {
            // Added only now: ClipView cannot draw before it has an image.
            if (clipView.getParent() == null) {
                addView(clipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            clipView.setBitmap(bitmap);
        }
    }

    /** The cropped square, or null while no image is shown. */
    public Bitmap clip() {
        return clipView.clip();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) {
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try {
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
