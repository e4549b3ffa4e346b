/*
 * Shows a share sheet with a cancel button and five share targets, and sends a text, a link and an
 * icon to the chosen target through the ShareApi singleton. The integer "location" extra, read at
 * start, selects where the text comes from: a string resource, an intent extra, or, for location
 * 0, a resource picked by the saved "car_last_score". Each click in onClick runs one share method.
 * Those methods use the same location-to-text chain and the QQListener built in init, which also
 * receives the results relayed by onActivityResult.
 */
package com.zalmevio.client.car.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.tauth.Tencent;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.share.ShareApi;
import com.zalmevio.share.qq.QQListener;
import com.zalmevio.share.weibo.WeiBoListener;
import com.zalmevio.share.wx.WXListener;

/**
 * 分享界面
 */
public class ShareActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.share_cancel_btn)
    protected Button share_cancel_btn;
    @Bind(R.id.share_item_01)
    protected LinearLayout share_item_01;
    @Bind(R.id.share_item_02)
    protected LinearLayout share_item_02;
    @Bind(R.id.share_item_03)
    protected LinearLayout share_item_03;
    @Bind(R.id.share_item_04)
    protected LinearLayout share_item_04;
    @Bind(R.id.share_item_05)
    protected LinearLayout share_item_05;

    /**
     * Set to this activity in init and passed to ShareApi and to the listeners.
     */
    private Context context;
    /**
     * Created once in init and used for both the QQ-friend and QZone shares, and for the results
     * passed on in onActivityResult.
     */
    private QQListener listener;
    // 分享来源，决定分享的内容
    int location = -1;

    /**
     * Uses the fields that ButterKnife.bind sets in getContentView, so it must run after that
     * call; otherwise the setOnClickListener calls on the share items would hit null fields.
     */
    private void init() {
        this.context = this;
        listener = new QQListener(context);

        share_cancel_btn = (Button) findViewById(R.id.share_cancel_btn);
        share_cancel_btn.setOnClickListener(this);

        // A missing extra leaves location at -1, which matches no branch in the share methods, so
        // the shared text stays empty.
        location = getIntent().getIntExtra("location", -1);

        share_item_01.setOnClickListener(this);
        share_item_02.setOnClickListener(this);
        share_item_03.setOnClickListener(this);
        share_item_04.setOnClickListener(this);
        share_item_05.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    // 初始化内容视图
    @Override
    protected View getContentView() {
        // The dialog_share layout must hold the cancel button and the five share items. Binding
        // against this inflated view, not the window, is what fills the @Bind fields.
        View v = View.inflate(this, R.layout.dialog_share, null);
        ButterKnife.bind(this, v);
        displayTop(View.GONE);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The base class onClick runs first for every click; the switch then maps each view id to
        // one share target.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_cancel_btn:
                finish();
                overridePendingTransition(R.anim.slide_up_in,
                        R.anim.slide_down_out);
                break;
            case R.id.share_item_01:
                shareQQ();// 分享QQ好友
                break;
            case R.id.share_item_02:
                shareQZone();// 分享QQ空间
                break;
            case R.id.share_item_03:
                // The int is passed unchanged to shareWX as its last argument.
                shareWeiXinHY(0);// 分享至微信好友
                break;
            case R.id.share_item_04:
                shareWeiXinHY(1);// 分享至微信朋友圈
                break;
            case R.id.share_item_05:
                shareWeiBo();// 分享至微博
                break;
            default:
                break;
        }
    }

    /**
     * 分享QQ好友
     */
    private void shareQQ() {
        // Any location outside 0–9 leaves this empty string as the text. Locations 3, 5, 6, 7 and
        // 9 read extras ("shareContent", "ziji_point", "share_detail", "share_data"), which are
        // null when the caller did not put them. The other locations use string resources.
        String shareContent = "";
        if (location == 0) {
            // "100".equals keeps a missing saved score from throwing. Only the exact string "100"
            // picks share_01, so a stored "99" or null gives share_02.
            if ("100".equals(SPUtils.getString("car_last_score"))) {
                shareContent = getString(R.string.aijiance_share_01);
            } else {
                shareContent = getString(R.string.aijiance_share_02);
            }
        } else if (location == 1) {
            shareContent = getString(R.string.aijiance_share_03);
        } else if (location == 2) {
            shareContent = getString(R.string.aijiance_share_04);
        } else if (location == 3) {
            shareContent = getIntent().getStringExtra("shareContent");
        } else if (location == 4) {
            shareContent = getString(R.string.aijiance_share_08);
        } else if (location == 5) {
            shareContent = getIntent().getStringExtra("ziji_point");
        } else if (location == 6) {
            shareContent = getIntent().getStringExtra("share_detail");
        } else if (location == 7) {
            shareContent = getIntent().getStringExtra("share_data");
        } else if (location == 8) {
            shareContent = getString(R.string.aijiance_share_12);
        } else if (location == 9) {
            shareContent = getIntent().getStringExtra("share_data");
        }
        // The title is always the qtz_model_home_acjc resource, and the image and target links are
        // fixed. QQ results go to the shared listener.
        ShareApi.getInstance().shareQQFriend(
                context,
                context.getString(R.string.qtz_model_home_acjc), shareContent,
                "http://oss.sharehost.example/app-logo/cz.png",
                "http://www.sharehost.example", listener);
    }

    /**
     * 分享到微信好友,或者朋友圈
     *
     * @param requestCode 0好友 1朋友圈
     */
    private void shareWeiXinHY(final int requestCode) {
        // Both the installed check and the API-support check must pass. Otherwise nothing is
        // shared, the activity stays open and a toast asks the user to install the app.
        if (ShareApi.getInstance().api.isWXAppInstalled()
                && ShareApi.getInstance().api.isWXAppSupportAPI()) {
            // The title follows the same location chain as the text and equals it for every
            // location except 9.
            String shareContent = "";
            String title = "";
            if (location == 0) {
                if ("100".equals(SPUtils.getString("car_last_score"))) {
                    shareContent = getString(R.string.aijiance_share_01);
                    title = getString(R.string.aijiance_share_01);
                } else {
                    shareContent = getString(R.string.aijiance_share_02);
                    title = getString(R.string.aijiance_share_02);
                }
            } else if (location == 1) {
                shareContent = getString(R.string.aijiance_share_03);
                title = getString(R.string.aijiance_share_03);
            } else if (location == 2) {
                shareContent = getString(R.string.aijiance_share_04);
                title = getString(R.string.aijiance_share_04);
            } else if (location == 3) {
                shareContent = getIntent().getStringExtra("shareContent");
                title = getIntent().getStringExtra("shareContent");
            } else if (location == 4) {
                shareContent = getString(R.string.aijiance_share_08);
                title = getString(R.string.aijiance_share_08);
            } else if (location == 5) {
                shareContent = getIntent().getStringExtra("ziji_point");
                title = getIntent().getStringExtra("ziji_point");
            } else if (location == 6) {
                shareContent = getIntent().getStringExtra("share_detail");
                title = getIntent().getStringExtra("share_detail");
            } else if (location == 7) {
                shareContent = getIntent().getStringExtra("share_data");
                title = getIntent().getStringExtra("share_data");
            } else if (location == 8) {
                shareContent = getString(R.string.aijiance_share_12);
                title = getString(R.string.aijiance_share_12);
            } else if (location == 9) {
                // Location 9 is the only case where title and text differ: the text is the fixed
                // qtz_model_home_yjqm resource, and the "share_data" extra (set by ShareActivity01
                // from its "content" extra) becomes the title.
                shareContent = getString(R.string.qtz_model_home_yjqm);
                title = getIntent().getStringExtra("share_data");
            }
            // The decoded launcher icon serves as the thumbnail; decodeResource returns null if
            // the resource cannot be decoded as a bitmap.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);

            // The activity's launch intent goes through the WX API's handleIntent with a new
            // WXListener before the share request is sent.
            ShareApi.getInstance().api
                    .handleIntent(getIntent(), new WXListener(context));

            ShareApi.getInstance().shareWX(
                    context,
                    title,
                    shareContent,
                    "http://www.sharehost.example", thumb,
                    requestCode);
            // Unlike the QQ, QZone and Weibo paths, this path closes the activity right after
            // handing off the request.
            finish();
        } else {
            showToast("请先安装微信客服端");
        }
    }

    /**
     * 分享至QQ空间
     */
    private void shareQZone() {
        // Follows the same location-to-text rules as shareQQ; each of the four share methods
        // carries its own copy of this chain.
        String shareContent = "";
        if (location == 0) {
            if ("100".equals(SPUtils.getString("car_last_score"))) {
                shareContent = getString(R.string.aijiance_share_01);
            } else {
                shareContent = getString(R.string.aijiance_share_02);
            }
        } else if (location == 1) {
            shareContent = getString(R.string.aijiance_share_03);
        } else if (location == 2) {
            shareContent = getString(R.string.aijiance_share_04);
        } else if (location == 3) {
            shareContent = getIntent().getStringExtra("shareContent");
        } else if (location == 4) {
            shareContent = getString(R.string.aijiance_share_08);
        } else if (location == 5) {
            shareContent = getIntent().getStringExtra("ziji_point");
        } else if (location == 6) {
            shareContent = getIntent().getStringExtra("share_detail");
        } else if (location == 7) {
            shareContent = getIntent().getStringExtra("share_data");
        } else if (location == 8) {
            shareContent = getString(R.string.aijiance_share_12);
        } else if (location == 9) {
            shareContent = getIntent().getStringExtra("share_data");
        }
        // Uses the same title, image, link and listener as shareQQ; only the ShareApi method
        // differs.
        ShareApi.getInstance().shareQZone(
                context,
                context.getString(R.string.qtz_model_home_acjc), shareContent,
                "http://oss.sharehost.example/app-logo/cz.png",
                "http://www.sharehost.example", listener);
    }

    /**
     * 分享至微博
     */
    private void shareWeiBo() {
        String shareContent = "";
        if (location == 0) {
            if ("100".equals(SPUtils.getString("car_last_score"))) {
                shareContent = getString(R.string.aijiance_share_01);
            } else {
                shareContent = getString(R.string.aijiance_share_02);
            }
        } else if (location == 1) {
            shareContent = getString(R.string.aijiance_share_03);
        } else if (location == 2) {
            shareContent = getString(R.string.aijiance_share_04);
        } else if (location == 3) {
            shareContent = getIntent().getStringExtra("shareContent");
        } else if (location == 4) {
            shareContent = getString(R.string.aijiance_share_08);
        } else if (location == 5) {
            shareContent = getIntent().getStringExtra("ziji_point");
        } else if (location == 6) {
            shareContent = getIntent().getStringExtra("share_detail");
        } else if (location == 7) {
            shareContent = getIntent().getStringExtra("share_data");
        } else if (location == 8) {
            shareContent = getString(R.string.aijiance_share_12);
        } else if (location == 9) {
            shareContent = getIntent().getStringExtra("share_data");
        }
        // The launch intent is passed to handleWeiboResponse with a new WeiBoListener before
        // sharing.
        ShareApi.getInstance().mWeiboShareAPI
                .handleWeiboResponse(getIntent(), new WeiBoListener(context));

        Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);

        // Weibo gets the text, the app_name resource, the launcher thumbnail and the fixed link,
        // and the activity stays open afterwards.
        ShareApi.getInstance().shareWeiBo(
                context,
                shareContent,
                getString(R.string.app_name), thumb,
                "http://www.sharehost.example");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent mTencent = ShareApi.getInstance().mTencent;
        // Passes every activity result to Tencent.onActivityResultData with the QQ listener, so
        // the outcomes of QQ and QZone shares reach it.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
