/*
 * Home-list item for the service menu: it holds the menu labels and icons, and the factory decides
 * its layout.
 */
package com.zalmevio.client.bean;

import com.zalmevio.client.R;
import com.zalmevio.client.mvp.holder.home.factory.HomeItemFactory;
import com.zalmevio.client.mvp.holder.home.viewholder.HomeItemType;

/**
 * @des 服务菜单bean
 */

public class ServiceBean extends HomeListBean implements HomeItemType {
    /**
     * services and ids are parallel arrays, so both must keep eight entries in the same order:
     * index 0 pairs 车险 with icon_insure, and index 7 pairs 年检 with icon_check_year.
     */
    public String[] services = new String[]{"车险", "洗车", "美容", "装潢", "保养", "维修", "救援", "年检"};
    public int[] ids = new int[]{R.mipmap.icon_insure, R.mipmap.icon_wash, R.mipmap.icon_beauty,
            R.mipmap.icon_decorate, R.mipmap.icon_maintain, R.mipmap.icon_repair,
            R.mipmap.icon_rescue, R.mipmap.icon_check_year};

    /**
     * 返回服务菜单类型
     */
    @Override
    public int type(HomeItemFactory itemFactory) {
        // Double dispatch: the item passes itself to the factory's service-menu method and returns
        // that method's result.
        return itemFactory.serviceLayout(this);
    }
}
