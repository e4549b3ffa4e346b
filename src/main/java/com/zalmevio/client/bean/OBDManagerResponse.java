/*
 * Details of the OBD device bound to a car: ids, model, password, activation state, release date
 * and software version.
 */
package com.zalmevio.client.bean;

public class OBDManagerResponse extends Base {

    public OBDManger data;

    public class OBDManger {
        public String activatedDate;
        public String carId;
        public String deviceId;
        public String deviceModel;
        public String devicePwd;
        public String isActive;
        public String releaseDate;
        public String softWareVersion;
    }
}
