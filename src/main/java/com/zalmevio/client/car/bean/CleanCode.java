/*
 * Groups the outcome of a code-clearing request under one report id, splitting ClearCode entries
 * into a list that succeeded and a list that failed.
 */
package com.zalmevio.client.car.bean;

import java.util.ArrayList;

public class CleanCode {
	private String reportId;
	/**
	 * Both lists stay null until they are set. The same ClearCode type is used for both outcomes,
	 * so an entry's list, not its fields, tells which outcome it had.
	 */
	private ArrayList<ClearCode> clearSuccessCode, clearFailCode;

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public ArrayList<ClearCode> getClearSuccessCode() {
		return clearSuccessCode;
	}

	public void setClearSuccessCode(ArrayList<ClearCode> clearSuccessCode) {
		this.clearSuccessCode = clearSuccessCode;
	}

	public ArrayList<ClearCode> getClearFailCode() {
		return clearFailCode;
	}

	public void setClearFailCode(ArrayList<ClearCode> clearFailCode) {
		this.clearFailCode = clearFailCode;
	}

}
