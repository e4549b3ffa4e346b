/*
 * Bundles a CarParams, an EobdParams and a dpusysINI String; the three are set and read
 * independently.
 */
package com.zalmevio.client.model;

public class OBDInfo {
	/**
	 * 统一打包info
	 */
	private CarParams mCarParams;
	/**
	 * Because CarParams extends EobdParams, a CarParams instance may also be stored here; nothing
	 * keeps this field in step with mCarParams.
	 */
	private EobdParams mEobdParams;
	private String dpusysINI;

	public String getDpusysINI() {
		return dpusysINI;
	}

	public void setDpusysINI(String dpusysINI) {
		this.dpusysINI = dpusysINI;
	}

	public EobdParams getmEobdParams() {
		return mEobdParams;
	}

	public void setmEobdParams(EobdParams mEobdParams) {
		this.mEobdParams = mEobdParams;
	}

	public CarParams getmCarParams() {
		return mCarParams;
	}

	public void setmCarParams(CarParams mCarParams) {
		this.mCarParams = mCarParams;
	}

}
