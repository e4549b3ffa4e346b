package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zalmevio.client.view.GridViewInScrollView;

/**
 * Grid that takes the full height of its rows, for use inside a scrolling list (the handbook row's
 * grid, bound under this name by the older holder and as GridViewInScrollView by the newer one).
 */
public class CustomGridView extends GridViewInScrollView {

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
