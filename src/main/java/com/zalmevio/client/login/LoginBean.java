/*
 * Plain data holder for a logged-in user's profile and counters: two order counts, coupon count,
 * push alias, remaining data, id, name, sex, signature, icon, whether a car has been added, and an
 * about-page URL. Each of the twelve fields has a getter and a setter, with no validation or
 * derived values. Some accessor names are irregular (getcSOrderCount, isAddCar with setAddCar), so
 * any code that maps by name must use these exact forms. toString returns Object's default, so
 * logging an instance shows no field values.
 */
package com.zalmevio.client.login;

public class LoginBean {

	//客户评价心情
	private int cSOrderCount;
	//非客户评价心情
	private int othersOrderCount;
	//代金券个数
	private int couponCount;
	//推送别名标识
	private String miPushAlias;
	//剩余流量
	private String flowCountMb;
	//用户ID
	private String userId;
	//姓名
	private String userName;
	//性别
	private int sex;
	//个性签名
	private String sign;
	//头像
	private String userIcon;
	//是否已添加车辆
	private boolean isAddCar;
	//关于我们
	private String aboutUrl;

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	/**
	 * The remaining data amount is kept as a String, so arithmetic needs parsing first.
	 */
	public String getFlowCountMb() {
		return flowCountMb;
	}

	public void setFlowCountMb(String flowCountMb) {
		this.flowCountMb = flowCountMb;
	}

	public int getcSOrderCount() {
		return cSOrderCount;
	}

	public void setcSOrderCount(int cSOrderCount) {
		this.cSOrderCount = cSOrderCount;
	}

	public int getOthersOrderCount() {
		return othersOrderCount;
	}

	public void setOthersOrderCount(int othersOrderCount) {
		this.othersOrderCount = othersOrderCount;
	}

	/**
	 * The boolean field and its getter share the name isAddCar; the setter is setAddCar.
	 */
	public boolean isAddCar() {
		return isAddCar;
	}

	public void setAddCar(boolean addCar) {
		isAddCar = addCar;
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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMiPushAlias() {
		return miPushAlias;
	}

	public void setMiPushAlias(String miPushAlias) {
		this.miPushAlias = miPushAlias;
	}

	/**
	 * Delegates to Object.toString, giving the class name and hash rather than the field contents.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
