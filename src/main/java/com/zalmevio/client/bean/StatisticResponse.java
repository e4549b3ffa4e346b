/*
 * Driving statistics: acceleration and deceleration, speed, fuel, idle time and ratio, mileage,
 * speeding, sharp turns, time and use count.
 */
package com.zalmevio.client.bean;

public class StatisticResponse extends Base {

    /**
     * data : {"acceleration":"236.8","avgFuelConsumption":"9.8","avgSpeed":"3.71","deceleration":"1730","fuelConsumption":"23.3","idle":"1533","idleRatio":"1","mileage":"4.9","overSpeed":"0","sharpTurn":"16","time":"6:17","useCarCount":"1"}
     */

    public Statistics data;

    /**
     * Every metric is a String, so any arithmetic needs parsing first; the sample has mileage
     * "4.9" and avgSpeed "3.71".
     */
    public class Statistics {
        /**
         * acceleration : 236.8
         * avgFuelConsumption : 9.8
         * avgSpeed : 3.71
         * deceleration : 1730
         * fuelConsumption : 23.3
         * idle : 1533
         * idleRatio : 1
         * mileage : 4.9
         * overSpeed : 0
         * sharpTurn : 16
         * time : 6:17
         * useCarCount : 1
         */

        public String acceleration;
        public String avgFuelConsumption;
        public String avgSpeed;
        public String deceleration;
        public String fuelConsumption;
        public String idle;
        public String idleRatio;
        public String mileage;
        public String overSpeed;
        public String sharpTurn;
        /**
         * time is a String such as "6:17" in the sample, so it is not a plain number.
         */
        public String time;
        public String useCarCount;
    }
}
