/*
 * Pairs a title with a list of order states.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class OrderSwitchBean {
    public String title;

    public List<OrderStateResponse.OrderState> data;
}
