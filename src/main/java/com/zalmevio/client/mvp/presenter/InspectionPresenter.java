package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.bean.LastExam;
import com.zalmevio.client.bean.TestResponse;
import com.zalmevio.client.mvp.contract.TestContract;

public class InspectionPresenter extends BasePresenter<TestContract.View2> {
    public void loadCurrentTrajectory(String carId) {
        httpData.getCurrentTrajectory(carId, new BaseSubscriber<CurrentTrajectory>(getData()) {
            @Override
            public void onSuccess(CurrentTrajectory response) {
                // hasData() is checked first, so code is read only while it passes. A nonzero code
                // does nothing.
                if (hasData() && response.code == 0) {
                    getData().showTrajectory(response.data);
                }
            }
        });
    }

    public void loadLastExamination(String carId) {
        httpData.getLastExamination(carId, new BaseSubscriber<LastExam>(getData()) {
            @Override
            public void onSuccess(LastExam response) {
                if (hasData() && response.code == 0) {
                    getData().showLastExam(response.data);
                }
            }
        });
    }

    /**
     * A nonzero code routes to onTestFailed(), not to an error message.
     */
    public void checkUpCar(String userId) {
        httpData.checkUpCar(userId, new BaseSubscriber<TestResponse>(getData()) {
            @Override
            public void onSuccess(TestResponse response) {
                if (!hasData()) return;

                if (response.code == 0) {
                    getData().showTestResult(response.data);
                } else {
                    getData().onTestFailed();
                }
            }

            @Override
            public void onErrorFinished() {
                // After the base error handling, the view gets onTestError(). This runs only while
                // hasData() is true.
                super.onErrorFinished();

                if (!hasData()) return;

                getData().onTestError();
            }
        });
    }
}
