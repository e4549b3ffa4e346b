package com.zalmevio.client.bean;

import java.util.List;

/**
 * Response that extends Base; its data is a list of the nested
 * CouponInfoResponse.CouponInfo.CouponBean type.
 */
public class UserCouponResponse extends Base {
    public List<CouponInfoResponse.CouponInfo.CouponBean> data;
}
