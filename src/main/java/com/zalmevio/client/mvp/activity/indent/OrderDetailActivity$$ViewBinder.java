/*
 * Connects the fields of an OrderDetailActivity to views found by id, and later releases them.
 * bind visits 43 fields in a fixed order. For each one, finder.findRequiredView looks up the id in
 * source, and the result is cast to the field's declared type. The "field '...'" label goes along
 * with the lookup so that a failure can name the field. unbind walks the same 43 fields in the
 * same order and sets each to null. The binder keeps no state of its own, so the target's fields
 * are the only place the results live.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

/**
 * 自动生成注解代码
 *
 * @param <T> type
 */
public class OrderDetailActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.indent.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Takes no arguments and stores nothing, so one instance can serve any number of targets and
     * bind calls.
     */
    public OrderDetailActivity$$ViewBinder() {
    }

    /**
     * Must run after a layout holding every listed id is reachable from source, because each
     * lookup is required. In ButterKnife, findRequiredView throws when the id is absent, and a
     * view of another type makes the cast fail. Either failure stops bind at that field: fields
     * assigned earlier stay set and later ones are not touched.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every pair below follows this pattern. The id appears twice, once for the lookup and
        // once for castView, and the label appears twice too. For example, a view with id
        // civ_insure_city that is a CustomerItemView ends up in target.civ_insure_city.
        target.civ_insure_city = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_city, "field 'civ_insure_city'"),
                R.id.civ_insure_city, "field 'civ_insure_city'");
        target.civ_insure_contact = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_contact, "field 'civ_insure_contact'"),
                R.id.civ_insure_contact, "field 'civ_insure_contact'");
        target.civ_insure_service_shop = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_service_shop, "field 'civ_insure_service_shop'"),
                R.id.civ_insure_service_shop, "field 'civ_insure_service_shop'");
        target.civ_insure_teamPurchase = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_teamPurchase, "field 'civ_insure_teamPurchase'"),
                R.id.civ_insure_teamPurchase, "field 'civ_insure_teamPurchase'");
        // tv_business_name is a TextView. showOrderDetail writes the shop name or the app name
        // into it, and onClick reads it back as the shopName extra.
        target.tv_business_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'"),
                R.id.tv_business_name, "field 'tv_business_name'");
        target.civ_insure_orderNo = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_orderNo, "field 'civ_insure_orderNo'"),
                R.id.civ_insure_orderNo, "field 'civ_insure_orderNo'");
        target.civ_insure_orderTime = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_orderTime, "field 'civ_insure_orderTime'"),
                R.id.civ_insure_orderTime, "field 'civ_insure_orderTime'");
        target.civ_insure_payModeName = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_payModeName, "field 'civ_insure_payModeName'"),
                R.id.civ_insure_payModeName, "field 'civ_insure_payModeName'");
        target.civ_insure_deliveryName = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_deliveryName, "field 'civ_insure_deliveryName'"),
                R.id.civ_insure_deliveryName, "field 'civ_insure_deliveryName'");
        target.civ_insure_orderPrice = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_orderPrice, "field 'civ_insure_orderPrice'"),
                R.id.civ_insure_orderPrice, "field 'civ_insure_orderPrice'");
        target.civ_insure_orderDiscountPrice = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_orderDiscountPrice, "field 'civ_insure_orderDiscountPrice'"),
                R.id.civ_insure_orderDiscountPrice, "field 'civ_insure_orderDiscountPrice'");
        target.civ_insure_payName = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_payName, "field 'civ_insure_payName'"),
                R.id.civ_insure_payName, "field 'civ_insure_payName'");
        target.civ_insure_orderRealPrice = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_orderRealPrice, "field 'civ_insure_orderRealPrice'"),
                R.id.civ_insure_orderRealPrice, "field 'civ_insure_orderRealPrice'");
        target.tv_order_orderStatusTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_orderStatusTxt, "field 'tv_order_orderStatusTxt'"),
                R.id.tv_order_orderStatusTxt, "field 'tv_order_orderStatusTxt'");
        target.tv_service_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'"),
                R.id.tv_service_name, "field 'tv_service_name'");
        target.iv_service_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_service_icon, "field 'iv_service_icon'"),
                R.id.iv_service_icon, "field 'iv_service_icon'");
        target.tv_order_rqCodeContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_rqCodeContent, "field 'tv_order_rqCodeContent'"),
                R.id.tv_order_rqCodeContent, "field 'tv_order_rqCodeContent'");
        target.tv_service_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'"),
                R.id.tv_service_price, "field 'tv_service_price'");
        // The RecyclerView is only bound here. OrderDetailActivity.initView gives it a reversed
        // vertical layout manager and a divider, and showInsureItems attaches the adapter.
        target.rv_insure_item = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_insure_item, "field 'rv_insure_item'"),
                R.id.rv_insure_item, "field 'rv_insure_item'");
        target.ll_other_view = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_other_view, "field 'll_other_view'"),
                R.id.ll_other_view, "field 'll_other_view'");
        target.ll_insure_info = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_insure_info, "field 'll_insure_info'"),
                R.id.ll_insure_info, "field 'll_insure_info'");
        target.ll_qr_code = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code'"),
                R.id.ll_qr_code, "field 'll_qr_code'");
        // ll_navigation_line is declared as a plain View in the target, so the found view is
        // assigned directly and no cast step is needed.
        target.ll_navigation_line = (View) finder.findRequiredView(source, R.id.ll_navigation_line, "field 'll_navigation_line'");
        target.ll_navigation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_navigation, "field 'll_navigation'"),
                R.id.ll_navigation, "field 'll_navigation'");
        target.tv_address_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name'"),
                R.id.tv_address_name, "field 'tv_address_name'");
        target.tv_address_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_phone, "field 'tv_address_phone'"),
                R.id.tv_address_phone, "field 'tv_address_phone'");
        target.tv_address_detail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_detail, "field 'tv_address_detail'"),
                R.id.tv_address_detail, "field 'tv_address_detail'");
        target.rl_goods_view = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_goods_view, "field 'rl_goods_view'"),
                R.id.rl_goods_view, "field 'rl_goods_view'");
        target.civ_insure_invented_address = (CustomerItemView) finder.castView((View) finder.findRequiredView(source, R.id.civ_insure_invented_address, "field 'civ_insure_invented_address'"),
                R.id.civ_insure_invented_address, "field 'civ_insure_invented_address'");
        // setListeners later registers the activity as click listener on rl_insure_detail,
        // tv_detail_last, tv_detail_before_last, both rl_indent_detail_to_ layouts, ll_navigation
        // and ll_contacts_phone. All of them must be bound before that call.
        target.rl_insure_detail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_insure_detail, "field 'rl_insure_detail'"),
                R.id.rl_insure_detail, "field 'rl_insure_detail'");
        target.tv_detail_last = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_last, "field 'tv_detail_last'"),
                R.id.tv_detail_last, "field 'tv_detail_last'");
        target.tv_detail_before_last = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_before_last, "field 'tv_detail_before_last'"),
                R.id.tv_detail_before_last, "field 'tv_detail_before_last'");
        target.rl_detail_menu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_detail_menu, "field 'rl_detail_menu'"),
                R.id.rl_detail_menu, "field 'rl_detail_menu'");
        target.rl_indent_detail_to_businessDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_indent_detail_to_businessDetail, "field 'rl_indent_detail_to_businessDetail'"),
                R.id.rl_indent_detail_to_businessDetail, "field 'rl_indent_detail_to_businessDetail'");
        target.rl_indent_detail_to_servic = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_indent_detail_to_servic, "field 'rl_indent_detail_to_servic'"),
                R.id.rl_indent_detail_to_servic, "field 'rl_indent_detail_to_servic'");
        target.ll_contacts_phone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_contacts_phone, "field 'll_contacts_phone'"),
                R.id.ll_contacts_phone, "field 'll_contacts_phone'");
        // gtl_base is what OrderDetailActivity.getTitleBar returns, so the title bar is only
        // available after this assignment has run.
        target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"),
                R.id.gtl_base, "field 'gtl_base'");
        // iv_rqCodeImg receives the QR bitmap that showOrderDetail builds when the order status is
        // "40" and rqCodeContent is not empty.
        target.iv_rqCodeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rqCodeImg, "field 'iv_rqCodeImg'"),
                R.id.iv_rqCodeImg, "field 'iv_rqCodeImg'");
        target.tv_service_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_number, "field 'tv_service_number'"),
                R.id.tv_service_number, "field 'tv_service_number'");
        target.iv_business_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_business_icon, "field 'iv_business_icon'"),
                R.id.iv_business_icon, "field 'iv_business_icon'");
        // tv_business_arrow is cast to ImageView, matching its declared type in the target.
        // showOrderDetail only toggles its visibility.
        target.tv_business_arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business_arrow, "field 'tv_business_arrow'"),
                R.id.tv_business_arrow, "field 'tv_business_arrow'");
        target.tv_insure_hint_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_insure_hint_text, "field 'tv_insure_hint_text'"),
                R.id.tv_insure_hint_text, "field 'tv_insure_hint_text'");
        // This is the last lookup. psl_order_detail is the layout the activity switches between
        // loading, content and error, so a failure at any earlier field leaves it unset.
        target.psl_order_detail = (PageStatusLayout) finder.castView((View) finder.findRequiredView(source, R.id.psl_order_detail, "field 'psl_order_detail'"),
                R.id.psl_order_detail, "field 'psl_order_detail'");
    }

    /**
     * Sets each field bound above back to null, in the same order, so the target keeps no view
     * references; the views themselves are not changed. Any target code that reads these fields
     * without a null check fails until bind runs again.
     */
    public void unbind(T target) {
        target.civ_insure_city = null;
        target.civ_insure_contact = null;
        target.civ_insure_service_shop = null;
        target.civ_insure_teamPurchase = null;
        target.tv_business_name = null;
        target.civ_insure_orderNo = null;
        target.civ_insure_orderTime = null;
        target.civ_insure_payModeName = null;
        target.civ_insure_deliveryName = null;
        target.civ_insure_orderPrice = null;
        target.civ_insure_orderDiscountPrice = null;
        target.civ_insure_payName = null;
        target.civ_insure_orderRealPrice = null;
        target.tv_order_orderStatusTxt = null;
        target.tv_service_name = null;
        target.iv_service_icon = null;
        target.tv_order_rqCodeContent = null;
        target.tv_service_price = null;
        target.rv_insure_item = null;
        target.ll_other_view = null;
        target.ll_insure_info = null;
        target.ll_qr_code = null;
        target.ll_navigation_line = null;
        target.ll_navigation = null;
        target.tv_address_name = null;
        target.tv_address_phone = null;
        target.tv_address_detail = null;
        target.rl_goods_view = null;
        target.civ_insure_invented_address = null;
        target.rl_insure_detail = null;
        target.tv_detail_last = null;
        target.tv_detail_before_last = null;
        target.rl_detail_menu = null;
        target.rl_indent_detail_to_businessDetail = null;
        target.rl_indent_detail_to_servic = null;
        target.ll_contacts_phone = null;
        target.gtl_base = null;
        target.iv_rqCodeImg = null;
        target.tv_service_number = null;
        target.iv_business_icon = null;
        target.tv_business_arrow = null;
        target.tv_insure_hint_text = null;
        // This is the last field, matching the last lookup in bind. A field added to bind also
        // needs a line here, or it keeps its view after unbind.
        target.psl_order_detail = null;
    }
}
