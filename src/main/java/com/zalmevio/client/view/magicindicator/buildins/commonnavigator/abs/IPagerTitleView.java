package com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab of a CommonNavigator (a View). It is told when it becomes or stops being the selected one.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
