/*
 * Shows the home service grid and turns a tap on each cell into navigation. bindData sets an
 * adapter built from the ServiceBean and registers the holder as the grid's item listener.
 * onItemClick dispatches on the cell position: two cells open fixed web pages in
 * GenericWebViewActivity, and the others start ServiceActivity with a service type.
 * updateLastVisible relies on bindData having created the adapter first.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.ServiceBean;
import com.zalmevio.client.mvp.activity.home.ServiceActivity;
import com.zalmevio.client.mvp.activity.webview.GenericWebViewActivity;
import com.zalmevio.client.mvp.adapter.ServiceGvAdapter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.GridViewInScrollView;

public class HomeServiceHolder extends BaseItemView<ServiceBean> implements AdapterView.OnItemClickListener {
    @Bind(R.id.gv_service)
    protected GridViewInScrollView gv_service;

    /**
     * Created in bindData and null before the first bind.
     */
    private ServiceGvAdapter adapter;

    public HomeServiceHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // With parent as root, the grid layout is attached to parent and parent is returned, so
        // the grid is found inside it.
        View view = View.inflate(activity, R.layout.layout_grid_service, parent);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(ServiceBean serviceBean) {
        // A transparent selector keeps the grid from drawing its default highlight on press.
        gv_service.setSelector(new ColorDrawable(0));
        gv_service.setOnItemClickListener(this);
        adapter = new ServiceGvAdapter(activity, serviceBean);
        gv_service.setAdapter(adapter);
    }

    public void updateLastVisible(boolean isVisiable) {
        // Requires an earlier bindData, since that is the only place adapter is assigned.
        adapter.setLastVisiable(isVisiable);
        // The notification makes the grid redraw its cells with the changed flag.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent serviceActivityIntent;
        // Positions are fixed: 0 and 7 open web pages, and 1 to 6 start ServiceActivity with a
        // "serviceType" extra, so position 4 passes "baoyang". Any other position does nothing.
        // The mapping relies on the adapter listing its cells in this order.
        switch (position) {
            case 0://保险
                b_2.a(activity, "insurance");
                String insuranceHomeUrl = "https://wx5.vendor.example/weixin/app/v2/3/insIntro";
                // User parameters are appended before device parameters; only this page receives
                // the user parameters.
                insuranceHomeUrl = WebUrlLauncher.appendUserParams(insuranceHomeUrl, activity);
                insuranceHomeUrl = WebUrlLauncher.appendDeviceParams(insuranceHomeUrl, activity);
                openWebUrl(insuranceHomeUrl);
                break;
            case 1://洗车
                b_2.a(activity, "carWash");
                serviceActivityIntent = new Intent(activity, ServiceActivity.class);
                serviceActivityIntent.putExtra("serviceType", "xiche");
                AppUtils.startActivityWithAnim(activity, serviceActivityIntent);
                break;
            case 2://美容
                b_2.a(activity, "beauty");
                serviceActivityIntent = new Intent(activity, ServiceActivity.class);
                serviceActivityIntent.putExtra("serviceType", "meirong");
                AppUtils.startActivityWithAnim(activity, serviceActivityIntent);
                break;
            case 3://装潢
                b_2.a(activity, "decorate");
                serviceActivityIntent = new Intent(activity, ServiceActivity.class);
                serviceActivityIntent.putExtra("serviceType", "zhuanghuang");
                AppUtils.startActivityWithAnim(activity, serviceActivityIntent);
                break;
            case 4://保养
                b_2.a(activity, "baoyang");
                serviceActivityIntent = new Intent(activity, ServiceActivity.class);
                serviceActivityIntent.putExtra("serviceType", "baoyang");
                AppUtils.startActivityWithAnim(activity, serviceActivityIntent);
                break;
            case 5://维修
                b_2.a(activity, "maintenance");
                serviceActivityIntent = new Intent(activity, ServiceActivity.class);
                serviceActivityIntent.putExtra("serviceType", "weixiu");
                AppUtils.startActivityWithAnim(activity, serviceActivityIntent);
                break;
            case 6://救援
                b_2.a(activity, "help");
                serviceActivityIntent = new Intent(activity, ServiceActivity.class);
                serviceActivityIntent.putExtra("serviceType", "jiuyuan");
                AppUtils.startActivityWithAnim(activity, serviceActivityIntent);
                break;
            case 7://车务
                // Only device parameters are added here, unlike the insurance page.
                String bidUrl = "https://wx5.vendor.example/weixin/app/v2/31/carNJ";
                bidUrl = WebUrlLauncher.appendDeviceParams(bidUrl, activity);
                openWebUrl(bidUrl);
                break;
        }
    }

    /**
     * Both web destinations go through this method and pass the URL in the "web_url" extra.
     */
    private void openWebUrl(String weburl) {
        Intent intent = new Intent(activity, GenericWebViewActivity.class);
        intent.putExtra("web_url", weburl);
        AppUtils.startActivityWithAnim(activity, intent);
    }
}
