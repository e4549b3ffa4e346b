/*
 * Presents a share sheet that fetches share content from the server, then sends it to QQ, Qzone or
 * WeChat. onCreate loads carId, shareCode and reportId, then wires the buttons. A click on a share
 * item records shareType and calls requestShareInfo, which shows loading and asks the
 * SharePresenter for content. When the presenter answers through showShareInfo, shareType picks
 * the target and buildShareUrl adds car or report parameters for some share codes. QQ and Qzone
 * results return through onActivityResult to ShareListener, and the activity then finishes.
 */
package com.zalmevio.client.mvp.activity.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.ShareInfoResponse;
import com.zalmevio.client.mvp.contract.ShareContract;
import com.zalmevio.client.mvp.presenter.SharePresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.vino.tencent.QQ;
import com.vino.tencent.WX;

public class ShareActivity extends BaseActivity implements View.OnClickListener, ShareContract.View2 {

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
    @Bind(R.id.psl_share)
    PageStatusLayout psl_share;

    private String carId;
    private Context context;
    /**
     * Set by onClick before each request and read only when the response arrives. Values 1 to 4
     * pick a target; 5 and the initial 0 share nothing.
     */
    private int shareType;
    /**
     * Decides both what the presenter loads and how buildShareUrl extends the URL. WDZJ, CJBG and
     * QDHD each get extra handling.
     */
    String shareCode;
    /**
     * Null until the first showShareInfo. Every share method reads its url, title and content.
     */
    ShareInfoResponse.ShareInfo shareInfo;
    private ShareListener shareListener;
    /**
     * Replaced in initShareParams by the intent extra, which may be null.
     */
    String reportId = "";

    private String buildShareUrl(String url) {
        if ("WDZJ".equals(shareCode)) {
            url += (url.contains("?") ? "&" : "?") + "carBaseInfoId=" + carId; //判断URL中是否含有'?'
        }else if("CJBG".equals(shareCode)){
            url += (url.contains("?") ? "&" : "?") + "carBaseInfoId=" + carId + "&reportId=" + reportId;
        }
        return url;
    }

    /**
     * mode is passed straight to WX.INSTANCE.share; showShareInfo sends 0 for item 3 and 1 for
     * item 4. If WeChat is missing or reports no API support, only a toast is shown.
     */
    private void shareWeChat(int mode) {
        String url = buildShareUrl(shareInfo.url);
        if (WX.api.isWXAppInstalled() && WX.api.isWXAppSupportAPI()) {
            // The thumbnail is the launcher icon, decoded again on each call.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            WX.INSTANCE.share(shareInfo.title, shareInfo.content, url, thumb, mode);
        } else {
            AppUtils.showShortToast("请先安装微信客服端");
        }
    }

    /**
     * Loads carId, shareCode and reportId. These must be set before any click, because
     * buildShareUrl and requestShareInfo read them.
     */
    private void initShareParams() {
        context = this;
        carId = PreferenceUtils.getString(this, "default_car_id");
        // A single listener serves every QQ and Qzone share and the later onActivityResult call.
        shareListener = new ShareListener();
        shareCode = getIntent().getStringExtra("shareCode");
        reportId = getIntent().getStringExtra("reportId");
    }

    /**
     * Called from onCreate after initShareParams, so clicks can't arrive before that state is loaded.
     */
    private void setListeners() {
        this.share_cancel_btn.setOnClickListener(this);
        this.share_item_01.setOnClickListener(this);
        this.share_item_02.setOnClickListener(this);
        this.share_item_03.setOnClickListener(this);
        this.share_item_04.setOnClickListener(this);
        this.share_item_05.setOnClickListener(this);
    }

    private void shareToQqFriend() {
        String url = buildShareUrl(shareInfo.url);
        // The image is a fixed remote logo URL rather than a local file.
        QQ.INSTANCE.shareToQFriend(this, shareInfo.title, shareInfo.content, "http://oss.appvendor.example/app-logo/cz.png", url, shareListener);
    }

    private void shareToQzone() {
        String url = buildShareUrl(shareInfo.url);
        // Same arguments as the QQ friend share, but posted to Qzone.
        QQ.INSTANCE.shareToQZone(this, shareInfo.title, shareInfo.content, "http://oss.appvendor.example/app-logo/cz.png", url, shareListener);
    }

    /**
     * Shows loading until showShareInfo or onRequestFailed. An empty reportId is sent as null. The
     * cast relies on createPresenter returning a SharePresenter, which newPresenter's return type
     * guarantees for overrides.
     */
    public void requestShareInfo() {
        psl_share.showLoading();
        // TextUtils.isEmpty is true for both null and "", so a missing extra is also sent as null.
        if(!TextUtils.isEmpty(reportId)) {
            ((SharePresenter) presenter).loadShareInfo(shareCode, reportId);
        }else{
            ((SharePresenter) presenter).loadShareInfo(shareCode, null);
        }
    }

    @Override
    public void showShareInfo(ShareInfoResponse.ShareInfo shareInfo1) {
        // The loading state clears before any share starts, even when shareType matches no case.
        psl_share.showContent();
        shareInfo = shareInfo1;
        // The target comes from the latest click, so a slow response for an earlier click uses
        // whatever shareType is now.
        switch (shareType) {
            case 1:
                shareToQqFriend();
                break;
            case 2:
                shareToQzone();
                break;
            case 3:
                shareWeChat(0);
                break;
            case 4:
                shareWeChat(1);
                break;
        }
        // For QDHD, a message with what 10004 is posted on RxBus 2000 ms later, whichever target
        // was used, if any.
        if("QDHD".equals(shareCode)){
            AppUtils.postTaskDelayed(new Runnable() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 10004;
                    RxBus.getInstance().send(msg);
                }
            },2000);
        }
    }

    @Override
    public void onRequestFailed(String response) {
        // Runs the base failure handling first, then adds a retry toast.
        super.onRequestFailed(response);
        AppUtils.showShortToast("获取分享信息失败，请重试！");
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.dialog_share);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter, so a subclass can supply its own SharePresenter, which the
        // cast in requestShareInfo depends on.
        return newPresenter();
    }

    protected SharePresenter newPresenter() {
        return new SharePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands QQ and Qzone results to shareListener for its toast, then closes the sheet on
        // every result.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel returns before requestShareInfo and closes with a slide-down animation.
            case R.id.share_cancel_btn:
                this.finish();
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                return;
            case R.id.share_item_01:
                shareType = 1;
                break;
            case R.id.share_item_02:
                shareType = 2;
                break;
            case R.id.share_item_03:
                shareType = 3;
                break;
            case R.id.share_item_04:
                shareType = 4;
                break;
            // Item 5 still triggers a request and the loading state, but showShareInfo has no case
            // for 5.
            case R.id.share_item_05:
                shareType = 5;
                break;
        }
        requestShareInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window fill the screen so the sheet layout controls its own placement.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        initShareParams();
        setListeners();
    }

    /**
     * Used for both QQ friend and Qzone shares. Each callback only shows a toast; onActivityResult
     * does the closing.
     */
    private class ShareListener implements IUiListener {
        @Override
        public void onCancel() {
            AppUtils.showShortToast("分享取消");
        }

        @Override
        public void onComplete(Object o) {
            AppUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            AppUtils.showShortToast("分享失败");
        }

    }
}
