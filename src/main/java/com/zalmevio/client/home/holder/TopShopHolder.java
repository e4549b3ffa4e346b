/*
 * Fills a shop row from a ShopBean. refreshUI keeps the bean and its service list, passes the data
 * on to BaseShopHolder, then hides the recommend-business area. The overrides read the kept bean
 * to supply the service count, one or two service slots, and credit icons.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.view.View;

import com.zalmevio.client.base.BaseShopHolder;
import com.zalmevio.client.home.bean.BaseShopBean;
import com.zalmevio.client.home.bean.ShopBean;

import java.util.List;

/**
 * 顶级店铺条目holder
 */
public class TopShopHolder extends BaseShopHolder{
    private List<ShopBean.ServiceBean> services;
    private ShopBean mShopBean;
    public TopShopHolder(Activity context, View rootView) {
        super(context, rootView);
    }


    @Override
    protected void refreshUI(BaseShopBean data) {
        // The cast requires that every item passed here is a ShopBean. The fields are set before
        // super.refreshUI, so any override below that runs during that call sees this bean.
        mShopBean = (ShopBean) data;
        services = mShopBean.services;
        super.refreshUI(data);
        ll_recommend_business.setVisibility(View.GONE);
    }



    @Override
    public void twoServices() {
        // Requires at least two services; both slots get visibility 0 (View.VISIBLE) along with
        // their names, prices, ids and remarks.
        ShopBean.ServiceBean bean1 = services.get(0);
        ShopBean.ServiceBean bean2 = services.get(1);
        setServiceInfo(0, 0, bean1.projectName, bean2.projectName,
                bean1.retailPrice, bean2.retailPrice,
                bean1.favorablePrice, bean2.favorablePrice,
                bean1.serviceInfoId, bean2.serviceInfoId,0,bean1.remarks,bean2.remarks
                );
    }

    @Override
    public void oneService() {
        ShopBean.ServiceBean bean1 = services.get(0);
        // The second slot is hidden with View.GONE and filled with empty strings and zero prices.
        setServiceInfo(0, View.GONE, bean1.projectName, "",
                bean1.retailPrice, 0,
                bean1.favorablePrice, 0,
                bean1.serviceInfoId, "",View.GONE,bean1.remarks,"");
    }


    @Override
    public int getServiceSize() {
        // A null service list counts as zero services.
        return services!=null?services.size():0;
    }

    @Override
    public void dueWithCredits() {
        List<ShopBean.Credits> credits = mShopBean.credits;
        if(credits == null || credits.size() <=0){
            return;
        }
        // Only credits that have a colorCode add a shop-type icon.
        for (int i = 0; i < credits.size(); i++) {
            String colorCode = credits.get(i).colorCode;
            if(colorCode != null){
                addShopType(mContext, credits.get(i).icon);
            }
        }
    }
}
