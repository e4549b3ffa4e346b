// Stand-in for the Baidu map SDK's coordinate rectangle.
package com.baidu.mapapi.model;

public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2, (northeast.longitude + southwest.longitude) / 2);
    }

    public boolean contains(LatLng p) {
        return p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
                && p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
    }

    public static final class Builder {
        private double n = -90, s = 90, e = -180, w = 180;

        public Builder include(LatLng p) {
            n = Math.max(n, p.latitude);
            s = Math.min(s, p.latitude);
            e = Math.max(e, p.longitude);
            w = Math.min(w, p.longitude);
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(n, e), new LatLng(s, w));
        }
    }
}
