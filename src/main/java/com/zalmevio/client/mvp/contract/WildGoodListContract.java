/*
 * Declares View2, whose callback accepts a list of Goods or of any Goods subtype, so the
 * implementer can read items as Goods but cannot add Goods to it.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.GoodListResponse;

import java.util.List;

public interface WildGoodListContract {
    interface View2 extends TextCallback {

        void showGoodList(List<? extends GoodListResponse.Goods> lists);
    }
}
