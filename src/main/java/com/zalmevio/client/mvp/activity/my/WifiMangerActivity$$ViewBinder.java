/*
 * Copies views from a layout into the fields of a WifiMangerActivity, and clears them again. bind
 * looks up each view by its resource id in the source through the ButterKnife finder, casts it to
 * the field's declared type and stores it on the target; unbind sets the same ten fields back to
 * null. Every lookup is required, so a layout that lacks any of these ids fails the whole bind
 * instead of leaving one field null.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class WifiMangerActivity$$ViewBinder<T extends WifiMangerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup: each pair of lines finds the view and then casts it, and the
        // quoted field name goes into the error text if the id is absent or the view has the wrong
        // type.
        View view;
        view = finder.findRequiredView(source, R.id.wifi_manger_hint, "field 'wifi_manger_hint'");
        target.wifi_manger_hint = finder.castView(view, R.id.wifi_manger_hint, "field 'wifi_manger_hint'");
        view = finder.findRequiredView(source, R.id.modify_wifi_pwd, "field 'modify_wifi_pwd'");
        target.modify_wifi_pwd = finder.castView(view, R.id.modify_wifi_pwd, "field 'modify_wifi_pwd'");
        view = finder.findRequiredView(source, R.id.rg_sleep, "field 'rg_sleep'");
        target.rg_sleep = finder.castView(view, R.id.rg_sleep, "field 'rg_sleep'");
        view = finder.findRequiredView(source, R.id.liuliang_min, "field 'liuliang_min'");
        target.liuliang_min = finder.castView(view, R.id.liuliang_min, "field 'liuliang_min'");
        view = finder.findRequiredView(source, R.id.liuliang_middle, "field 'liuliang_middle'");
        target.liuliang_middle = finder.castView(view, R.id.liuliang_middle, "field 'liuliang_middle'");
        view = finder.findRequiredView(source, R.id.liuliang_max, "field 'liuliang_max'");
        target.liuliang_max = finder.castView(view, R.id.liuliang_max, "field 'liuliang_max'");
        view = finder.findRequiredView(source, R.id.rl_wifi_flow, "field 'rl_wifi_flow'");
        target.rl_wifi_flow = finder.castView(view, R.id.rl_wifi_flow, "field 'rl_wifi_flow'");
        view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
        target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
        view = finder.findRequiredView(source, R.id.xhhzdxm_rl, "field 'xhhzdxm_rl'");
        target.xhhzdxm_rl = finder.castView(view, R.id.xhhzdxm_rl, "field 'xhhzdxm_rl'");
        view = finder.findRequiredView(source, R.id.wifi_switch, "field 'wifi_switch'");
        target.wifi_switch = finder.castView(view, R.id.wifi_switch, "field 'wifi_switch'");
    }

    /**
     * Nulls exactly the fields that bind set, so the activity stops holding the views once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.wifi_manger_hint = null;
        target.modify_wifi_pwd = null;
        target.rg_sleep = null;
        target.liuliang_min = null;
        target.liuliang_middle = null;
        target.liuliang_max = null;
        target.rl_wifi_flow = null;
        target.gtl_base = null;
        target.xhhzdxm_rl = null;
        target.wifi_switch = null;
    }
}
