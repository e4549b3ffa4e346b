/*
 * Shows the image paths passed under KEY_IMG_PATH_ARRAY in a swipeable pager and reports whether
 * the user confirmed them. PhotoWallActivity treats an OK result as confirming its selection.
 */
package com.zalmevio.client.my.user.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.my.user.adapter.BigImagAdapter;
import com.zalmevio.client.views.TouchViewPager;

import java.util.ArrayList;

public class PreviewImgActivity extends BaseTitleActivity {
    public static final String KEY_IMG_PATH_ARRAY = "key_img_path_array";
    private BigImagAdapter adapter;
    private TouchViewPager viewPager;
    private ArrayList<String> pathArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previewimg);
        viewPager = (TouchViewPager) findViewById(R.id.viewpager);
        pathArray = getIntent().getStringArrayListExtra(KEY_IMG_PATH_ARRAY);
        // The result is preset to cancelled so every exit except the right title button reports
        // cancel.
        setResult(RESULT_CANCELED);
        // A null or empty path list closes the screen at once, still reporting cancel.
        if (pathArray == null || pathArray.size() == 0) {
            finish();
        } else {
            adapter = new BigImagAdapter(this, pathArray);
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_previewimg, null);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.preview));
        setRightTitle(getString(R.string.sure));
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        // The right title button is the only path that reports OK, with no data attached.
        setResult(RESULT_OK);
        finish();
    }
}
