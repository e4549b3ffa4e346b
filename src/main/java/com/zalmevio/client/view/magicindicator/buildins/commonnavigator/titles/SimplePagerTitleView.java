/*
 * A text tab for a pager indicator. It is centred and single-line, with 10 dp (converted to
 * pixels) of padding on the left and right. The indicator's selection callbacks switch its text
 * color between the two stored colors.
 */
package com.zalmevio.client.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalmevio.client.view.magicindicator.buildins.UIUtil;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text tab: the normal color while not selected, the selected color while selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Both colors are 0, which is fully transparent as an ARGB value, until their setters run.
     * They take effect only at the next onSelected or onDeselected call, which ignore the index
     * and count they receive.
     */
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
