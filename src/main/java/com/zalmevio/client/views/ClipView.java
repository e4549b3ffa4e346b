/*
 * Shows a bitmap under a square crop frame centred in the view, lets the user pan it with one
 * finger and pinch-zoom it with two, and writes the framed square to a JPEG file. The first onDraw
 * after setBitmap sizes the frame from the view and fits the image's shorter side to it. Every
 * draw then paints the scaled image, four translucent strips around the frame and a red outline.
 * It also repaints the framed part of the image into the offscreen targetBitmap. saveFile crops
 * that offscreen bitmap, which onDraw creates only on the first draw after setBitmap.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalmevio.client.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片在ClipView中使用坐标系统
 */
public class ClipView extends View {

	/**
	 * Touch modes held in mode: NONE between gestures, DRAG while one finger pans, ZOOM once a
	 * second finger lands more than 10px from the first.
	 */
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	//默认半径
	private static int radius = 250;

	int mode = NONE;

	/**
	 * start is the previous touch point, so each MOVE adds only the delta since the last event;
	 * oldDist is the previous two-finger distance.
	 */
	PointF start = new PointF();
	float oldDist = 1f;

	private Bitmap transparentBmp;	//透明图片的区域

	/**
	 * Offscreen bitmap the size of the view, drawn through cv; only the frame square is painted
	 * into it, and saveFile crops that square.
	 */
	private Bitmap targetBitmap;	//目标最终图片的大小
	private Bitmap backgroundBmp;
	private Bitmap clipBmp;

	private Paint paint;
	private Canvas cv;
	private Path mPath;

	//当前图片的缩放比例
	private float scale = 1.0f;
	/**
	 * Limits applied only in onTouchEvent, so the fitted scale from the first draw may lie outside
	 * them until the first move.
	 */
	private float MAX_SCALE = 4.0f;
	private float MIN_SCALE = 0.25f;

	/**
	 * px and py are in the scaled canvas system of drawBitmap, not screen pixels.
	 */
	private int px; //背景图片左上角的x坐标点,在ClipView中
	private int py; //背景图片左上角的y坐标点,在ClipView中

	/**
	 * Set by setBitmap and consumed in onDraw, where the view size is known.
	 */
	private boolean firstDraw = false;
	
	private int height;
	private int width;
	
	public ClipView(Context context, AttributeSet atts) {
		super(context, atts);
		init();
	}
	
	public void setBitmap(Bitmap bmp) {
		firstDraw = true;
		backgroundBmp = bmp;
		invalidate();
	}
	
