// Stand-in for the Baidu search SDK's geocoder. The geocoding server can't be reached: a reverse request is answered on
// the main thread, through the listener, with the known place (address and landmark) nearest to the asked location
// when one lies within 2 km, else with RESULT_NOT_FOUND. The known places are the "places" of the reference data that
// the backend stand-in reads (-Dbackend.data, default stubs/backend-data.json), in the map's coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        JsonObject place = nearest(option.location);
        if (place != null) {
            PoiInfo poi = new PoiInfo();
            poi.name = place.get("landmark").getAsString();
            poi.address = place.get("address").getAsString();
            poi.location = new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            result.address = poi.address;
            result.poiList.add(poi);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** The known place nearest to the point, if it lies within 2 km of it; else null. */
    static JsonObject nearest(LatLng at) {
        JsonObject best = null;
        double bestKm = 2;
        try {
            String data = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/backend-data.json"))), StandardCharsets.UTF_8);
            for (JsonElement e : new JsonParser().parse(data).getAsJsonObject().getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                double dy = (p.get("lat").getAsDouble() - at.latitude) * 111.2;
                double dx = (p.get("lng").getAsDouble() - at.longitude) * 111.2 * Math.cos(Math.toRadians(at.latitude));
                double km = Math.sqrt(dx * dx + dy * dy);
                if (km <= bestKm) {
                    best = p;
                    bestKm = km;
                }
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return best;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
