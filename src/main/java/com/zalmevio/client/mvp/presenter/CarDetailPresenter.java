/*
 * Requests a car's detail and a page of goods through the shared httpData and passes zero-code
 * results to the attached CarGoodsContract.View2. Each request gets its own BaseSubscriber built
 * from the current view, and every view call is guarded by isViewAttached(), so replies that
 * arrive after the view detaches are dropped.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarDetailResponse;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.contract.CarGoodsContract;

public class CarDetailPresenter extends BasePresenter<CarGoodsContract.View2> {

    /**
     * Loads one car's detail; it is shown only for a zero code while isViewAttached() holds.
     */
    public void loadCarDetail(String carId) {
        httpData.findCarDetail(carId, new BaseSubscriber<CarDetailResponse>(getView()) {
            @Override
            public void onSuccess(CarDetailResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showCar(response.data);
                }
            }
        });
    }

    /**
     * A non-zero code leaves the view untouched; only the onErrorFinished path reaches the view,
     * hiding loading after the base handling has run.
     */
    public void loadGoods(String categoryId, String activityId, int pageNum, int pageSize) {

        // The first two arguments are categoryId and activityId; the remaining filters are sent as
        // null.
        httpData.getGoodList(categoryId, activityId, null, null, null, null, pageNum, pageSize, new BaseSubscriber<GoodListResponse>(getView()) {
            @Override
            public void onSuccess(GoodListResponse response) {

                if (isViewAttached() && response.code == 0) {
                    getView().showGoods(response.data);
                }

            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });

    }
}