	private void init() {
		transparentBmp = BitmapFactory.decodeResource(
				getResources(), R.mipmap.transparent_bg);
		paint = new Paint();
		mPath = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		width = getWidth();
		height = getHeight();
		
		// Example: a 1080x1920 view gives radius 432 and an 864px frame; a 2000x1500 bitmap gives
		// scale 864/1500 = 0.576, px = -460, py = 210. radius is static, so this write is seen by
		// every ClipView.
		if (firstDraw) {	//第一次绘制进行的初始化操作
			int min;
			if (height > width)
				min = width;
			else
				min = height;
			radius = min * 2 / 5;
			targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			cv = new Canvas(targetBitmap); 
			if (backgroundBmp != null) {
				int w = backgroundBmp.getWidth();
				int h = backgroundBmp.getHeight();
				// w and h both end up as the bitmap's shorter side.
				if (h > w) {
					h = w;
				} else {
					w = h;
				}
				scale = (radius * 2) / (float) h;
				// Centres the unscaled bitmap; because scaling pivots on the view centre, it stays
				// centred once scaled.
				px = (width - backgroundBmp.getWidth()) / 2;
				py = (height - backgroundBmp.getHeight()) / 2;
			}
			firstDraw = false;
		}
		// The image goes first so that the strips and the outline are drawn over it.
		drawTargetImg(canvas); // 画出原始背景
		drawTranslucenceBg1(canvas); // 画上半部分透明背景
		drawTranslucenceBg2(canvas); // 画左侧透明层
		drawTranslucenceBg3(canvas); // 画右侧透明层
		drawTranslucenceBg4(canvas); // 画下半部分透明背景
		drawClipImg(canvas); // 画矩形框

		/* 画剪切后的图片 */
		if (targetBitmap != null)
			drawTargetClipImg();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_MASK drops the pointer index, so POINTER_DOWN and POINTER_UP match for any
		// finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);// 如果连续两点距离大于10，则判定为多点模式
			if (oldDist > 10f) {
				mode = ZOOM;
			}
			break;

		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture; the remaining finger does not pan again until a new
		// ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG)// 平移
			{
				// The offset is applied before scaling, so at scale 2 the image moves twice the
				// finger distance; the compound assignment drops fractions.
				px += event.getX() - start.x; /* 将增量赋值给位置点 */
				py += event.getY() - start.y;
				start.set(event.getX(), event.getY());
			} else if (mode == ZOOM)// 放大缩小
			{
				float newDist = spacing(event);
				if (newDist > 10f) {
					// Example: fingers moving from 200px to 300px apart multiply scale by 1.5.
					scale *= newDist / oldDist;
					oldDist = newDist;
				}
			}
			
			if (scale > MAX_SCALE)
				scale = MAX_SCALE;
			
			if (scale < MIN_SCALE)
				scale = MIN_SCALE;
			
			invalidate();
			break;
		}
		return true;
	}

	/** 画出原始图片 */
	private void drawTargetImg(Canvas canvas) {
		canvas.save();
		drawBitmap(canvas);
		canvas.restore();
	}

	
	/** 画出需要保存的剪切图片 */
	private void drawTargetClipImg() {
		// Clears to transparent so that areas the image no longer covers do not keep last frame's
		// pixels.
		targetBitmap.eraseColor(Color.argb(0, 0, 0, 0));
		cv.save();
		cv.clipRect((width - radius * 2) / 2.0f, (height - radius * 2) / 2.0f,
				(width - radius * 2) / 2.0f + radius * 2,
				(height - radius * 2) / 2.0f + radius * 2);
		drawBitmap(cv);
		cv.restore();
	}

	/** 画出剪切区域 */
	private void drawClipImg(Canvas canvas) {
		canvas.save();
		paint.setColor(Color.argb(255, 255, 0, 0));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2f);
		paint.setAntiAlias(true);
		
		canvas.drawRect((width - radius * 2) / 2.0f,
				(height - radius * 2) / 2.0f,
				(width - radius * 2) / 2.0f + radius * 2,
				(height - radius * 2) / 2.0f + radius * 2, paint);
		
		canvas.restore();
	}

	/** 对Bitmap按ClipView的比例和坐标系统进行缩放和偏移 */
	private void drawBitmap(Canvas canvas) {
		// Pivot is the view centre, using integer halves of the size.
		canvas.scale(scale, scale, width / 2, height / 2); 
		if (backgroundBmp != null) {
			canvas.drawBitmap(backgroundBmp, px, py, paint); //背景图片左上角的x坐标点为(px,py)
		}
	}

	/**
	 * 将图片存储到指定位置
	 */
	public void saveFile(String fileName) {
		// A null or empty name writes nothing.
		if (!TextUtils.isEmpty(fileName)) {
			try {
				// 如果存在旧文件的话删除
				File file = new File(fileName);
				if (file.exists()) {
					file.delete();
				} else { // 没有就创建
					String fileSub = fileName.substring(0,
							fileName.lastIndexOf("/"));
					File file1 = new File(fileSub);
					if (!file1.exists()) {
						file1.mkdirs();
					}
				}

				// Same square as the frame, e.g. width 1080 and radius 432 give startX 108.
				int startX = width / 2 - radius;
				int startY = height / 2 - radius;
				
				Bitmap clipBmp = Bitmap.createBitmap(targetBitmap, startX, startY,
						radius * 2, radius * 2);

				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(file));

				clipBmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
				bos.flush();
				bos.close();

			} catch (FileNotFoundException e) {
				// Failures are only printed; the caller gets no signal.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 计算两指之间的距离差,返回浮点型
	 */
	private float spacing(MotionEvent event) {
		// Distance between pointers 0 and 1.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
     * 对透光背景按ClipView的比例和坐标系统进行缩放和偏移
     * @param canvas  透光画布
     * @param scaleH  缩放后图片的高度
     * @param scaleW  缩放后图片的宽度
     * @param baseX  图片定位的x坐标(ClipView系统)
     * @param baseY  图片定位的y坐标(ClipView系统)
     */
	private void drawTranslucenceBg(Canvas canvas, float scaleH, float scaleW, float baseX, float baseY) {
		canvas.save(); // 保存画布现有状态
		// Stretches the bitmap to scaleW by scaleH; pivoting on (baseX, baseY) keeps its top-left
		// corner there.
		canvas.scale(scaleW / (float) transparentBmp.getWidth(), scaleH
				/ (float) transparentBmp.getHeight(), baseX, baseY);
		canvas.drawBitmap(transparentBmp, baseX, baseY, paint);
		canvas.restore(); // 恢复画布状态
	}

	/** 画上半部分透明背景 */
	private void drawTranslucenceBg1(Canvas canvas) {
		// Top strip: full width, from the top edge down to the frame.
		float scaleH = (getHeight() - radius * 2) / 2.0f;
		float scaleW = getWidth();
		float baseX = 0;
		float baseY = 0;
		drawTranslucenceBg(canvas, scaleH, scaleW, baseX, baseY);
	}

	/** 画左侧透明层 */
	private void drawTranslucenceBg2(Canvas canvas) {
		// Left strip: frame height, from the left edge to the frame.
		float scaleH = radius * 2;
		float scaleW = (getWidth() - radius * 2) / 2.0f;
		float baseX = 0;
		float baseY = (getHeight() - radius * 2) / 2.0f;
		drawTranslucenceBg(canvas, scaleH, scaleW, baseX, baseY);
	}

	/** 画右侧透明层 */
	private void drawTranslucenceBg3(Canvas canvas) {
		float scaleH = radius * 2;
		float scaleW = (getWidth() - radius * 2) / 2.0f;
		// Right strip starts at the frame's right edge.
		float baseX = (getWidth() - radius * 2) / 2.0f + radius * 2;
		float baseY = (getHeight() - radius * 2) / 2.0f;
		drawTranslucenceBg(canvas, scaleH, scaleW, baseX, baseY);
	}

	/** 画下半部分透明背景 */
	private void drawTranslucenceBg4(Canvas canvas) {
		float scaleH = (getHeight() - radius * 2) / 2.0f;
		float scaleW = getWidth();
		float baseX = 0;
		// Bottom strip starts at the frame's bottom edge.
		float baseY = (getHeight() - radius * 2) / 2.0f + radius * 2;
		drawTranslucenceBg(canvas, scaleH, scaleW, baseX, baseY);
	}
}
