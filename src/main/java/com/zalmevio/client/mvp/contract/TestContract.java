/*
 * Declares View2, which gets a CurrentTrajectoryBean, an Exam and a TestResult, plus two
 * no-argument callbacks, onTestError and onTestFailed.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.bean.LastExam;
import com.zalmevio.client.bean.TestResponse;

public interface TestContract {
    /**
     * Trajectory, last exam and test result come through three separate methods.
     */
    interface View2 extends TextCallback {
        void showTrajectory(CurrentTrajectory.CurrentTrajectoryBean body);

        void showLastExam(LastExam.Exam body);

        void showTestResult(TestResponse.TestResult body);

        /**
         * onTestError and onTestFailed both take nothing, so the view can tell them apart only by
         * which one is invoked.
         */
        void onTestError();

        void onTestFailed();
    }
}
