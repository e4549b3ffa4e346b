/*
 * Pairs one trouble code string with its id. It implements Serializable without declaring a
 * serialVersionUID, so the JVM computes one from the class shape, and changing the fields changes
 * that computed value. TJResult keeps these in its troubleCodeInfo list.
 */
package com.zalmevio.client.car.bean;

import java.io.Serializable;

public class GZCode implements Serializable {
	private String troubleCode;
	private String troubleCodeId;

	public String getTroubleCode() {
		return troubleCode;
	}

	public void setTroubleCode(String troubleCode) {
		this.troubleCode = troubleCode;
	}

	public String getTroubleCodeId() {
		return troubleCodeId;
	}

	public void setTroubleCodeId(String troubleCodeId) {
		this.troubleCodeId = troubleCodeId;
	}

}
