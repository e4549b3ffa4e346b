/*
 * Holds two code strings, one for a successful clear and one for a failed clear, stored and
 * returned unchanged.
 */
package com.zalmevio.client.model.yjqm;

public class CleanCode {
private String clearSuccessCode;
private String clearFailCode;
public String getClearFailCode() {
	return clearFailCode;
}
public void setClearFailCode(String clearFailCode) {
	this.clearFailCode = clearFailCode;
}
public String getClearSuccessCode() {
	return clearSuccessCode;
}
public void setClearSuccessCode(String clearSuccessCode) {
	this.clearSuccessCode = clearSuccessCode;
}
}
