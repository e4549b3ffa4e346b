/*
 * Wraps the date, score and fault count of the last check-up.
 */
package com.zalmevio.client.bean;

public class LastExam extends Base {

    public Exam data;

    /**
     * The score is an int, but the fault count is a String.
     */
    public class Exam {
        /**
         * 上次体检时间
         */
        public String date;

        /**
         * 上次体检分数
         */
        public int score;

        /**
         * 上次体检故障个数
         */
        public String troubleCodesCount;
    }
}
