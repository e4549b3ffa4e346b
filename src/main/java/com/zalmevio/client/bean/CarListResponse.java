/*
 * Response with a list of cars, each holding plate, VIN, engine, model, device, mileage and
 * registration fields.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;
import java.util.List;

public class CarListResponse extends Base {
    public List<Car> data;

    public class Car implements Serializable {
        public String id;
        public String plateNumber;
        public String fuelType;  //油料类型
        public String iconUrl;
        public String carInfoId;
        public String vin;
        public String isActive;
        public String devicePwd;
        public String fdjNo;
        public String modelName;
        public String mileage;
        public String typeName;
        public String typeSeries;
        public String deviceId;
        public String emissions;
        public String deviceModel;
        public int editStatus;
        public String xszRegDate;//注册时间
        public int isAuth; //认证状态
        /**
         * selected defaults to false and is the only boolean field; every other flag here, such as
         * isActive, is a string or an int.
         */
        public boolean selected;
    }
}
