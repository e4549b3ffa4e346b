/*
 * Holds at most one CommonNavigator as its only child, and setNavigator replaces whatever was
 * there. The two page callbacks are forwarded to it and ignored until one is set.
 */
package com.zalmevio.client.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip container for a ViewPager. It shows one navigator and passes the pager's page events
 * on to it (see SimpleViewPagerDelegate).
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Clears earlier children so a second call replaces the navigator rather than stacking it.
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Events that arrive before setNavigator are dropped, not queued.
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
