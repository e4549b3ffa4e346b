package com.zalmevio.client.component.widget.picker;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
    
    /**
     * Returns the size of the data list
     * @return the data list size
     */
    public int getItemsCount();
    
    /**
     * Returns the item by the index
     * @param index the item index
     * @return the item by the index
     */
    public String getItem(int index);
    
    /**
     * Returns the maximum length of the data list items
     * @return the maximum length of the data list items
     */
    public int getMaximumLength();
}
