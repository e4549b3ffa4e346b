/*
 * A crop view: the user drags and pinch-zooms a bitmap under a centered square whose side is four
 * fifths of the view's shorter side. The four strips outside the square are covered by a stretched
 * translucent bitmap, and the square is outlined in red. Each onDraw also redraws the bitmap,
 * clipped to the square, into the offscreen targetBitmap, and clip and saveFile copy the square
 * from it. setBitmap and at least one draw must come before either copy, because the first draw
 * after setBitmap sizes targetBitmap and sets the starting scale and offset.
 */
package com.zalmevio.client.component.widget;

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

public class ClipView extends View {

	private Bitmap targetBitmap;
	private Bitmap backgroundBmp;
	private Bitmap transparentBmp;
	private Bitmap clipBmp;
	private Canvas targetCanvas;
	private Paint paint;
	private int px, py;
	private int width, height;
	/**
	 * Static, so every ClipView instance shares it, and each first draw overwrites it.
	 */
	private static int radius = 250;
	private Path mPath;
	/**
	 * Gesture state: DRAG follows one finger, ZOOM follows the distance between two, and NONE
	 * ignores moves.
	 */
	int mode = NONE;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	PointF start = new PointF();
	float oldDist = 1f;
	private float scale = 1;
	private float MAX_SCALE = 4f;
	private float MIN_SCALE = 0.25f;

	private boolean firstDraw = false;

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setBitmap(Bitmap bitmap) {
		firstDraw = true;
		backgroundBmp = bitmap;
		invalidate();
	}

	private void init() {
		transparentBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.transparent_bg);
		paint = new Paint();
		mPath = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		width = getWidth();
		height = getHeight();
		// Example: a 1080x1920 view gives radius 432 and an 864-pixel square. A 2000x1500 bitmap
		// then starts at scale 864/1500 = 0.576, so its shorter side fills the square, with px =
		// -460 and py = 210 before scaling about the center.
		if (firstDraw) {
			int temp = height > width ? width : height; // 取长和宽中的短值
			radius = temp * 2 / 5;
			targetBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			targetCanvas = new Canvas(targetBitmap);
			if (backgroundBmp != null) {
				int bgW = backgroundBmp.getWidth();
				int bgH = backgroundBmp.getHeight();
				temp = bgH > bgW ? bgW : bgH; // 取长和宽中的短值
				scale = (float) (radius * 2) / (float) temp;
				px = (width - bgW) / 2;
				py = (height - bgH) / 2;
			}
			firstDraw = false;
		}
		drawTargetImg(canvas); // 画最终目标图像
		drawTranslucenceBg1(canvas);
		drawTranslucenceBg2(canvas);
		drawTranslucenceBg3(canvas);
		drawTranslucenceBg4(canvas);
		// The frame ends by rendering into targetBitmap, so a later clip or save matches what was
		// last shown.
		drawClipImg(canvas);
		drawTargetClipImg(); // 画最终目标图像
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture, so a finger left on the screen does nothing until
		// all are lifted and a new touch begins.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);

