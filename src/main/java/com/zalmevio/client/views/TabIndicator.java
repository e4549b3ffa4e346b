/*
 * Builds one equally wide TextView tab for each page of a ViewPager's adapter and keeps their
 * titles, selection and colour in step with the pager. setViewPager needs the adapter already set,
 * because it reads the page count only once. updateTabs reads the titles and the current item, and
 * runs again on every page selection; tabs are not rebuilt if the page count changes later.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page of the bound ViewPager, titled with the adapter's page titles. Tapping
 * a tab shows its page; the current page's tab is highlighted.
 */
public class TabIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        // Drops the old tabs so a repeated call starts from an empty row.
        removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabIndicator.this.pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 shares the row equally among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    /** Re-reads the page titles, e.g. after the counts in them changed. */
    public void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setSelected(i == pager.getCurrentItem());
            // The current tab is blue and the others grey; the selected state is also set for any
            // drawable selectors.
            tab.setTextColor(i == pager.getCurrentItem() ? 0xFF39A9EF : 0xFF666666);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
