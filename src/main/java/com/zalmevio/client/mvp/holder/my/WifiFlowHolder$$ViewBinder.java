/*
 * Wires a WifiFlowHolder to its inflated layout. bind finds the progress view and two text views
 * by id under source, casts each to its field type and assigns it to the holder, and unbind sets
 * the same three fields back to null.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CirCleProgressView;

public class WifiFlowHolder$$ViewBinder<T extends WifiFlowHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing one of these ids fails binding with the
        // quoted field description.
        view = finder.findRequiredView(source, R.id.cpv_flow, "field 'cpv_flow'");
        target.cpv_flow = finder.castView(view, R.id.cpv_flow, "field 'cpv_flow'");
        view = finder.findRequiredView(source, R.id.wifi_manger_jtyy_tv, "field 'wifi_manger_jtyy_tv'");
        target.wifi_manger_jtyy_tv = finder.castView(view, R.id.wifi_manger_jtyy_tv, "field 'wifi_manger_jtyy_tv'");
        view = finder.findRequiredView(source, R.id.wifi_manger_byyy_tv, "field 'wifi_manger_byyy_tv'");
        target.wifi_manger_byyy_tv = finder.castView(view, R.id.wifi_manger_byyy_tv, "field 'wifi_manger_byyy_tv'");
    }

    @Override
    public void unbind(T target) {
        target.cpv_flow = null;
        target.wifi_manger_jtyy_tv = null;
        target.wifi_manger_byyy_tv = null;
    }
}
