/*
 * Declares View2, whose one callback takes a list of ShopBean under the parameter name forRent.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.ShopBean;

import java.util.List;

public interface ShopListContract {
    interface View2 extends TextCallback {
        void showShops(List<ShopBean> forRent);
    }
}
