/*
 * A shop used both in lists and in map clustering: location, score, minimum price, type, credit
 * tags and the services it offers. As a ClusterItem it supplies a map position built from lat and
 * lng, and a marker icon chosen by isSelected. The class is Serializable, and so are its nested
 * classes.
 */
package com.zalmevio.client.bean;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.zalmevio.client.R;
import com.zalmevio.client.utils.clusterutil.clustering.ClusterItem;

import java.io.Serializable;
import java.util.List;

public class ShopBean implements ClusterItem,Serializable {

    public String shopInfoId;
    public String shopName;
    public float shopScore;
    public double lat;
    public double lng;
    public String distance;
    public String addressDetail;
    public int saleCount;
    public double servicesMinPrice;
    public String shopImg;

    public String shopType;
    public String shopTypeIcon;
    public List<Credits> credits;//0或多个分类标签（成消费标签）

    /**
     * Credits is non-static, so serializing a Credits also writes its enclosing ShopBean.
     */
    public class Credits implements Serializable {
        public String colorCode;
        public int creditCode;
        public String creditName;
        public String icon;
    }

    public List<ServiceBean> services;

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Builds a new descriptor on each call: a red marker when isSelected is true, a blue one
        // otherwise; changing isSelected only affects the icon on the next call.
        return BitmapDescriptorFactory.fromResource(isSelected ? R.mipmap.icon_business_red : R.mipmap.icon_business_blue);
    }

    @Override
    public LatLng getPosition() {
        // Returns a new LatLng built from lat and lng on each call; when neither field is set,
        // both are 0.0.
        return new LatLng(lat, lng);
    }

    public boolean isSelected;

    /**
     * This ServiceBean is not the same type as the top-level ServiceBean or
     * ServiceTypeListResponse.ServiceBean.
     */
    public class ServiceBean implements Serializable {
        public String projectName;
        public long id;
        public double retailPrice;
        public double favorablePrice;
        public String remarks;
        public String servicesType;
        /**
         * shopInfoId is a long here but a String on the shop itself.
         */
        public long shopInfoId;
        public String serviceInfoId;
        /**
         * 商品类型
         */
        public String classPcode;

        /**
         * 车用数类型 0只显示3座 4显示3座和5座
         */
        public int carType;

        public List<AttrBean> attrList;
    }

    public class AttrBean implements Serializable {
        public long attrId;
        public String attrCode;
        public String attrName;
        public String attrVal;
    }
}
