/*
 * Holds the user fields returned after login as plain strings. Each field is read and written only
 * through its matching getter and setter, with no checks, so a field stays null until its setter
 * runs.
 */
package com.zalmevio.client.model.login;

public class LoginModel {
private String userId;
private String miPushAlias;
private String sign;
private String userIcon;
private String userName;
private String aboutUrl;
public String getMiPushAlias() {
	return miPushAlias;
}
public void setMiPushAlias(String miPushAlias) {
	this.miPushAlias = miPushAlias;
}
public String getSign() {
	return sign;
}
public void setSign(String sign) {
	this.sign = sign;
}
public String getUserIcon() {
	return userIcon;
}
public void setUserIcon(String userIcon) {
	this.userIcon = userIcon;
}
public String getUserName() {
	return userName;
}
public void setUserName(String userName) {
	this.userName = userName;
}
public String getAboutUrl() {
	return aboutUrl;
}
public void setAboutUrl(String aboutUrl) {
	this.aboutUrl = aboutUrl;
}
/**
 * The accessors are grouped out of field order, so those for userId come last although the field
 * is declared first.
 */
public String getUserId() {
	return userId;
}
public void setUserId(String userId) {
	this.userId = userId;
}


}
