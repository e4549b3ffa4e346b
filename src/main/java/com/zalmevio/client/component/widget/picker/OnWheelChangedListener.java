package com.zalmevio.client.component.widget.picker;

/**
 * Wheel changed listener interface.
 */
public interface OnWheelChangedListener {
    
    /**
     * 监听滚轮的value
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old wheel value
     * @param newValue the new wheel value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
