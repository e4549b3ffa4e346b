/*
 * Plain value object held by ChangeCar.data: lost is an int, while score, deviceuId and online are
 * all strings, so callers must parse any numeric or boolean meaning themselves.
 */
package com.zalmevio.client.home.bean;

public class ChangeCarResult {
	private int lost;
	private String score;
	private String deviceuId;
	private String online;

	public int getLost() {
		return lost;
	}

	public void setLost(int lost) {
		this.lost = lost;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getDeviceuId() {
		return deviceuId;
	}

	public void setDeviceuId(String deviceuId) {
		this.deviceuId = deviceuId;
	}

	public String getOnline() {
		return online;
	}

	public void setOnline(String online) {
		this.online = online;
	}

}
