/*
 * Holds one track point as a map cluster item; it gives its map position from lat and lng, and
 * picks its marker icon from the count and selected fields.
 */
package com.zalmevio.client.bean;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.zalmevio.client.R;
import com.zalmevio.client.utils.clusterutil.clustering.ClusterItem;

import java.io.Serializable;

public class TrackPointBean implements ClusterItem, Serializable {
    public double lat;
    public double lng;
    public int count;
    public String address;
    public String lastTime;//最后到达时间
    public String bussiness;//商家名称
    public boolean selected;

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        if (!selected){
            if (count == 1){
                return BitmapDescriptorFactory.
                        fromResource(R.mipmap.icon_track_single);
            }else{
                return BitmapDescriptorFactory.
                        fromResource(R.mipmap.icon_track_more);
            }
        }else{
            if (count == 1){
                return BitmapDescriptorFactory.
                        fromResource(R.mipmap.icon_track_single_selected);
            }else{
                return BitmapDescriptorFactory.
                        fromResource(R.mipmap.icon_track_more_selected);
            }
        }
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on each call, so later changes to lat or lng show up at the next
        // call.
        return new LatLng(lat, lng);
    }
}
