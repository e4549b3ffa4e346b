/*
 * Connects the views in PayActivity's layout to its view fields so the activity can use them once
 * the layout is set. bind finds each of the eleven views by resource id in the given source, casts
 * it to the field's type and stores it. unbind clears the same eleven fields. bind has to run
 * after the layout is inflated, because every lookup is required.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

/**
 * The generic bound lets the same binder fill these fields on PayActivity or on any subclass of
 * it.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is stored in its field before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails when the id is missing instead of returning null, and the quoted
        // field name goes into that error. castView likewise names the field when the view has the
        // wrong type.
        view = (View) finder.findRequiredView(source, R.id.civ_pay_shopName, "field 'civ_pay_shopName'");
        target.civ_pay_shopName = (CustomerItemView) finder.castView(view, R.id.civ_pay_shopName, "field 'civ_pay_shopName'");
        view = (View) finder.findRequiredView(source, R.id.civ_pay_orderPrice, "field 'civ_pay_orderPrice'");
        target.civ_pay_orderPrice = (CustomerItemView) finder.castView(view, R.id.civ_pay_orderPrice, "field 'civ_pay_orderPrice'");
        view = (View) finder.findRequiredView(source, R.id.civ_pay_coupon, "field 'civ_pay_coupon'");
        target.civ_pay_coupon = (CustomerItemView) finder.castView(view, R.id.civ_pay_coupon, "field 'civ_pay_coupon'");
        view = (View) finder.findRequiredView(source, R.id.civ_pay_orderRealPrice, "field 'civ_pay_orderRealPrice'");
        target.civ_pay_orderRealPrice = (CustomerItemView) finder.castView(view, R.id.civ_pay_orderRealPrice, "field 'civ_pay_orderRealPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_paying_agent, "field 'tv_paying_agent'");
        target.tv_paying_agent = (TextView) finder.castView(view, R.id.tv_paying_agent, "field 'tv_paying_agent'");
        view = (View) finder.findRequiredView(source, R.id.v2_pay_btn, "field 'v2_pay_btn'");
        target.v2_pay_btn = (Button) finder.castView(view, R.id.v2_pay_btn, "field 'v2_pay_btn'");
        view = (View) finder.findRequiredView(source, R.id.v2_pay_type, "field 'v2_pay_type'");
        target.v2_pay_type = (RadioGroup) finder.castView(view, R.id.v2_pay_type, "field 'v2_pay_type'");
        view = (View) finder.findRequiredView(source, R.id.rl_tv_paying_agent, "field 'rl_tv_paying_agent'");
        target.rl_tv_paying_agent = (RelativeLayout) finder.castView(view, R.id.rl_tv_paying_agent, "field 'rl_tv_paying_agent'");
        view = (View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
        target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
        view = (View) finder.findRequiredView(source, R.id.psl_pay, "field 'psl_pay'");
        target.psl_pay = (PageStatusLayout) finder.castView(view, R.id.psl_pay, "field 'psl_pay'");
        view = (View) finder.findRequiredView(source, R.id.civ_business, "field 'civ_business'");
        // Each lookup and store stands alone, so the order of these pairs does not matter.
        target.civ_business = (CustomerItemView) finder.castView(view, R.id.civ_business, "field 'civ_business'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every one of these fields reads null, so code that runs later must not
        // touch them.
        target.civ_pay_shopName = null;
        target.civ_pay_orderPrice = null;
        target.civ_pay_coupon = null;
        target.civ_pay_orderRealPrice = null;
        target.tv_paying_agent = null;
        target.v2_pay_btn = null;
        target.v2_pay_type = null;
        target.rl_tv_paying_agent = null;
        target.gtl_base = null;
        target.psl_pay = null;
        target.civ_business = null;
    }
}
