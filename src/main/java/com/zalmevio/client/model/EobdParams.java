/*
 * Carries five String parameters with plain accessors and serves as the base of CarParams, which
 * adds carSign.
 */
package com.zalmevio.client.model;

public class EobdParams {
	/**
	 * Fields are protected so CarParams and other subclasses in any package can read and write
	 * them directly, bypassing the setters.
	 */
	protected String eobdSign;
	protected String url;
	protected String productSerialNo;
	protected String cc;
	protected String versionDetailId;

	public String getUrl() {
		return url;
	}

	public String getEobdSign() {
		return eobdSign;
	}

	public void setEobdSign(String eobdSign) {
		this.eobdSign = eobdSign;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getProductSerialNo() {
		return productSerialNo;
	}

	public void setProductSerialNo(String productSerialNo) {
		this.productSerialNo = productSerialNo;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getVersionDetailId() {
		return versionDetailId;
	}

	public void setVersionDetailId(String versionDetailId) {
		this.versionDetailId = versionDetailId;
	}

}
