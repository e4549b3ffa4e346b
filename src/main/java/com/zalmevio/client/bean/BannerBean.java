/*
 * Home-list items for a banner block and for each banner in it. Both classes answer type by asking
 * the HomeItemFactory for a layout and passing themselves, so the factory picks the view type. The
 * block also passes its adType, whose two values BANNER (0) and ACTIVITY (1) are named here.
 */
package com.zalmevio.client.bean;

import com.zalmevio.client.mvp.holder.home.factory.HomeItemFactory;
import com.zalmevio.client.mvp.holder.home.viewholder.HomeItemType;

import java.util.List;

/**
 * banner
 */
public class BannerBean extends Base {
    public BannerData data;

    /***
     * banner数据
     */
    public class BannerData extends HomeListBean implements HomeItemType{
        public int adType;
        public static final int BANNER = 0;
        public static final int ACTIVITY = 1;
        public String baseUrl;
        public List<Banner> dataList;

        @Override
        public int type(HomeItemFactory factory) {
            return factory.bannerDataLayout(this, adType);
        }

        public class Banner extends HomeListBean implements HomeItemType{
            public String adCode;
            /**
             * Inside Banner, this String field hides the block's int adType.
             */
            public String adType;
            public String imageUrl;
            public String name;
            public int urlType;
            public String url;


            @Override
            public int type(HomeItemFactory factory) {
                return factory.bannerLayout(this);
            }
        }
    }
}
