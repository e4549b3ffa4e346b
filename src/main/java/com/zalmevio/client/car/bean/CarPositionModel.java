/*
 * Response model that carries a vehicle's current speed and map point in the public inner class
 * PointModel.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

/**
 * 爱车定位Model
 * 
 */
public class CarPositionModel extends Base {
	public PointModel data;

	/**
	 * PointModel is a non-static inner class, so each instance is bound to an enclosing
	 * CarPositionModel.
	 */
	public class PointModel {
		public String speed;// 车速/km.h
		/**
		 * Nothing checks the size or order of this list.
		 */
		public List<String> point;// 车辆当前点坐标，百度点，返回值为{longitude,latitude}

	}
}
