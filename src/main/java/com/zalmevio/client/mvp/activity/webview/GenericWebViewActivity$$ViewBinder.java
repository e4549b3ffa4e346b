/*
 * Connects the four view fields of a GenericWebViewActivity to views in its layout by resource id,
 * and clears them again. bind looks up each id with findRequiredView, passing the field
 * description for its error message, and casts the view to the field's type. unbind sets each
 * field back to null.
 */
package com.zalmevio.client.mvp.activity.webview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class GenericWebViewActivity$$ViewBinder<T extends GenericWebViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Resource ids need not match field names: wv_generic fills wv_service and srl_generic_wv
        // fills srl_service_wv.
        target.wv_service = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_generic, "field 'wv_service'"), R.id.wv_generic, "field 'wv_service'");
        target.srl_service_wv = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_generic_wv, "field 'srl_service_wv'"), R.id.srl_generic_wv, "field 'srl_service_wv'");
        target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
        target.psl_generic_wv = (PageStatusLayout) finder.castView((View) finder.findRequiredView(source, R.id.psl_generic_wv, "field 'psl_generic_wv'"), R.id.psl_generic_wv, "field 'psl_generic_wv'");

    }

    @Override
    public void unbind(T target) {
        target.wv_service = null;
        target.srl_service_wv = null;
        target.gtl_base = null;
        target.psl_generic_wv = null;
    }

}
