/*
 * Draws a horizontal countdown bar: a track from 10% to 90% of the width and a marker with a
 * bitmap and a days label placed along it. setPrecent stores the fraction and the day count, then
 * invalidates. onDraw records the measured size, paints the track, and then calls donut.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.AppUtils;

public class DateProgress extends View{

    private Paint mPaint;
    /**
     * A value of 1 puts the marker at the left start and 0 puts it at the right end.
     */
    private float precent;
    private int day;
    private Context context;
    float width;
    float height;
    public DateProgress(Context context) {
        super(context);
        this.context=context;
        mPaint = new Paint();
    }

    public DateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        mPaint = new Paint();
    }

    public DateProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        mPaint = new Paint();
    }
    public void donut(Canvas canvas, float toPrecent,int days){
        // The marker's x is 0.1w + 0.8w(1 − toPrecent), so width 1000 and 0.25 give 700. This line
        // and the first circle use the paint's current colour, which is time_progress when called
        // from onDraw.
        canvas.drawLine((float) (width *0.1),height/6,(float)(width*0.8*(1-toPrecent)+width*0.1),height/6,mPaint);
        canvas.drawCircle((float)(width*0.8*(1-toPrecent)+width*0.1),height/6,height/15,mPaint);
        mPaint.setColor(context.getResources().getColor(R.color.white));
        // A white circle over the coloured one leaves a ring of width height/15 − height/25.
        canvas.drawCircle((float)(width*0.8*(1-toPrecent)+width*0.1),height/6,height/25,mPaint);
        Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.insure_plan);
        canvas.drawBitmap(bitmap, (float) (width * 0.8 * (1 - toPrecent) + width * 0.1 - bitmap.getWidth()/2), height / 4, mPaint);
        String text="\u5269\u4f59"+days+"\u5929";
        mPaint.setColor(context.getResources().getColor(R.color.white));
        // The size is in pixels and stays set on the paint.
        mPaint.setTextSize(38);
        canvas.drawText(text, (float) (width * 0.8 * (1 - toPrecent) + width * 0.1 - bitmap.getWidth()/3), height/5+bitmap.getHeight()*7/8,mPaint);


    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
                // Saved in fields because donut reads them, so donut must run after these
                // assignments.
                width = this.getMeasuredWidth();
                height = this.getMeasuredHeight();
                mPaint.setColor(context.getResources().getColor(R.color.time_progress_no));
                // Sets a 5 dp line thickness. The circles use the paint's default fill style.
                mPaint.setStrokeWidth(AppUtils.dipToPx(5));
                canvas.drawLine((float) (width *0.1),height/6,(float)(width*0.9),height/6,mPaint);
                canvas.drawCircle((float)(width*0.9),height/6,height/15,mPaint);
                mPaint.setColor(context.getResources().getColor(R.color.time_progress));
                canvas.drawCircle((float)(width*0.1),height/6,height/15,mPaint);
                donut(canvas,precent,day);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public void setPrecent(float toPrecent,int day){
        this.precent=toPrecent;
        this.day=day;
        invalidate();
    }
}
