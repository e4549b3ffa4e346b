/*
 * Response extending Base whose data field holds a list of ShopBean entries.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class TopShopBean extends Base {
    public List<ShopBean> data;
}
