/*
 * Extends Base with a public list of CityJCBean entries in data.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class CityJCList extends Base{

	public List<CityJCBean> data;

}
