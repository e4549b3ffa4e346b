package com.zalmevio.client.component.widget.wheelview;

import com.zalmevio.client.component.widget.picker.WheelView;

/**
 * 滑轮Item的点击监听
 */
public interface OnWheelClickedListener {
    /**
     * 点击滑轮时调用此方法
     * @param wheel 调用方法的view
     * @param itemIndex 被点击item的下标
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
