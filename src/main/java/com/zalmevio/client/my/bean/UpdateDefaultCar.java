/*
 * Carries deviceuId, an online value kept as a string, an int lost and a score kept as a string.
 * lost reads 0 and the strings read null when never set.
 */
package com.zalmevio.client.my.bean;

public class UpdateDefaultCar {

	private String deviceuId;
	private String online;
	private int lost;
    private String score;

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

	public int getLost() {
		return lost;
	}

	public void setLost(int lost) {
		this.lost = lost;
	}

}
