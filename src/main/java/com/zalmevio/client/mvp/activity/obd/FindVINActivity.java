/*
 * Displays the VIN help layout stretched to the whole window and closes when the activate_03_01_tv
 * view is tapped. It has no presenter, so createPresenter returns null.
 */
package com.zalmevio.client.mvp.activity.obd;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;

public class FindVINActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_find_vin);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout after super.onCreate forces match-parent width and height on the window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        findViewById(R.id.activate_03_01_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
