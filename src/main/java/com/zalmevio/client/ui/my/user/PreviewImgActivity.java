/*
 * Full-screen pager over the image paths passed in KEY_IMG_PATH_ARRAY, where the user confirms or
 * goes back. The result defaults to RESULT_CANCELED and becomes RESULT_OK only when the right
 * title button is tapped.
 */
package com.zalmevio.client.ui.my.user;

import android.os.Bundle;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.views.TouchViewPager;
import com.zalmevio.client.ui.adapter.BigImagAdapter;

import java.util.ArrayList;

public class PreviewImgActivity extends BaseActivity implements
		View.OnClickListener {
	private TouchViewPager viewPager;
	private BigImagAdapter adapter;
	public static final String KEY_IMG_PATH_ARRAY = "key_img_path_array";
	private ArrayList<String> pathArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_previewimg);
		setTitle(getString(R.string.preview));
		viewPager = (TouchViewPager) findViewById(R.id.viewpager);
		findViewById(R.id.tp_left).setOnClickListener(this);
		findViewById(R.id.tp_right).setOnClickListener(this);
		getRightTextView().setText(R.string.sure);
		pathArray = getIntent().getStringArrayListExtra(KEY_IMG_PATH_ARRAY);
		// Set before the empty check, so finishing on a null or empty list reports a cancel.
		setResult(RESULT_CANCELED);
		if (pathArray == null || pathArray.size() == 0) {
			finish();
		} else {
			adapter = new BigImagAdapter(this, pathArray);
			viewPager.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			// Leaves through close() with the default RESULT_CANCELED still set.
			close();
			break;
		case R.id.tp_right:
			// Returns only the result code, with no intent data.
			setResult(RESULT_OK);
			finish();
			break;
		}
	}
}
