/*
 * Static helpers for dialling a number, snapshotting a view into a bitmap, drawing a GPS track on
 * a Baidu map, and speaking text with the iFlytek cloud synthesizer. drawLine converts raw GPS
 * points to Baidu coordinates before drawing. playVoice saves each utterance to a timestamped
 * file, which callers' listeners may clean up.
 */
package com.zalmevio.client.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.zalmevio.client.R;
import com.zalmevio.client.car.bean.PointBean;

import java.util.ArrayList;
import java.util.List;

public class Tools {

     /*
     * 拨打电话
     */

    public static void telPhone(Context context, String phone) {
        // A null or empty number shows a toast instead. ACTION_DIAL opens the dialer with the
        // number and needs no permission.
        if (!TextUtils.isEmpty(phone)) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);
        } else {
            Toast.makeText(context, "电话号码不能为空！", Toast.LENGTH_SHORT).show();
        }
    }


    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its own desired size, and laying it out at
        // the origin gives it those bounds, so a view that was never attached can still be drawn
        // into its cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View
                .MeasureSpec.makeMeasureSpec(0, View
                .MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view
                .getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /***
     * 画行车轨迹
     */
    public static void drawLine(BaiduMap bdMap, ArrayList<PointBean> gpsPoints, float sf) {
        List<LatLng> points = new ArrayList<>();
        List<Integer> index = new ArrayList<>();
        if (gpsPoints != null && gpsPoints.size() > 0) {
            for (int i = 0; i < gpsPoints.size(); i++) {
                // Each latitude and longitude is turned to text, parsed back into a LatLng, then
                // converted from GPS to Baidu's coordinates so the track lines up with the map.
                String lat = gpsPoints.get(i).getLat() + "";
                String lng = gpsPoints.get(i).getLng() + "";
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    LatLng pt = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    CoordinateConverter converter = new CoordinateConverter();
                    converter.from(CoordinateConverter.CoordType.GPS);
                    converter.coord(pt);
                    pt = converter.convert();
                    points.add(pt);
                    if (i != gpsPoints.size()) {
                        // Adds one texture index 0 for each kept point, so the list matches the
                        // points passed to textureIndex.
                        index.add(0);
                    }
                }
            }
        }

        // With two or more points, a marker with the end icon goes on the first point, a width-12
        // blue line joins them all, and the camera centres on the last point.
        if (points != null && points.size() > 1) {
            OverlayOptions option = new MarkerOptions()
                    .position(points.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_navi_end));
            bdMap.addOverlay(option);
            OverlayOptions ooPolyline1 = new PolylineOptions().width(12).color(0xff47a0db).points
                    (points).dottedLine(false).textureIndex(index);
            bdMap.addOverlay(ooPolyline1);

            float maxZoomLevel = bdMap.getMaxZoomLevel();
            // 未指定缩放级别时，使用比最大级别小5级
            if (sf < 0) {
                sf = maxZoomLevel - 5.0F;
            }
            MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLngZoom(points.get(points.size() - 1), sf);
            bdMap.setMapStatus(u1);
        } else if (points != null && points.size() > 0) {
            OverlayOptions option = new MarkerOptions()
                    .position(points.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_navi_start));
            bdMap.addOverlay(option);
            MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLngZoom(points.get(points.size() - 1), 15f);
            bdMap.setMapStatus(u1);
        }
    }


    /**
     * 合成语音
     */
    public static void playVoice(Context context, String user, String content, SynthesizerListener mSynListener) {
        // A new synthesizer is created on every call, with no init listener.
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, null);
        mTts.setParameter("voice_name", user);
        mTts.setParameter("speed", "65");
        mTts.setParameter("volume", "100");


        mTts.setParameter("engine_type", "cloud");
        // The file name is the current time in milliseconds, so each call writes a new .pcm file;
        // MIPushReceiver's listener deletes the folder's files when speech completes.
        mTts.setParameter("tts_audio_path", "./sdcard/sound/" + System.currentTimeMillis() + ".pcm");
        mTts.startSpeaking(content, mSynListener);
    }


}
