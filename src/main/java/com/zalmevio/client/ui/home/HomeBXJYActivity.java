/*
 * Shows three saved phone numbers in a dialog-style screen. They are the assistance, insurance and
 * service-point numbers, read from the ClientConfig keys "user_fjjy_phone", "user_yjbx_phone" and
 * "user_lxfwd_phone". init fills each TextView with its number, or with the bxjy_no_mssz
 * placeholder when the key is empty. onClick reads that text back, and the view text is the only
 * state it uses. If the text is empty or equals the placeholder, the tap opens ModifyBXJYActivity.
 * Otherwise the shown text is handed to the dialer.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.ui.my.bxjy.ModifyBXJYActivity;

public class HomeBXJYActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.dialog_home_lxfwd_tv)
    private TextView dialog_home_lxfwd_tv;
    @ViewInject(R.id.home_yijianbaoxian_rv)
    private RelativeLayout home_yijianbaoxian_rv;
    @ViewInject(R.id.home_yijianbaoxian_tv)
    private TextView home_yijianbaoxian_tv;
    @ViewInject(R.id.home_fujiaojiuyuan_rl)
    private RelativeLayout home_fujiaojiuyuan_rl;
    @ViewInject(R.id.home_fujiaojiuyuan_tv)
    private TextView home_fujiaojiuyuan_tv;
    @ViewInject(R.id.home_lianxifuwudian_rv)
    private RelativeLayout home_lianxifuwudian_rv;
    @ViewInject(R.id.dialog_ui_iv)
    private ImageView dialog_ui_iv;

    /**
     * Values are read once here, so edits made elsewhere show only when the screen is created
     * again.
     */
    private void init() {
        if (!TextUtils.isEmpty(ClientConfig.getString("user_fjjy_phone"))) {
            home_fujiaojiuyuan_tv.setText(ClientConfig.getString("user_fjjy_phone"));
        } else {
            home_fujiaojiuyuan_tv.setText(getString(R.string.bxjy_no_mssz));
        }
        if (!TextUtils.isEmpty(ClientConfig.getString("user_yjbx_phone"))) {
            home_yijianbaoxian_tv.setText(ClientConfig.getString("user_yjbx_phone"));
        } else {
            home_yijianbaoxian_tv.setText(getString(R.string.bxjy_no_mssz));
        }
        if (!TextUtils.isEmpty(ClientConfig.getString("user_lxfwd_phone"))) {
            dialog_home_lxfwd_tv.setText(ClientConfig.getString("user_lxfwd_phone"));
        } else {
            dialog_home_lxfwd_tv.setText(getString(R.string.bxjy_no_mssz));
        }
        // The image view acts as the close button, and each of the three rows is a tap target.
        dialog_ui_iv.setOnClickListener(this);
        home_fujiaojiuyuan_rl.setOnClickListener(this);
        home_yijianbaoxian_rv.setOnClickListener(this);
        home_lianxifuwudian_rv.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ui);
        ViewUtils.inject(this);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ui_iv:
                close();
                break;
            case R.id.home_fujiaojiuyuan_rl:
                CharSequence mstr = home_fujiaojiuyuan_tv.getText();
                // Example: with "user_fjjy_phone" unset, the view shows bxjy_no_mssz, the equality
                // matches, and the tap goes to the settings screen instead of dialing the
                // placeholder text.
                if (TextUtils.isEmpty(mstr.toString()) || getString(R.string.bxjy_no_mssz).equals(mstr.toString())) {
                    home_bxjy();
                } else {
                    telPhone(home_fujiaojiuyuan_tv.getText().toString());
                }
                break;
            case R.id.home_yijianbaoxian_rv:
                CharSequence cvlt = home_yijianbaoxian_tv.getText();
                // Same rule as the assistance row, applied to the insurance number.
                if (TextUtils.isEmpty(cvlt.toString()) || getString(R.string.bxjy_no_mssz).equals(cvlt.toString())) {
                    home_bxjy();
                } else {
                    telPhone(home_yijianbaoxian_tv.getText().toString());
                }
                break;
            case R.id.home_lianxifuwudian_rv:
                CharSequence mrstr = dialog_home_lxfwd_tv.getText();
                // Same rule again, for the service-point number, which is shown in
                // dialog_home_lxfwd_tv.
                if (TextUtils.isEmpty(mrstr.toString()) || getString(R.string.bxjy_no_mssz).equals(mrstr.toString())) {
                    home_bxjy();
                } else {
                    telPhone(dialog_home_lxfwd_tv.getText().toString());
                }
                break;
        }
    }

    // 跳转到保险救援电话设置界面
    private void home_bxjy() {
        goTo(this, ModifyBXJYActivity.class, new Bundle());
        // finish() drops this screen from the back stack, so it is not left showing numbers read
        // before the edit.
        finish();
        enter();
    }

    // 打电话
    private void telPhone(String phone) {
        // The check repeats onClick's emptiness test, so an empty number never builds a bare
        // "tel:" Uri.
        if (!StringUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number and needs no permission.
            Intent mintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(mintent);
        }
    }
}
