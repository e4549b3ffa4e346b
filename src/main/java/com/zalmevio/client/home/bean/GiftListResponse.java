/*
 * Response extending Base whose data field holds a list of Goods.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class GiftListResponse extends Base {
    public List<Goods> data;
}
