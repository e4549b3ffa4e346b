/*
 * Serializable data holder for one Wi-Fi device record: its Wi-Fi name and password, SIM number,
 * device and OBD ids, remarks, flow alarm, two flags and create and update dates. Each field has a
 * plain getter and setter, with no validation, defaults beyond Java's own, or derived values.
 */
package com.zalmevio.client.my.bean;

import java.io.Serializable;

public class WifiBean implements Serializable
{
	/**
	 * A fixed serial version keeps stored or transmitted instances readable while the field set
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Dates are kept as raw strings, and nothing here parses or checks their format.
	 */
	private String createDate;
	private String deviceuId;
	private String updateDate;
	private String wifiPassWord;
	private String simNumber;
	private boolean isWifi;
	private String wifiName;
	private String obdId;
	private String remarks;
	private String flowAlarm;
	/**
	 * Under JavaBeans naming, the boolean pairs isDormancy/setDormancy and isWifi/setWifi expose
	 * the properties "dormancy" and "wifi", not "isDormancy" and "isWifi".
	 */
	public boolean isDormancy()
	{
		return isDormancy;
	}

	public void setDormancy(boolean isDormancy)
	{
		this.isDormancy = isDormancy;
	}

	public String getFlowAlarm()
	{
		return flowAlarm;
	}

	public void setFlowAlarm(String flowAlarm)
	{
		this.flowAlarm = flowAlarm;
	}

	/**
	 * Declared after its accessors, which changes nothing, and it is false until set.
	 */
	private boolean isDormancy;

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public String getObdId()
	{
		return obdId;
	}

	public void setObdId(String obdId)
	{
		this.obdId = obdId;
	}

	public String getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate(String createDate)
	{
		this.createDate = createDate;
	}

	public String getWifiPassWord()
	{
		return wifiPassWord;
	}

	public void setWifiPassWord(String wifiPassWord)
	{
		this.wifiPassWord = wifiPassWord;
	}

	public String getSimNumber()
	{
		return simNumber;
	}

	public void setSimNumber(String simNumber)
	{
		this.simNumber = simNumber;
	}

	public String getDeviceuId()
	{
		return deviceuId;
	}

	public void setDeviceuId(String deviceuId)
	{
		this.deviceuId = deviceuId;
	}

	public String getUpdateDate()
	{
		return updateDate;
	}

	public void setUpdateDate(String updateDate)
	{
		this.updateDate = updateDate;
	}

	public boolean isWifi()
	{
		return isWifi;
	}

	public void setWifi(boolean isWifi)
	{
		this.isWifi = isWifi;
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
