package com.zalmevio.client.view.springview;

import android.content.Context;

/**
 * Footer with a spinner and a text: pull to load more, release to load, loading.
 */
public class DefaultFooter extends TextDragHandler {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "释放加载", "正在加载...");
    }
}
