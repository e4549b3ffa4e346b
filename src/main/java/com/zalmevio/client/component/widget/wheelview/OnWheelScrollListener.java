package com.zalmevio.client.component.widget.wheelview;

import com.zalmevio.client.component.widget.picker.WheelView;

/**
 * 滑轮滑动监听
 */
public interface OnWheelScrollListener {
    /**
     *滑动开始时调用此方法
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    /**
     * 滑动结束时调用此方法
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
