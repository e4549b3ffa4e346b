// Stand-in for the Baidu map SDK's overlay options: each kind makes its Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
