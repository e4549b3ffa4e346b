/*
 * setAdapter builds a frame holding a row of tab views with the indicator laid over it, and keeps
 * the tabs in titleViews, which both callbacks index by page position. onPageSelected marks one
 * tab selected and moves the indicator there. onPageScrolled passes the offset to the indicator
 * and scrolls the strip. setAdapter selects page 0 itself, so a pager starting elsewhere needs
 * onPageSelected afterwards.
 */
package com.zalmevio.client.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling row of the adapter's tabs with its indicator over them. While the pager
 * scrolls, the strip scrolls so that the current tab stays at the pivot (a fraction of the width).
 */
public class CommonNavigator extends HorizontalScrollView {

    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    /**
     * The fraction of the strip's width where the current tab's centre is kept: 0.5 centres it, 0
     * puts it at the left edge.
     */
    private float scrollPivotX = 0.5f;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titleViews.clear();
        FrameLayout frame = new FrameLayout(getContext());
        LinearLayout titleContainer = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tabs must be Views as well as IPagerTitleView, or the casts here and in
            // onPageSelected fail.
            View title = (View) adapter.getTitleView(getContext(), i);
            titleViews.add(title);
            titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        frame.addView(titleContainer, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            // The indicator shares this same list, so it indexes the tabs exactly as this class
            // does.
            indicator.onPositionDataProvide(titleViews);
            frame.addView((View) indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        View current = titleViews.get(position);
        // On the last tab, next is that tab itself, so there is nothing to move toward.
        View next = titleViews.get(Math.min(position + 1, titleViews.size() - 1));
        float currentCenter = (current.getLeft() + current.getRight()) / 2f;
        float nextCenter = (next.getLeft() + next.getRight()) / 2f;
        // The centre moves linearly between the two tabs. Centres 50 and 150 at offset 0.4 give
        // 90; with pivot 0.5 in a 200 px strip, the scroll target is -10, which
        // HorizontalScrollView clamps to 0.
        float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
        scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                title.onSelected(i, titleViews.size());
            } else {
                title.onDeselected(i, titleViews.size());
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, 0, 0);
        }
    }
}
