/*
 * Shows a dialog-style screen with a title text taken from the "content" extra, a close image and
 * a share button. The share button starts ShareActivity with location 9 and that same content as
 * "share_data", then finishes with a slide transition. There, the content becomes the share title.
 */
package com.zalmevio.client.car.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;

/**
 * 发送标记码界面
 */
public class ShareActivity01 extends BaseTitleActivity implements
        View.OnClickListener {

    private Context mContext;

    @Bind(R.id.share_qm_iv)
    protected ImageView share_qm_iv;
    @Bind(R.id.yjqm_share_btn)
    protected Button yjqm_share_btn;
    @Bind(R.id.qmba_title)
    protected TextView qmba_title;

    /**
     * Relies on the fields bound in getContentView; a missing "content" extra hands null to
     * setText.
     */
    private void init() {
        share_qm_iv.setOnClickListener(this);
        yjqm_share_btn.setOnClickListener(this);
        qmba_title.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        init();
    }

    // 初始化内容视图
    @Override
    protected View getContentView() {
        View v = View.inflate(this, R.layout.dialog_share_clearcode, null);
        ButterKnife.bind(this, v);
        displayTop(View.GONE);
        return v;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_qm_iv:
                finish();
                break;
            case R.id.yjqm_share_btn:// 分享给朋友
                Intent i = new Intent(mContext, ShareActivity.class);
                // Location 9 makes ShareActivity use "share_data" as the WX title and as the QQ,
                // QZone and Weibo text.
                i.putExtra("location", 9);
                i.putExtra("share_data", getIntent().getStringExtra("content"));
                startActivity(i);
                // Finishing after startActivity removes this screen, so going back from the share
                // sheet does not return here.
                finish();
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                break;
            default:
                break;
        }
    }

}
