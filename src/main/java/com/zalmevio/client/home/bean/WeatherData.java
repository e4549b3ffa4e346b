package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class WeatherData extends Base {
    public WeatherBean data;

    public class WeatherBean {
        public String weather;//  天气 晴等
        public String lowTemperature; // 底部温度
        public String highTemperature;//  顶部温度
        /**
         * Because this field may be missing, expect it to be unset and guard before showing it.
         */
        public String temperatureNow;//  当前温度 此字段可以没有
        public String dayPictureUrl;//     天气图片 (白天)
        public String nightPictureUrl;//图片 (晚间)
        public String dec;// 描述文本
    }
}
