/*
 * Declares View2, which extends TextCallback and adds one callback taking a list of NewsType
 * beans.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.NewsTypeResponse;

import java.util.List;

public interface NewsTypeContract {
    interface View2 extends TextCallback {
        void showNewsTypes(List<NewsTypeResponse.NewsType> newsTypes);
    }
}
