/*
 * Shows a swipeable series of guide images. When the adapter reports a click on the last page, it
 * records that the guide has been seen for the current app version and moves on to the login
 * screen.
 */
package com.zalmevio.client.mvp.activity.enter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.mvp.adapter.GuideAdapter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @className GuideActivity
 * @description 引导页
 */
public class GuideActivity extends BaseActivity implements GuideAdapter.OnLastClickListener{

    /** Set by the older launcher before it opens the guide on a first start. */
    public static boolean showTop = true;

    /** 引导页布局 */
    @Bind(R.id.vp_guide) protected ViewPager vp_guide;

    /** 引导页集合 */
    private List<Integer> guideImages = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_guide);
    }

    /**
     * 初始化引导页
     */
    private void initGuidePages() {
        guideImages.add(R.mipmap.guide_01);
        guideImages.add(R.mipmap.guide_02);
        guideImages.add(R.mipmap.guide_03);
        guideImages.add(R.mipmap.guide_04);
        // The order of the adds above is the order of the image list handed to the adapter.
        GuideAdapter adapter = new GuideAdapter(guideImages, this);
        adapter.setOnLastClickListener(this);
        vp_guide.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The guide screen has no presenter, and nothing in this class uses one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGuidePages();
    }

    @Override
    public void onLastClick() {
        // The key includes the version name, so each new app version shows the guide again.
        // SplashActivity reads the same key, with false as the default.
        PreferenceUtils.saveBoolean(this, "had_guide" + DeviceUtils.getVersionName(this), true);
        AppUtils.startActivityAndFinish(this, LoginActivity.class);
    }
}
