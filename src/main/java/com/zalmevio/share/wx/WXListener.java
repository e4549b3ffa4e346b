/*
 * Turns the errCode of each WeChat response into one of three short toasts, shown in the context
 * given at construction; incoming requests get no handling.
 */
package com.zalmevio.share.wx;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/** Tells the user how a WeChat share ended. */
public class WXListener implements IWXAPIEventHandler {
    private final Context context;

    public WXListener(Context context) {
        this.context = context;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK and ERR_USER_CANCEL have texts of their own; every other code falls to the
        // failure text.
        String text = resp.errCode == BaseResp.ErrCode.ERR_OK ? "分享成功"
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "分享取消" : "分享失败";
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
