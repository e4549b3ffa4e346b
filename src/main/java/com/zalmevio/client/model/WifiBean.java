/*
 * Serializable holder of device details: eight Strings and two booleans, isWifi and isDormancy,
 * each with a plain accessor pair and no validation.
 */
package com.zalmevio.client.model;

import java.io.Serializable;

public class WifiBean implements Serializable {
	/**
	 * Pinned at 1L so serialized instances written by one build can be read by another while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String obdId;// 车载id
	private String createDate;// obd生成时间
	private String wifiPassWord;// 密码
	private String simNumber;// 手机号
	private String deviceuId;// obd设备序列码
	private String updateDate;// 更新时间
	private boolean isWifi;// 是否WiFi版
	private String remarks;// 备注
	/**
	 * flowAlarm is a String even though it carries a flow amount; callers must parse it and handle
	 * null or non-numeric text.
	 */
	private String flowAlarm;// 低流量报警， 具体值为报警流量
	/**
	 * Both booleans default to false, so a new instance reads as neither WiFi nor dormant until
	 * set.
	 */
	private boolean isDormancy;// 低流量休眠

	/**
	 * With accessors named isDormancy and setDormancy, the JavaBeans property is dormancy, not
	 * isDormancy, which matters for any tool that maps properties by accessor name.
	 */
	public boolean isDormancy() {
		return isDormancy;
	}

	public void setDormancy(boolean isDormancy) {
		this.isDormancy = isDormancy;
	}

	public String getFlowAlarm() {
		return flowAlarm;
	}

	public void setFlowAlarm(String flowAlarm) {
		this.flowAlarm = flowAlarm;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getObdId() {
		return obdId;
	}

	public void setObdId(String obdId) {
		this.obdId = obdId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getWifiPassWord() {
		return wifiPassWord;
	}

	public void setWifiPassWord(String wifiPassWord) {
		this.wifiPassWord = wifiPassWord;
	}

	public String getSimNumber() {
		return simNumber;
	}

	public void setSimNumber(String simNumber) {
		this.simNumber = simNumber;
	}

	public String getDeviceuId() {
		return deviceuId;
	}

	public void setDeviceuId(String deviceuId) {
		this.deviceuId = deviceuId;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public boolean isWifi() {
		return isWifi;
	}

	/**
	 * Likewise this exposes the property wifi; the parameter shadows the field, so the this.
	 * prefix is required for the assignment to take effect.
	 */
	public void setWifi(boolean isWifi) {
		this.isWifi = isWifi;
	}

}
