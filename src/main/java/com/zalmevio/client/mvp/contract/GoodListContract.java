/*
 * Declares View2, whose one callback takes a list of Goods; WildGoodListContract accepts a list of
 * any Goods subtype instead.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.GoodListResponse;

import java.util.List;

public interface GoodListContract {
    interface View2 extends TextCallback {
        void showGoodList(List<GoodListResponse.Goods> list);
    }
}
