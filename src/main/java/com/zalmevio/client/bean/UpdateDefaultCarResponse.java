/*
 * Response that extends Base; its data is an inner UpdateDefaultCar of car and device fields,
 * where lost is the only int and the rest, online and score included, are strings.
 */
package com.zalmevio.client.bean;

public class UpdateDefaultCarResponse extends Base {
    public UpdateDefaultCar data;

    public class UpdateDefaultCar {
        public String modelName;
        public String brandName;
        public int lost;
        public String online;
        public String score;
        public String plateNumber;
        public String VINcode;
        public String fullName;
        public String iconUrl;
        public String deviceuId;
    }
}
