/*
 * Response with a car's live state and a GPS track. Each PointBean keeps latitude and longitude as
 * strings and converts them to a Baidu LatLng when asked.
 */
package com.zalmevio.client.bean;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class CurrentTrajectory extends Base {
    public CurrentTrajectoryBean data;

    public class CurrentTrajectoryBean {
        public int status;//车辆状态
        public int isOpen;//点火状态
        public String speed;
        public boolean online;//是否连接服务器
        public String engineSpeed;
        public String drivingTime;
        public int waterTempratrue;
        public int voltage;
        public List<PointBean> listGps;
        public String deviceModel;
        public int isActive; //是否激活
        public int isThirdPartyActive;
        public int isOpenExamination;

        public class PointBean {
            public String lat;
            public String lng;

            /**
             * Stores each coordinate as text through string concatenation, so 39.9 becomes "39.9".
             * As an inner class, it needs an enclosing CurrentTrajectoryBean to be constructed.
             */
            public PointBean(double lat, double lng) {
                this.lng = lng + "";
                this.lat = lat + "";
            }

            public PointBean() {
            }

            /**
             * Parses both strings on every call; a null or non-numeric value makes
             * Double.parseDouble throw.
             */
            public LatLng getLatLng() {
                return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            }
        }
    }
}
