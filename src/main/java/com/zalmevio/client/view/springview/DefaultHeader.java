package com.zalmevio.client.view.springview;

import android.content.Context;

/**
 * Header with a spinner and a text: pull to refresh, release to refresh, refreshing.
 */
public class DefaultHeader extends TextDragHandler {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "释放刷新", "正在刷新...");
    }
}
