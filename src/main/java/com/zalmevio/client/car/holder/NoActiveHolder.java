/*
 * Shows a local HTML page in a web view, with buttons to buy or activate an OBD device. Buy opens
 * the order screen. Activate checks saved preferences: if current_car_cph is empty it offers to
 * add a car, and if only current_obd_xlh is empty it offers to activate the box. The chosen case
 * is kept in position, so the shared dialog callback HomeCallBack knows which screen to open when
 * confirmed.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.car.activity.OrderOBDActivity;
import com.zalmevio.client.golo.activity.ActivateBox1;
import com.zalmevio.client.mvp.activity.my.CarListActivity;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;

public class NoActiveHolder extends BaseHolder<String> implements View.OnClickListener {

    @Bind(R.id.webview_obd)
    protected WebView webview_obd;
    @Bind(R.id.buy_obd_btn)
    protected Button buy_obd_btn;
    @Bind(R.id.active_obd_btn)
    protected Button active_obd_btn;
    private TMBJDialog dialog;
    /**
     * Set to 2 or 3 by onClick before a dialog shows, and read by HomeCallBack to pick the next
     * screen; -1 means no choice has been made yet.
     */
    private int position = -1;

    public NoActiveHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.layout_no_active, null);
        ButterKnife.bind(this, view);
        // Listeners are attached only after ButterKnife.bind has filled the button fields.
        initEvent();
        return view;
    }

    private void initEvent() {
        active_obd_btn.setOnClickListener(this);
        buy_obd_btn.setOnClickListener(this);
    }

    @Override
    protected void refreshUI(String data) {

        L.e("load=========================");
        // The data argument is ignored, and each refresh reloads the same bundled asset page.
        webview_obd.loadUrl("file:///android_asset/buy_obd.html");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.active_obd_btn:
                // When both preference values are present, neither branch runs and the click shows
                // nothing.
                if (TextUtils.isEmpty(SPUtils.getString("current_car_cph"))) {
                    position = 2;
                    showDialog(mContext.getString(R.string.add_content), mContext.getString(R.string.shtj_add), mContext.getString(R.string.xzqtj_add), new HomeCallBack());
                } else if (TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))) {
                    position = 3;
                    showDialog(mContext.getString(R.string.jh_content), mContext.getString(R.string.add_car_success_shjh), mContext.getString(R.string.msjh_jh), new HomeCallBack());
                }

                break;
            case R.id.buy_obd_btn:
                Intent intent = new Intent(mContext, OrderOBDActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.pull_left_in, R.anim.pull_left_out);
                break;
        }
    }


    /**
     * Builds a new dialog on every call and stores it in the field, so HomeCallBack dismisses the
     * most recently shown one.
     */
    private void showDialog(String content, String left, String right, HomeCallBack callback) {
        dialog = new TMBJDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.prompt));
        dialog.setContent(content);
        dialog.setLeftRight(left, right, Color.BLACK, Color.BLUE);
        dialog.setCallback(callback);
        dialog.show();
    }

    class HomeCallBack implements TMBJDialog.Callback {

        @Override
        public void onRight() {
            Intent intent = null;
            // For position 2, it stores 2 under car_index and opens the car list. For position 3,
            // it copies default_car_id into activate_box_id and opens the activation screen.
            if (position == 2) {
                SPUtils.setValue("car_index", 2);
                intent = new Intent(mContext, CarListActivity.class);
            } else if (position == 3) {
                SPUtils.setValue("activate_box_id", SPUtils.getString("default_car_id"));
                intent = new Intent(mContext, ActivateBox1.class);
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            dialog.dismiss();
        }

        @Override
        public void onLeft() {
            dialog.dismiss();
        }
    }
}
