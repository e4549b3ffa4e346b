/*
 * Fetches the list of news types and passes its data to the view.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.NewsTypeResponse;
import com.zalmevio.client.mvp.contract.NewsTypeContract;

public class NewsTypePresenter extends BasePresenter<NewsTypeContract.View2> {
    /**
     * 获取新闻类别列表
     */
    public void loadNewsTypes() {
        httpData.getNewsTypeList(new BaseSubscriber<NewsTypeResponse>(getView()) {
            @Override
            public void onSuccess(NewsTypeResponse response) {
                // The response code is not checked, so data from any reply reaches showNewsTypes
                // while a view is attached.
                if (isViewAttached()) {
                    getView().showNewsTypes(response.data);
                }
            }
        });
    }
}
