/*
 * Holds a device's identifier, software version, activation date and release date, all kept as
 * strings. The setters do no parsing or checks, so each date keeps whatever text it was given.
 */
package com.zalmevio.client.model.obd;

public class OBDMangerInfo {
private String deviceId;
private String softWareVersion;
private String activatedDate;
private String releaseDate;
public String getDeviceId() {
	return deviceId;
}
public void setDeviceId(String deviceId) {
	this.deviceId = deviceId;
}
public String getSoftWareVersion() {
	return softWareVersion;
}
public void setSoftWareVersion(String softWareVersion) {
	this.softWareVersion = softWareVersion;
}
public String getActivatedDate() {
	return activatedDate;
}
public void setActivatedDate(String activatedDate) {
	this.activatedDate = activatedDate;
}
public String getReleaseDate() {
	return releaseDate;
}
public void setReleaseDate(String releaseDate) {
	this.releaseDate = releaseDate;
}

}
