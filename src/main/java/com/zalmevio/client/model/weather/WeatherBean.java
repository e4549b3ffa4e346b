/*
 * Holds one weather reading as strings: a condition, the current, low and high temperatures, a dec
 * text, and separate day and night picture URLs. The accessors only store and return values, with
 * no parsing or checks.
 */
package com.zalmevio.client.model.weather;

public class WeatherBean {
	private String weather;
	/**
	 * Temperatures are kept as text, so comparing lowTemperature with highTemperature needs
	 * parsing first; compared as strings, "9" sorts after "10".
	 */
	private String nowTemperature;
	private String lowTemperature;
	private String highTemperature;
	private String dec;
	/**
	 * Which of the two picture URLs to show is left to the caller, since nothing here chooses
	 * between them.
	 */
	private String dayPictureUrl;
	private String nightPictureUrl;
	public String getNowTemperature() {
		return nowTemperature;
	}
	public void setNowTemperature(String nowTemperature) {
		this.nowTemperature = nowTemperature;
	}
	public String getWeather() {
		return weather;
	}
	public void setWeather(String weather) {
		this.weather = weather;
	}
	public String getLowTemperature() {
		return lowTemperature;
	}
	public void setLowTemperature(String lowTemperature) {
		this.lowTemperature = lowTemperature;
	}
	public String getNightPictureUrl() {
		return nightPictureUrl;
	}
	public void setNightPictureUrl(String nightPictureUrl) {
		this.nightPictureUrl = nightPictureUrl;
	}
	public String getDec() {
		return dec;
	}
	public void setDec(String dec) {
		this.dec = dec;
	}
	public String getHighTemperature() {
		return highTemperature;
	}
	public void setHighTemperature(String highTemperature) {
		this.highTemperature = highTemperature;
	}
	public String getDayPictureUrl() {
		return dayPictureUrl;
	}
	public void setDayPictureUrl(String dayPictureUrl) {
		this.dayPictureUrl = dayPictureUrl;
	}
}
