/*
 * Assigns each view field of MyFragment from the view with the matching resource id inside source,
 * and sets those fields back to null on unbind. bind must run after the fragment's layout has been
 * inflated, because findRequiredView fails with an error naming the field when the id is not
 * found. castView converts the found view to the field's declared type and uses the same
 * description string if that cast fails. bind and unbind touch the same 18 fields. Leaving one out
 * of unbind would keep that view referenced after the fragment's view is gone.
 */
package com.zalmevio.client.mvp.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CircleImageView;
import com.zalmevio.client.view.MyFramentView;

/**
 * The type parameter lets a subclass of MyFragment reuse this binder for the fields it inherits.
 * The binder sits in the same package so it can write the protected and package-private fields.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    // target 为要注入视图的 MyFragment，source 为查找视图的来源。
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every line follows one pattern: look up the id in source, then cast the result to the
        // field's type. The field name inside the quoted text appears only in error messages.
        target.civ_my_user_icon = finder.castView((View) finder.findRequiredView(source, R.id.civ_my_user_icon, "field 'civ_my_user_icon'"), R.id.civ_my_user_icon, "field 'civ_my_user_icon'");
        target.tv_my_user_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_user_name, "field 'tv_my_user_name'"), R.id.tv_my_user_name, "field 'tv_my_user_name'");
        target.civ_all_order = finder.castView((View) finder.findRequiredView(source, R.id.civ_all_order, "field 'civ_all_order'"), R.id.civ_all_order, "field 'civ_all_order'");
        target.mfv_my_car = finder.castView((View) finder.findRequiredView(source, R.id.mfv_my_car, "field 'mfv_my_car'"), R.id.mfv_my_car, "field 'mfv_my_car'");
        target.mfv_more_setting = finder.castView((View) finder.findRequiredView(source, R.id.mfv_more_setting, "field 'mfv_more_setting'"), R.id.mfv_more_setting, "field 'mfv_more_setting'");
        target.mfv_my_first_aid = finder.castView((View) finder.findRequiredView(source, R.id.mfv_my_first_aid, "field 'mfv_my_first_aid'"), R.id.mfv_my_first_aid, "field 'mfv_my_first_aid'");
        target.iv_my_message = finder.castView((View) finder.findRequiredView(source, R.id.iv_my_message, "field 'iv_my_message'"), R.id.iv_my_message, "field 'iv_my_message'");
        target.tv_my_message_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_message_count, "field 'tv_my_message_count'"), R.id.tv_my_message_count, "field 'tv_my_message_count'");
        // The cast target is inferred from the field, so this lookup yields a SwipeRefreshLayout.
        target.sfl_my = finder.castView((View) finder.findRequiredView(source, R.id.sfl_my, "field 'sfl_my'"), R.id.sfl_my, "field 'sfl_my'");
        target.my_coupon = finder.castView((View) finder.findRequiredView(source, R.id.my_coupon, "field 'my_coupon'"), R.id.my_coupon, "field 'my_coupon'");
        target.change_tab = finder.castView((View) finder.findRequiredView(source, R.id.change_tab, "field 'change_tab'"), R.id.change_tab, "field 'change_tab'");
        target.tv_change_tab_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_tab_name, "field 'tv_change_tab_name'"), R.id.tv_change_tab_name, "field 'tv_change_tab_name'");
        target.tv_change_tab_data = finder.castView((View) finder.findRequiredView(source, R.id.tv_change_tab_data, "field 'tv_change_tab_data'"), R.id.tv_change_tab_data, "field 'tv_change_tab_data'");
        target.my_coupon_name = finder.castView((View) finder.findRequiredView(source, R.id.my_coupon_name, "field 'my_coupon_name'"), R.id.my_coupon_name, "field 'my_coupon_name'");
        target.ll_civ_my_user_icon = finder.castView((View) finder.findRequiredView(source, R.id.ll_civ_my_user_icon, "field 'll_civ_my_user_icon'"), R.id.ll_civ_my_user_icon, "field 'll_civ_my_user_icon'");
        target.mfv_call_us = finder.castView((View) finder.findRequiredView(source, R.id.mfv_call_us, "field 'mfv_call_us'"), R.id.mfv_call_us, "field 'mfv_call_us'");
        target.iv_my_sign = finder.castView((View) finder.findRequiredView(source, R.id.iv_my_sign, "field 'iv_my_sign'"), R.id.iv_my_sign, "field 'iv_my_sign'");
        // Only the RecyclerView itself is bound here; MyFragment sets its layout manager and
        // adapter later.
        target.gis_order = finder.castView((View) finder.findRequiredView(source, R.id.gis_order, "field 'gis_order'"), R.id.gis_order, "field 'gis_order'");
    }

    // 解除绑定时将所有视图字段置空。
    @Override
    public void unbind(T target) {
        // Nulls the fields in the same order that bind assigns them.
        target.civ_my_user_icon = null;
        target.tv_my_user_name = null;
        target.civ_all_order = null;
        target.mfv_my_car = null;
        target.mfv_more_setting = null;
        target.mfv_my_first_aid = null;
        target.iv_my_message = null;
        target.tv_my_message_count = null;
        target.sfl_my = null;
        target.my_coupon = null;
        target.change_tab = null;
        target.tv_change_tab_name = null;
        target.tv_change_tab_data = null;
        target.my_coupon_name = null;
        target.ll_civ_my_user_icon = null;
        target.mfv_call_us = null;
        target.iv_my_sign = null;
        target.gis_order = null;
    }
}
