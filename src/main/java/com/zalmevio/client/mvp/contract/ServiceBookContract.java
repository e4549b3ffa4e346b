/*
 * Declares View2, which receives customer info, a service type bean and a shop list through
 * separate callbacks, plus hideLoading and onServiceTypesLoadFailed without arguments;
 * showServiceType and showShops match ServiceShopContract.View2.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CustomerInfo;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopBean;

import java.util.List;

public interface ServiceBookContract {
    interface View2 extends TextCallback {
        void showCustomerInfo(CustomerInfo.CustomerInfoBean customerInfoBean);

        void showServiceType(ServiceTypeResponse.ServiceTypeBean serviceTypeBean);

        void showShops(List<ShopBean> shopBeans);

        void hideLoading();

        void onServiceTypesLoadFailed();
    }
}
