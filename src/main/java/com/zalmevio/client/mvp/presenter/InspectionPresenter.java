package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.bean.LastExam;
import com.zalmevio.client.bean.TestResponse;
import com.zalmevio.client.mvp.contract.TestContract;

public class InspectionPresenter extends BasePresenter<TestContract.View2> {
    public void loadCurrentTrajectory(String carId) {
        httpData.getCurrentTrajectory(carId, new BaseSubscriber<CurrentTrajectory>(getView()) {
            @Override
            public void onSuccess(CurrentTrajectory response) {
                // isViewAttached() is checked first, so code is read only while it passes. A nonzero code
                // does nothing.
                if (isViewAttached() && response.code == 0) {
                    getView().showTrajectory(response.data);
                }
            }
        });
    }

    public void loadLastExamination(String carId) {
        httpData.getLastExamination(carId, new BaseSubscriber<LastExam>(getView()) {
            @Override
            public void onSuccess(LastExam response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showLastExam(response.data);
                }
            }
        });
    }

    /**
     * A nonzero code routes to onTestFailed(), not to an error message.
     */
    public void checkUpCar(String deviceId) {
        httpData.checkUpCar(deviceId, new BaseSubscriber<TestResponse>(getView()) {
            @Override
            public void onSuccess(TestResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showTestResult(response.data);
                } else {
                    getView().onTestFailed();
                }
            }

            @Override
            public void onErrorFinished() {
                // After the base error handling, the view gets onTestError(). This runs only while
                // isViewAttached() is true.
                super.onErrorFinished();

                if (!isViewAttached()) return;

                getView().onTestError();
            }
        });
    }
}
