/*
 * Response that extends Base; its data is an inner WeatherBean holding weather text, temperatures
 * and day and night picture URLs, all as strings.
 */
package com.zalmevio.client.bean;

public class WeatherResponse extends Base {
    public WeatherBean data;

    public class WeatherBean {
        public String dec;
        public String nowTemperature;
        public String weather;
        public String lowTemperature;
        public String highTemperature;
        public String dayPictureUrl;
        public String nightPictureUrl;
    }
}
