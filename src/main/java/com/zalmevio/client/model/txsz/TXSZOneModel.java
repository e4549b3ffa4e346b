/*
 * Describes one warning entry by its name, id and state, all as strings. The state is stored
 * exactly as given, so callers must agree among themselves on its text values.
 */
package com.zalmevio.client.model.txsz;

public class TXSZOneModel {
	private String warnName;
	private String state;
	private String warnId;

	public String getWarnName() {
		return warnName;
	}

	public void setWarnName(String warnName) {
		this.warnName = warnName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getWarnId() {
		return warnId;
	}

	public void setWarnId(String warnId) {
		this.warnId = warnId;
	}

}
