/*
 * Shows the image at EXTRA_PATH in a ClipView, decoded at a reduced size that roughly fits the
 * screen width. Save writes the clipped image to SAVE_PATH and returns RESULT_OK. Back closes
 * without a result.
 */
package com.zalmevio.client.ui.my.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.component.widget.ClipView;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.tools.StringUtils;

import java.io.File;

public class HeadActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 源头像
	 */
	public static final String EXTRA_PATH = "extra_path";
	/**
	 * 保存路径
	 */
	public static final String SAVE_PATH = "save_path";

	@ViewInject(R.id.img)
	private ClipView roundView;

	/**
	 * Taken from the SAVE_PATH extra. It is null if the caller did not pass one.
	 */
	private String savePath;

	private void init() {
		// Sets the layout here, so injection and view lookups must follow this call.
		setContentView(R.layout.activity_head);
		ViewUtils.inject(this);
		getRightTextView().setText(R.string.save);

		getRightTextView().setTextColor(Color.WHITE);
		findViewById(R.id.tp_right).setOnClickListener(this);
		findViewById(R.id.tp_left).setOnClickListener(this);
		savePath = getIntent().getStringExtra(SAVE_PATH);
		setupView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			finish();
			break;
		case R.id.tp_right:
			clipImage();
			// The result is set once saveFile returns.
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	private void setupView() {
		String srcPath = getIntent().getStringExtra(EXTRA_PATH);
		if (StringUtils.isNullOrEmpty(srcPath)) {
			return;
		}
		File f = new File(srcPath);
		// A missing or unnamed file leaves the clip view without a bitmap.
		if (f == null || !f.exists()) {
			return;
		}
		// read the bounds first to pick a sample size matching the screen width
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
		// outHeight.
		Bitmap src = BitmapFactory.decodeFile(srcPath, op);
		op.inJustDecodeBounds = false;
		// Both sides are divided by the display width. For example, a 4000x3000 image on a
		// 1080-wide display gives w=3 and h=2, so size is 3. An image smaller than the screen
		// gives 0, which is raised to 1.
		int w = op.outWidth / DensityUtils.getDisplayWidth(this);
		int h = op.outHeight / DensityUtils.getDisplayWidth(this);
		int size = w <= h ? h : w;
		if (size < 1) {
			size = 1;
		}
		// BitmapFactory rounds the sample size down to a power of two, so a size of 3 decodes at
		// half size.
		op.inSampleSize = size;
		src = BitmapFactory.decodeFile(srcPath, op);
		roundView.setBitmap(src);
	}

	private void clipImage() {
		roundView.saveFile(savePath);
	}

}
