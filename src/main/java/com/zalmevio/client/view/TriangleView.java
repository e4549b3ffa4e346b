/*
 * A View that fills a white triangle in its top-left area. The apex is at (10dp, 0) and the base
 * runs from (0, 12dp) to (20dp, 12dp), giving a 20dp by 12dp upward-pointing triangle whose size
 * does not depend on the view's own size.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zalmevio.client.utils.DensityUtils;

/***
 * 画一个小三角形
 */
public class TriangleView extends View {

    private Path triangle;
    private Paint paint;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triangle = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The lines from the apex to both base corners and close() form the three edges. The FILL
        // style set in the constructor then fills the area inside them.
        triangle.moveTo(DensityUtils.dp2px(10f), 0);
        triangle.lineTo(0, DensityUtils.dp2px(12f));
        triangle.lineTo(DensityUtils.dp2px(20f), DensityUtils.dp2px(12f));
        triangle.close();
        canvas.drawPath(triangle, paint);
    }
}
