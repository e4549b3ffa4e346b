/*
 * Home-list item that holds a list of shops, with its layout chosen by the factory.
 */
package com.zalmevio.client.bean;

import com.zalmevio.client.mvp.holder.home.factory.HomeItemFactory;
import com.zalmevio.client.mvp.holder.home.viewholder.HomeItemType;

import java.util.List;

/**
 * @des 商店列表
 */

public class ShopListResponse extends HomeListBean implements HomeItemType {

    public List<ShopBean> data;


    @Override
    public int type(HomeItemFactory itemFactory) {
        // Double dispatch: the item passes itself to the factory's shop-list method and returns
        // that method's result.
        return itemFactory.shopListLayout(this);
    }


}
