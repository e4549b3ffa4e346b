/*
 * Screen with the base title bar's top area hidden, showing the not-VIN layout; its only action is
 * a tap on activate_03_01_tv, which closes the screen through the base class's close().
 */
package com.zalmevio.client.golo.activity;

import android.os.Bundle;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;

public class FindNotVINActivity extends BaseTitleActivity {

    @Override
    protected View getContentView() {
        View contentView = View.inflate(this, R.layout.activity_not_vin, null);
        displayTop(View.GONE);
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.activate_03_01_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindNotVINActivity.this.close();
            }
        });
    }
}
