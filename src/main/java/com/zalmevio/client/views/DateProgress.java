/*
 * Draws a horizontal track at one sixth of the view height, from 10% to 90% of the width. A marker
 * slides leftward as the fraction set through setPrecent grows. A coloured segment runs from the
 * left end to the marker. Below the marker sit an icon and a "剩余N天" label. setPrecent stores both
 * values and requests a redraw.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.utils.DensityUtils;

public class DateProgress extends View {
	private Paint mPaint;
	private Context context;
	float width;
	float height;
    /**
     * 0 puts the marker at the right end (90% of width) and 1 at the left end (10%); the value is
     * not clamped.
     */
    private float precent;
	private int day;

	
	public DateProgress(Context context) {
		super(context);
		this.context = context;
	}
	public DateProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	public DateProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.context = context;
	}
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		width = getMeasuredWidth();
		height = getMeasuredHeight();

		mPaint = new Paint();

		mPaint.setColor(context.getResources().getColor(R.color.time_progress_no));
		// The stroke width is converted with px2dip.
		mPaint.setStrokeWidth(DensityUtils.px2dip(context, 50));
		canvas.drawLine((float)(width*0.1), height / 6, (float)(width*0.9), height / 6, mPaint);
		canvas.drawCircle((float)(width*0.9), height / 6,
				height / 15, mPaint);
		// This colour stays set into donut, so its first line and circle are painted with it.
		mPaint.setColor(context.getResources().getColor(R.color.time_progress));
		canvas.drawCircle((float)(width*0.1), height / 6,
				height / 15, mPaint);
		donut(canvas, precent,day);

	}

    public void setPrecent(float precent, int day) {
    	this.precent = precent;
		this.day =day;
    	this.invalidate();
    }

    public void donut(Canvas canvas, float percentage, int day) {
		// Marker x = 0.1w + 0.8w(1 - p); e.g. width 1000 and p 0.25 give 700.
		canvas.drawLine((float)(width*0.1), height/6, (float)(width*0.8*(1.0f-percentage)+width*0.1), height/6, mPaint);
		canvas.drawCircle((float)(width*0.8*(1.0f-percentage)+width*0.1), height /6,
				height / 15, mPaint);


		//绘制白色圆心
		mPaint.setColor(context.getResources().getColor(R.color.white));
		canvas.drawCircle((float)(width*0.8*(1.0f-percentage)+width*0.1), height / 6,
				height / 25, mPaint);
    	// The icon resource is decoded again on every draw.
    	Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.mipmap.insure_plan);
		// Centres the icon on the marker, with its top at a quarter of the height.
		canvas.drawBitmap(bmp, (float)(width*0.8*(1.0f-percentage)+width*0.1-bmp.getWidth()/2),height/4,
				mPaint);
    	String dayInfo="剩余"+day+"天";
		mPaint.setColor(context.getResources().getColor(R.color.white));
		mPaint.setTextSize(38);
    	// The label starts a third of the icon's width left of the marker.
    	canvas.drawText(dayInfo, (float)(width*0.8*(1.0f-percentage)+width*0.1-bmp.getWidth()/3), (height/5) + bmp.getHeight()*7/8, mPaint);
    }
}
