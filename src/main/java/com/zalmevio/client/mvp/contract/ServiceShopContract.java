/*
 * Declares View2, which receives a ServiceTypeBean and a list of ShopBean through two callbacks,
 * plus onLoadFailed with no argument.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopBean;

import java.util.List;

public interface ServiceShopContract {
    interface View2 extends TextCallback {
        void showServiceType(ServiceTypeResponse.ServiceTypeBean serviceTypeBean);

        void showShops(List<ShopBean> shopBeans);

        void onLoadFailed();
    }
}
