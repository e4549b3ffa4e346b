/*
 * Home-list item with no data of its own; type asks the factory for the entry layout and passes
 * the item itself.
 */
package com.zalmevio.client.bean;

import com.zalmevio.client.mvp.holder.home.factory.HomeItemFactory;
import com.zalmevio.client.mvp.holder.home.viewholder.HomeItemType;

public class EnterBean extends HomeListBean implements HomeItemType {
    @Override
    public int type(HomeItemFactory factory) {
        return factory.enterLayout(this);
    }
}
