/*
 * Declares View2, which extends TextCallback and adds one callback for a list of TestReportBean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.TestReportBean;

import java.util.List;

public interface TestReportListContract {
    interface View2 extends TextCallback {
        void showTestReports(List<TestReportBean> testReportBeans);
    }
}
