/*
 * Maps each IUiListener callback to one short toast shown in the context given at construction.
 * The response object and the error's details are not read, so the user learns only which of the
 * three outcomes happened.
 */
package com.zalmevio.share.qq;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Tells the user how a QQ or QZone share ended. */
public class QQListener implements IUiListener {
    private final Context context;

    public QQListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
