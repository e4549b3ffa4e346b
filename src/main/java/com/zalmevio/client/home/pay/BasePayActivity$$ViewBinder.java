/*
 * Binds BasePayActivity's six payment views by resource id from the source view: the shop,
 * service, price and discount rows, the pay button and the pay-type group. Each lookup uses
 * findRequiredView, castView casts the result to the field's declared type, and the string names
 * the field for error messages. bind must run before the activity touches these fields, and unbind
 * sets them all back to null.
 */
package com.zalmevio.client.home.pay;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.PayView;

public class BasePayActivity$$ViewBinder<T extends BasePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pv_shop, "field 'pv_shop'");
        target.pv_shop = (PayView) finder.castView(view, R.id.pv_shop, "field 'pv_shop'");
        view = (View) finder.findRequiredView(source, R.id.pv_service, "field 'pv_service'");
        target.pv_service = (PayView) finder.castView(view, R.id.pv_service, "field 'pv_service'");
        view = (View) finder.findRequiredView(source, R.id.pv_price, "field 'pv_price'");
        target.pv_price = (PayView) finder.castView(view, R.id.pv_price, "field 'pv_price'");
        view = (View) finder.findRequiredView(source, R.id.pv_favorable, "field 'pv_favorable'");
        target.pv_favorable = (PayView) finder.castView(view, R.id.pv_favorable, "field 'pv_favorable'");
        view = (View) finder.findRequiredView(source, R.id.pay_btn, "field 'pay_btn'");
        target.pay_btn = (Button) finder.castView(view, R.id.pay_btn, "field 'pay_btn'");
        view = (View) finder.findRequiredView(source, R.id.pay_type, "field 'pay_type'");
        target.pay_type = (RadioGroup) finder.castView(view, R.id.pay_type, "field 'pay_type'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the references to the old view tree.
        target.pv_shop = null;
        target.pv_service = null;
        target.pv_price = null;
        target.pv_favorable = null;
        target.pay_btn = null;
        target.pay_type = null;
    }
}
