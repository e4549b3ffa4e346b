// Stand-in for the Baidu search SDK's share link service. The short-link server can't be reached: each request is
// answered on the main thread, through the listener, with RESULT_NOT_FOUND and no link.
package com.baidu.mapapi.search.share;

import android.os.Handler;
import android.os.Looper;

public class ShareUrlSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetShareUrlResultListener listener;

    public static ShareUrlSearch newInstance() {
        return new ShareUrlSearch();
    }

    public void setOnGetShareUrlResultListener(OnGetShareUrlResultListener listener) {
        this.listener = listener;
    }

    public boolean requestLocationShareUrl(LocationShareURLOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetLocationShareUrlResult(new ShareUrlResult());
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
