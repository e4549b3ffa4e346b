/*
 * Shows a grid of home-page service categories. Tapping one opens a web page for that service. The
 * grid is bound in the constructor, but setData must be called to attach the adapter and click
 * listener, because refreshUI does nothing. A tap builds the page URL from the grid position and
 * the saved default car id, then opens it in ServiceWebViewActivity.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.config.ApiURL;
import com.zalmevio.client.mvp.adapter.ServiceGvAdapter;
import com.zalmevio.client.view.GridViewInScrollView;
import com.zalmevio.client.webview.ServiceWebViewActivity;
import com.zalmevio.lib.tools.SPUtils;

/**
 * 首页分类holder
 *
 */
public class HomeServiceHolder extends BaseRecyclerHolder<String> implements AdapterView.OnItemClickListener {
    @Bind(R.id.gv_service)
    protected GridViewInScrollView gv_service;

    public HomeServiceHolder(Activity context, View view) {
        super(view, context);
        ButterKnife.bind(this, view);
    }

    /**
     * The grid content comes only from setData, not from this refresh.
     */
    @Override
    protected void refreshUI(String data) {

    }

    /**
     * The services and ids arrays go to the adapter. The click handling expects them to be ordered
     * to match positions 0 to 7.
     */
    public void setData(String[] services, int[] ids) {
        /**解决 gridView 点击闪烁问题*/
        gv_service.setSelector(new ColorDrawable(0));
        gv_service.setOnItemClickListener(this);
        gv_service.setAdapter(new ServiceGvAdapter(mContext, services, ids));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The car id is read from saved preferences on each tap, so it reflects the current
        // default car.
        String url = "";
        String carId = SPUtils.getString("default_car_id");
        // Each position maps to fixed arguments for getH5Method. Positions 2 to 5 and 7 share the
        // "carservice" method and differ only in the second argument.
        switch (position) {
            case 0:
                url = ApiURL.getH5Method("insIntro", "", mContext, carId);
                break;
            case 1:
                url = ApiURL.getH5Method("xiche", "", mContext, carId);
                break;
            case 2:
                url = ApiURL.getH5Method("carservice", "meirong", mContext, carId);
                break;
            case 3:
                url = ApiURL.getH5Method("carservice", "baoyang", mContext, carId);
                break;
            case 4:
                url = ApiURL.getH5Method("carservice", "weixiu", mContext, carId);
                break;
            case 5:
                url = ApiURL.getH5Method("carservice", "zhuanghuang", mContext, carId);
                break;
            case 6:
                url = ApiURL.getH5Method("jiuyuan", "", mContext, carId);
                break;
            case 7:
                url = ApiURL.getH5Method("carservice", "xczuoye", mContext, carId);
                break;
            default:
                break;
        }
        goToServiceWebView(url);
    }

    /**
     * 打开商城H5页面
     *
     * @param url
     */
    private void goToServiceWebView(String url) {
        // The URL is passed under the "service_url" extra.
        Intent intent = new Intent(mContext, ServiceWebViewActivity.class);
        intent.putExtra("service_url", url);
        mContext.startActivity(intent);
    }
}