			// Fingers closer than 10 pixels do not enter ZOOM, which keeps the ratio newDist /
			// oldDist away from a near-zero divisor.
			if (oldDist > 10f) {
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// px and py are unscaled bitmap offsets, so finger movement is divided by scale.
				// start advances only by the whole-pixel part applied, so truncated fractions
				// carry into the next move.
				int dx = (int) ((event.getX() - start.x) / scale);
				int dy = (int) ((event.getY() - start.y) / scale);
				px += dx;
				py += dy;
				start.offset(dx * scale, dy * scale);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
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

	private void drawTargetImg(Canvas canvas) {
		canvas.save();
		drawBitmap(canvas);
		canvas.restore();
	}

	private void drawTargetClipImg() {
		if (targetBitmap == null) {
			return;
		}
		// Cleared to transparent first, so areas the moved image no longer covers keep no old
		// pixels.
		targetBitmap.eraseColor(Color.argb(0, 0, 0, 0));
		targetCanvas.save();
		targetCanvas.clipRect((width - (radius * 2)) / 2.0f,
				(height - (radius * 2)) / 2.0f,
				(width - (radius * 2)) / 2.0f + (radius * 2),
				(height - (radius * 2)) / 2.0f + (radius * 2));
		// 将要裁剪的图画到背景上
		drawBitmap(targetCanvas);
		targetCanvas.restore();
	}

	private void drawClipImg(Canvas canvas) {
		canvas.save();
		paint.setColor(Color.argb(0xFF, 0xFF, 0, 0));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
		canvas.drawRect((width - (radius * 2)) / 2.0f,
				(height - (radius * 2)) / 2.0f, (width - (radius * 2)) / 2.0f
						+ (radius * 2), (height - (radius * 2)) / 2.0f
						+ (radius * 2), paint);
		canvas.restore();
	}

	private void drawBitmap(Canvas canvas) {
		// Scaling about the view center, then drawing at px,py, zooms around the screen center
		// rather than the bitmap's corner.
		canvas.scale(scale, scale, width / 2, height / 2);
		if (backgroundBmp != null)
			canvas.drawBitmap(backgroundBmp, px, py, paint);
	}

	/**
	 * The square as it is on screen now, or null before the image is first drawn.
	 */
	public Bitmap clip() {
		// The square's top-left is the view center minus radius, the same rectangle
		// drawTargetClipImg clips to.
		return targetBitmap == null ? null : Bitmap.createBitmap(targetBitmap,
				width / 2 - radius, height / 2 - radius, radius * 2, radius * 2);
	}

	/**
	 * 裁剪好的图片保存成文件
	 * 
	 * @param fileName
	 */
	public void saveFile(String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return;
		}
		try {
			File targetFile = new File(fileName);
			// An existing file is replaced; otherwise the parent directories, taken up to the last
			// "/", are created.
			if (targetFile.exists()) {
				targetFile.delete();
			} else {
				String Path = fileName.substring(0,
						fileName.lastIndexOf("/"));
				File file = new File(Path);
				if (!file.exists()) {
					file.mkdirs();
				}
			}
			int x = (width / 2) - radius; // 开始点的x坐标
			int y = (height / 2) - radius; // 开始点的y坐标
			int w = radius * 2; // 宽度
			int h = radius * 2; // 高度
			Bitmap saveBitmap = Bitmap.createBitmap(targetBitmap, x, y, w, h);
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(targetFile));
			try {
				saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
				bos.flush();
			} finally {
				bos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void drawTranslucenceBg(Canvas canvas, float i, float j, float x,
			float y) {
		canvas.save();
		// Scales the bitmap to width j and height i about its own top-left (x, y), so drawing it
		// at (x, y) fills exactly that strip.
		canvas.scale(j / transparentBmp.getWidth(), i
				/ transparentBmp.getHeight(), x, y);
		canvas.drawBitmap(transparentBmp, x, y, paint);
		canvas.restore();
	}

	private void drawTranslucenceBg1(Canvas canvas) {
		// 绘制上遮罩层
		float h = (getHeight() - radius * 2) / 2.0f; // 高
		float w = getWidth(); // 宽;
		float x = 0; // 开始的x坐标
		float y = 0; // 开始的y坐标
		drawTranslucenceBg(canvas, h, w, x, y);
	}

	private void drawTranslucenceBg2(Canvas canvas) {
		// 绘制left遮罩层
		float h = radius * 2;
		float w = (getWidth() - radius * 2) / 2.0f;
		float x = 0;
		float y = (getHeight() - radius * 2) / 2.0f;
		drawTranslucenceBg(canvas, h, w, x, y);
	}

	private void drawTranslucenceBg3(Canvas canvas) {
		// 绘制right遮罩层
		float h = radius * 2;
		float w = (getWidth() - radius * 2) / 2.0f;
		float x = ((getWidth() - radius * 2) / 2.0f) + radius * 2;
		float y = (getHeight() - radius * 2) / 2.0f;
		drawTranslucenceBg(canvas, h, w, x, y);
	}

	private void drawTranslucenceBg4(Canvas canvas) {
		// 绘制下遮罩层
		float h = (getHeight() - radius * 2) / 2.0f;
		float w = getWidth();
		float x = 0;
		float y = ((getHeight() - radius * 2) / 2.0f) + radius * 2;
		drawTranslucenceBg(canvas, h, w, x, y);
	}

}
