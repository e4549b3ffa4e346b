/*
 * Response model for the latest inspection: the score is an int that reads 0 when unset, and the
 * trouble code count is kept as a String.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

/**
 * 车检宝爱车互动上次体检信息Model
 * 
 */
public class LastExam extends Base {
	public Exam data;

	public class Exam {
		public int score;// 车检评分
		public String date;// 最近体检日期
		public String troubleCodesCount;// 故障码个数

	}
}
