/*
 * Shows a swipeable pager of full-size images whose paths come in the launching Intent, opened at
 * a given index. initData uses the local list when it has entries. Otherwise it uses the remote
 * list and switches the adapter to network loading, and it then gives that adapter to the pager.
 */
package com.zalmevio.client.my.user.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.my.user.adapter.BigImagAdapter;

import java.util.ArrayList;

public class BigImgActivity extends BaseTitleActivity {

    /**
     * Intent extra keys that callers must use: two string lists of image paths and an int start
     * index.
     */
    public final static String IMG_LOCAL = "img_local";
    public final static String IMG_REMOTE = "img_remote";
    public final static String IMG_POSITION = "img_position";

    private BigImagAdapter adapter;
    private ArrayList<String> localPath;
    private ArrayList<String> remotePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        localPath = getIntent().getStringArrayListExtra(IMG_LOCAL);
        remotePath = getIntent().getStringArrayListExtra(IMG_REMOTE);
        // The index falls back to 0 when the extra is absent, and the local list wins whenever
        // both lists have entries.
        int position = getIntent().getIntExtra(IMG_POSITION, 0);
        if (localPath != null && localPath.size() > 0) {
            adapter = new BigImagAdapter(this, localPath);
        } else if (remotePath != null && remotePath.size() > 0) {
            adapter = new BigImagAdapter(this, remotePath);
            adapter.setNetImage(true);
        } else {
            this.finish();
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_show_big_image, null);
        return view;
    }
}
