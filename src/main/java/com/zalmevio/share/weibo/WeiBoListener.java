package com.zalmevio.share.weibo;

import android.content.Context;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

/** Tells the user how a Weibo share ended (errCode 0 shared, 1 cancelled, else failed). */
public class WeiBoListener implements IWeiboHandler.Response {
    private final Context context;

    public WeiBoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(BaseResponse response) {
        String text = response.errCode == 0 ? "分享成功" : response.errCode == 1 ? "分享取消" : "分享失败";
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
