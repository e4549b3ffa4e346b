// Stand-in for the Baidu map SDK's overlay: an item kept in its BaiduMap until removed.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;
    int zIndex;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map.view.invalidate();
            map = null;
        }
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
