package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Title bar whose left and right children report taps to an OnTopBarClickListener: the first
 * child counts as the left button, the last as the right one.
 */
public class TopBar extends RelativeLayout {

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTopBarClickListener(final OnTopBarClickListener listener) {
        if (getChildCount() == 0) {
            return;
        }
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTopBarLeftClick(v);
            }
        });
        if (getChildCount() > 1) {
            getChildAt(getChildCount() - 1).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTopBarRightClick(v);
                }
            });
        }
    }

    public interface OnTopBarClickListener {
        void onTopBarLeftClick(View v);

        void onTopBarRightClick(View v);
    }
}
