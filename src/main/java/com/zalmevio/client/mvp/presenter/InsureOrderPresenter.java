/*
 * Fetches and saves the images attached to an insurance bill, keyed by billId, for an
 * InsureImgContract.View2. Both requests return early once the view has detached and act only on a
 * zero code; neither overrides onErrorFinished, so failed requests get no view call from this
 * class.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.InsureImgResponse;
import com.zalmevio.client.mvp.contract.InsureImgContract;

public class InsureOrderPresenter extends BasePresenter<InsureImgContract.View2> {

    /**
     * A non-zero code shows nothing, and the fetched data goes to showInsureImg() as received.
     */
    public void loadInsureOrderImg(String billId) {

        httpData.insureOrderImg(billId, new BaseSubscriber<InsureImgResponse>(getView()) {
            @Override
            public void onSuccess(InsureImgResponse response) {

                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showInsureImg(response.data);
                }
            }
        });
    }

    /**
     * The four image URLs are sent with the bill id; on a zero code the server's massage text goes
     * to onActionResult(), and other codes show nothing.
     */
    public void saveOrderImg(String billId, String idcardFrontImg, String idcardBackImg, String driveCardOriginalImg, String driveCardDuplicateImg) {

        httpData.saveOrderImg(billId, idcardFrontImg, idcardBackImg, driveCardOriginalImg, driveCardDuplicateImg, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().onActionResult(response.massage);
                }
            }
        });

    }
}
