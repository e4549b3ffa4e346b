/*
 * Extends Base with a public list of LiuLiangBean entries in data.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.model.LiuLiangBean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class RechargeResponse extends Base {

	public List<LiuLiangBean> data;

}
