/*
 * Summary of one check-up report: car image, plate, report and examination ids, score, page, type,
 * trouble codes and a typeStr label.
 */
package com.zalmevio.client.bean;

import com.zalmevio.client.bean.TestResponse.TestResult.GZCode;

import java.io.Serializable;
import java.util.ArrayList;

public class TestReportBean implements Serializable {
    /**
     * reportId : I1749849106410290b5dd54925d7daf29
     * examinationId : 245958
     * desc : 故障项检测结果
     * clearCode : 1
     * createDate : 15:10
     * score : 10
     * pageNum : 1
     * type : 1
     * troubleCodeInfo : [{"troubleCode":"","troubleCodeId":""},{"troubleCode":"","troubleCodeId":""},{"troubleCode":"","troubleCodeId":""},{"troubleCode":"","troubleCodeId":""},{"troubleCode":"","troubleCodeId":""}]
     */

    public String carImgUrl;
    public String plateNumber;
    public String reportId;
    /**
     * examinationId is an int; the sample value is 245958.
     */
    public int examinationId;
    public String desc;
    public boolean clearCode;
    public String createDate;
    public int score;
    public int pageNum;
    public int type;
    /**
     * Reuses TestResponse's GZCode, which pairs each troubleCode with its id; because the field is
     * declared as ArrayList, only ArrayList instances can be assigned to it.
     */
    public ArrayList<GZCode> troubleCodeInfo;
    public String typeStr;//扩展字段用来存 今日体检 近期体检

}
