/*
 * Describes one diagnostic trouble code entry: its code, its id, a description, a numeric severity
 * level with a text label, and whether it can be cleared.
 */
package com.zalmevio.client.car.bean;

public class ClearCode {
	private String DTC_CODE;
	/**
	 * A primitive flag, so it reads false when never set, unlike the String fields, which default
	 * to null.
	 */
	private boolean canClear;
	private String DTC_DESC;
	private String DTC_ID;
	/**
	 * Level is a primitive int, so it reads 0 when unset, which cannot be told apart from an
	 * explicit level of 0.
	 */
	private int DTC_LEVEL;
	private String DTC_LEVEL_DESC;

	public String getDTC_LEVEL_DESC() {
		return DTC_LEVEL_DESC;
	}

	/**
	 * These setters assign without this. because each parameter name differs from its field by the
	 * case of the first letter.
	 */
	public void setDTC_LEVEL_DESC(String dTC_LEVEL_DESC) {
		DTC_LEVEL_DESC = dTC_LEVEL_DESC;
	}

	public int getDTC_LEVEL() {
		return DTC_LEVEL;
	}

	public void setDTC_LEVEL(int dTC_LEVEL) {
		DTC_LEVEL = dTC_LEVEL;
	}

	public String getDTC_CODE() {
		return DTC_CODE;
	}

	public boolean isCanClear() {
		return canClear;
	}

	public void setCanClear(boolean canClear) {
		this.canClear = canClear;
	}

	public void setDTC_CODE(String dTC_CODE) {
		DTC_CODE = dTC_CODE;
	}

	public String getDTC_DESC() {
		return DTC_DESC;
	}

	public void setDTC_DESC(String dTC_DESC) {
		DTC_DESC = dTC_DESC;
	}

	public String getDTC_ID() {
		return DTC_ID;
	}

	public void setDTC_ID(String dTC_ID) {
		DTC_ID = dTC_ID;
	}

}
