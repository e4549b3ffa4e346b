/*
 * Holds one inspection result: the report id, the score, whether codes may be cleared, an icon
 * flag, the plate number and a list of GZCode trouble codes. Only the report id and the clear-code
 * flag are primitives; every other field is an object that reads null until it is set.
 */
package com.zalmevio.client.car.bean;

import java.util.ArrayList;

public class TJResult {
	/**
	 * The report id is a primitive int, so a result that never receives one reports 0.
	 */
	private int carInspectionReportId;// 体检报告id
	private String score;// 车辆评分
	/**
	 * A primitive boolean defaults to false, so a result that is never given this flag reports
	 * that codes cannot be cleared.
	 */
	private boolean clearCode;// 是否可以消码，true 可以，false 不可以
	/**
	 * The field is a String even though its note describes true and false, so any text can be set,
	 * and no conversion to a boolean happens in this class.
	 */
	private String icon;// ICON
															// true 显示ICON，
															// false 不显示ICON
	private ArrayList<GZCode> troubleCodeInfo;
	private String plateNumber;// 车牌号

	public ArrayList<GZCode> getTroubleCodeInfo() {
		return troubleCodeInfo;
	}

	public void setTroubleCodeInfo(ArrayList<GZCode> troubleCodeInfo) {
		this.troubleCodeInfo = troubleCodeInfo;
	}

	public String getScore() {
		return score;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public boolean isClearCode() {
		return clearCode;
	}

	public void setClearCode(boolean clearCode) {
		this.clearCode = clearCode;
	}

	public int getCarInspectionReportId() {
		return carInspectionReportId;
	}

	public void setCarInspectionReportId(int carInspectionReportId) {
		this.carInspectionReportId = carInspectionReportId;
	}
}
