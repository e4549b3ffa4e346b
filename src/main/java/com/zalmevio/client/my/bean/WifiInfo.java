/*
 * Holds just a Wi-Fi name and password as mutable strings, with no serialization marker, unlike
 * WifiBean.
 */
package com.zalmevio.client.my.bean;

public class WifiInfo
{
	private String wifiPassWord;
	private String wifiName;
	public String getWifiPassWord()
	{
		return wifiPassWord;
	}
	public void setWifiPassWord(String wifiPassWord)
	{
		this.wifiPassWord = wifiPassWord;
	}
	public String getWifiName()
	{
		return wifiName;
	}
	public void setWifiName(String wifiName)
	{
		this.wifiName = wifiName;
	}

}
