/*
 * Shows a full-screen hint whose picture depends on the type extra and closes when the user taps
 * tv_know. onCreate sets the layout before ButterKnife.bind, because binding needs the views to
 * exist.
 */
package com.zalmevio.client.mvp.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * 全屏显示提示界面
 */
public class FullScreenActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.tv_know)
    protected TextView tv_know;
    @Bind(R.id.iv_car)
    protected ImageView iv_car;
    @Bind(R.id.iv_wifi)
    protected ImageView iv_wifi;

    @Override
    public void onClick(View v) {
        // Only tv_know registers this listener, so no view id check is needed.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_guide_full);
        ButterKnife.bind(this);
        // "wifi" or "car" shows one picture and hides the other; any other or missing type leaves
        // both as the layout defines them.
        if("wifi".equals(type)){
            iv_car.setVisibility(View.GONE);
            iv_wifi.setVisibility(View.VISIBLE);
        }else if("car".equals(type)){
            iv_car.setVisibility(View.VISIBLE);
            iv_wifi.setVisibility(View.GONE);
        }

        tv_know.setOnClickListener(this);
    }
}
