/*
 * Response extending Base with nested banner data: a baseUrl and a list of Banner entries, each
 * with a code, a type, an image URL and a link URL.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class BannerBean extends Base {
    public BannerData data;

    public class BannerData {
        public String baseUrl;
        public List<Banner> dataList;

        public class Banner {
            public String adCode;// 活动code
            public String adType;//  广告类型   0 url  1 shopInfo 店铺
            public String imageUrl;//    图片url   完整url地址
            public String url;//     地址url   完整url地址
        }
    }
}
