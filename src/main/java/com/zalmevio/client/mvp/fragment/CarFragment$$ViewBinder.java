/*
 * Wires twenty view fields of CarFragment to views in its inflated layout, then releases them
 * again. ButterKnife calls bind once the fragment's view exists, passing a Finder and the source
 * to search. Each field is looked up by resource id, checked against its declared type and stored
 * directly on the target, so those fields must stay non-private for this same-package class to
 * reach them. unbind is the matching teardown, run once the view is gone so the fragment stops
 * holding the old view hierarchy.
 */
package com.zalmevio.client.mvp.fragment;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.PageStatusLayout;

/**
 * T is bounded by CarFragment so the assignments below compile against its fields; an instance of
 * a subclass passed as target is bound the same way.
 */
public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout lacking any of these ids stops
     * binding with an exception whose message names the quoted field. castView then checks the
     * view against the field type, so an id that points at, say, a TextView where an ImageView is
     * expected also fails instead of assigning.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.wb_fragment_buyOBD = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wb_fragment_buyOBD, "field 'wb_fragment_buyOBD'"), R.id.wb_fragment_buyOBD, "field 'wb_fragment_buyOBD'");
        target.iv_menu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'"), R.id.iv_menu, "field 'iv_menu'");
        target.tv_car_mileage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_mileage, "field 'tv_car_mileage'"), R.id.tv_car_mileage, "field 'tv_car_mileage'");
        target.tv_car_burn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_burn, "field 'tv_car_burn'"), R.id.tv_car_burn, "field 'tv_car_burn'");
        target.tv_car_longtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_longtime, "field 'tv_car_longtime'"), R.id.tv_car_longtime, "field 'tv_car_longtime'");
        target.tv_car_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_count, "field 'tv_car_count'"), R.id.tv_car_count, "field 'tv_car_count'");
        target.rl_item_acjc = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_acjc, "field 'rl_item_acjc'"), R.id.rl_item_acjc, "field 'rl_item_acjc'");
        target.rl_item_xczj = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_xczj, "field 'rl_item_xczj'"), R.id.rl_item_xczj, "field 'rl_item_xczj'");
        target.rl_item_acwz = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_acwz, "field 'rl_item_acwz'"), R.id.rl_item_acwz, "field 'rl_item_acwz'");
        // Field name and id differ here: rl_item_yctj is filled from R.id.rl_item_car_statistic,
        // the same id the fragment's onClick switch tests for this row, so renaming either side
        // must keep the other in step.
        target.rl_item_yctj = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_car_statistic, "field 'rl_item_yctj'"), R.id.rl_item_car_statistic, "field 'rl_item_yctj'");
        target.rl_item_ssck = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_ssck, "field 'rl_item_ssck'"), R.id.rl_item_ssck, "field 'rl_item_ssck'");
        target.rl_item_clbg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_clbg, "field 'rl_item_clbg'"), R.id.rl_item_clbg, "field 'rl_item_clbg'");
        target.rl_item_txsz = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item_txsz, "field 'rl_item_txsz'"), R.id.rl_item_txsz, "field 'rl_item_txsz'");
        target.rl_wifi_manager = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_wifi_manager, "field 'rl_wifi_manager'"), R.id.rl_wifi_manager, "field 'rl_wifi_manager'");
        // Bound as a support DrawerLayout; the fragment locks it, toggles its start drawer and
        // hides or shows it as a whole.
        target.dl_car = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.dl_car, "field 'dl_car'"), R.id.dl_car, "field 'dl_car'");
        target.iv_menu_message = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_menu_message, "field 'iv_menu_message'"), R.id.iv_menu_message, "field 'iv_menu_message'");
        target.tv_car_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'"), R.id.tv_car_name, "field 'tv_car_name'");
        target.tv_car_message_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_message_count, "field 'tv_car_message_count'"), R.id.tv_car_message_count, "field 'tv_car_message_count'");
        target.tv_menu_car = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_menu_car, "field 'tv_menu_car'"), R.id.tv_menu_car, "field 'tv_menu_car'");
        // Order does not matter here, since each lookup only reads the source view tree and writes
        // one field.
        target.psl_car_fragment = (PageStatusLayout) finder.castView((View) finder.findRequiredView(source, R.id.psl_car_fragment, "field 'psl_car_fragment'"), R.id.psl_car_fragment, "field 'psl_car_fragment'");
    }

    /**
     * Clears exactly the twenty fields set in bind, one for one, so fragment code that runs after
     * unbind finds null in each of them and must not use them.
     */
    @Override
    public void unbind(T target) {
        target.wb_fragment_buyOBD = null;
        target.iv_menu = null;
        target.tv_car_mileage = null;
        target.tv_car_burn = null;
        target.tv_car_longtime = null;
        target.tv_car_count = null;
        target.rl_item_acjc = null;
        target.rl_item_xczj = null;
        target.rl_item_acwz = null;
        target.rl_item_yctj = null;
        target.rl_item_ssck = null;
        target.rl_item_clbg = null;
        target.rl_item_txsz = null;
        target.rl_wifi_manager = null;
        target.dl_car = null;
        target.iv_menu_message = null;
        target.tv_car_name = null;
        target.tv_car_message_count = null;
        target.tv_menu_car = null;
        target.psl_car_fragment = null;
    }
}
