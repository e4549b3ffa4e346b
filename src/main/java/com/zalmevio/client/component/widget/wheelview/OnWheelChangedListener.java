package com.zalmevio.client.component.widget.wheelview;

import com.zalmevio.client.component.widget.picker.WheelView;

/**
 * 滑轮数据改变监听
 */
public interface OnWheelChangedListener {
    /**
     * 当数据改变时，此方法被调用
     * @param wheel 调用方法的view
     * @param oldIndex 数据改变前的值
     * @param newIndex 数据改变后的值
     */
    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
