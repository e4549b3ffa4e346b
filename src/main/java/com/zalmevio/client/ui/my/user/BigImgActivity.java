/*
 * Shows full-size images in a swipeable pager, starting at a given position. Local file paths are
 * used when present. Otherwise remote paths are used, with the adapter set to load from the
 * network. With neither list, the screen closes at once.
 */
package com.zalmevio.client.ui.my.user;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.views.TouchViewPager;
import com.zalmevio.client.ui.adapter.BigImagAdapter;

import java.util.ArrayList;

public class BigImgActivity extends BaseActivity {

	/**
	 * Intent extra keys. Callers pass a string list under IMG_LOCAL or IMG_REMOTE and an int index
	 * under IMG_POSITION.
	 */
	public static final String IMG_POSITION = "img_position";
	public static final String IMG_LOCAL = "img_local";
	public static final String IMG_REMOTE = "img_remote";

	private TouchViewPager viewPager;
	private ArrayList<String> localPath;
	private ArrayList<String> remotePath;
	private BigImagAdapter adapter;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_show_big_image);
		viewPager = (TouchViewPager) findViewById(R.id.viewpager);
		localPath = getIntent().getStringArrayListExtra(IMG_LOCAL);
		remotePath = getIntent().getStringArrayListExtra(IMG_REMOTE);
		// Defaults to the first image when no position is given.
		int position = getIntent().getIntExtra(IMG_POSITION, 0);
		if (localPath != null && localPath.size() > 0) {
			adapter = new BigImagAdapter(this, localPath);
		} else if (remotePath != null && remotePath.size() > 0) {
			adapter = new BigImagAdapter(this, remotePath);
			adapter.setNetImage(true);
		} else {
			finish();
		}
		// The adapter is null only after finish(), so the pager is left unset in that case.
		if (adapter != null) {
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(position);
		}

	}

}
