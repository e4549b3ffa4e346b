/*
 * Full-screen image viewer. loadImages reads the "img_local" and "img_remote" string lists from
 * the launching intent and gives one of them to a BigImagAdapter on the ViewPager. Local images
 * win when both lists are present; the remote list is used only if the local one is null or empty,
 * and then the adapter is flagged with setNetImage(true). With neither list, the activity
 * finishes.
 */
package com.zalmevio.client.mvp.activity.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.mvp.adapter.BigImagAdapter;

import java.util.ArrayList;

public class BigImgActivity extends BaseActivity {
    private ArrayList<String> localImages;
    private BigImagAdapter imageAdapter;
    private ArrayList<String> remoteImages;

    private void loadImages() {
        localImages = getIntent().getStringArrayListExtra("img_local");
        remoteImages = getIntent().getStringArrayListExtra("img_remote");
        if (localImages != null && localImages.size() > 0) {
            imageAdapter = new BigImagAdapter(this, localImages);
        } else if (remoteImages != null && remoteImages.size() > 0) {
            imageAdapter = new BigImagAdapter(this, remoteImages);
            imageAdapter.setNetImage(true);
        } else {
            finish();
        }
        ((ViewPager) findViewById(R.id.viewpager)).setAdapter(imageAdapter);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_show_big_image);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so createPresenter returns null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();
    }
}
