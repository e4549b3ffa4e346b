/*
 * Built through with(), after which delegate() registers a page listener on the pager that
 * forwards scrolling and selection to the indicator. Each call to delegate adds another listener.
 */
package com.zalmevio.client.view.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Ties a MagicIndicator to a ViewPager: the pager's scrolling and page changes move the tab
 * selection and the indicator line.
 */
public class SimpleViewPagerDelegate {

    private final MagicIndicator indicator;
    private final ViewPager pager;

    private SimpleViewPagerDelegate(MagicIndicator indicator, ViewPager pager) {
        this.indicator = indicator;
        this.pager = pager;
    }

    public static SimpleViewPagerDelegate with(MagicIndicator indicator, ViewPager pager) {
        return new SimpleViewPagerDelegate(indicator, pager);
    }

    public void delegate() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        // Marks the pager's current page right away, since the listener only fires on later
        // changes. The indicator needs its navigator by now, or this call is dropped.
        indicator.onPageSelected(pager.getCurrentItem());
    }
}
