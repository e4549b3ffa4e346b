/*
 * Wraps a list of TestReportBean reports.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class TestReportResponse extends Base {

    public List<TestReportBean> data;
}
