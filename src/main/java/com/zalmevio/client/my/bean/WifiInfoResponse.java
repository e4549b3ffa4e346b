/*
 * Extends Base with one public WifiBean payload field, which stays null until assigned.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class WifiInfoResponse extends Base
{
	public WifiBean data;
}
