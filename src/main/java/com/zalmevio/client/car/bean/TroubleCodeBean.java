/*
 * Carries trouble codes and their database ids as comma-separated strings. Nothing here splits
 * them, so callers must split on ',' and pair the i-th id with the i-th code. For example, codes
 * "A,B" with ids "1,2" give the pairs A-1 and B-2.
 */
package com.zalmevio.client.car.bean;

public class TroubleCodeBean {
	private String eobdFaultList; // 故障码字符串，多个以英文逗号“,”隔开
	/**
	 * The pairing is by position only; nothing checks that this string and troubleCodes hold the
	 * same number of entries.
	 */
	private String troubleCodeIds;// 数据库ID字符串，多个以英文逗号“,”隔开与故障码对应
	private String troubleCodes;// 故障码字符串，多个以英文逗号“,”隔开

	public String getEobdFaultList() {
		return eobdFaultList;
	}

	public void setEobdFaultList(String eobdFaultList) {
		this.eobdFaultList = eobdFaultList;
	}

	public String getTroubleCodeIds() {
		return troubleCodeIds;
	}

	public void setTroubleCodeIds(String troubleCodeIds) {
		this.troubleCodeIds = troubleCodeIds;
	}

	public String getTroubleCodes() {
		return troubleCodes;
	}

	public void setTroubleCodes(String troubleCodes) {
		this.troubleCodes = troubleCodes;
	}
}
