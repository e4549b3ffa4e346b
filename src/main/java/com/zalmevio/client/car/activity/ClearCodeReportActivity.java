/*
 * Shows the cleared and failed fault codes of one report, fetched by the reportId extra when the
 * view is built. A successful detail message fills the two lists, rebuilds allCodes with the
 * successes before the failures, and hands it to a ClearReportAdapter; a failed one shows the
 * empty view and a toast. The footer notice appears only when some codes failed. A share screen
 * opens on its own when at least one code was cleared, unless the position extra equals the report
 * label. Back and the left button both go to MyCarReportActivity and close this screen.
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.car.adapter.ClearReportAdapter;
import com.zalmevio.client.car.bean.CleanCode;
import com.zalmevio.client.car.bean.ClearCode;
import com.zalmevio.client.car.bean.YJQMModel;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

/**
 * 清码报告
 */
public class ClearCodeReportActivity extends BaseClearCodeActivity {

    /**
     * Static, so its value carries over between instances; ClearCodeActivity sets it to YJQM
     * before it opens this screen.
     */
    public static String skipType = "yjqm";
    public static final String YJQM = "yjqm";
    public static final String QMBG = "qmbg";

    private ClearReportAdapter adapter;
    private List<ClearCode> successCode;
    private List<ClearCode> failCode;
    private View footer;



    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS:
                getTestDetailSuccess(msg);
                break;
            case MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_FAIL:
                getTestDetailFail(msg);
                break;
        }
    }

    private void getTestDetailFail(Message msg) {
        addEmptyView();
        dismissLoadingDialog();
        if (msg.obj != null) {
            showToast((String) msg.obj);
        } else {
            // Falls back to a fixed string when the failure message carries no text.
            showToast(getString(R.string.data_fail));
        }
    }

    private void getTestDetailSuccess(Message msg) {
        setPageStatus(3);
        dismissLoadingDialog();
        initAdapter(msg, MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS);
    }

    @Override
    protected void initView() {
        super.initView();
        footer = View.inflate(mContext, R.layout.view_rl_clear_notify, null);
        setEmptyText("您的爱车当前很健康，不需要清理~");
        setTitle("清码报告");
        setRightIcon(R.mipmap.share);
        int count = lv_clear_report.getFooterViewsCount();
        // The footer is added only if the list has none yet, so a repeated initView does not stack
        // footers.
        if (count < 1){
            lv_clear_report.addFooterView(footer);
        }
        // The result comes back as GET_EXAMINATION_DETAIL_SUCCESS or GET_EXAMINATION_DETAIL_FAIL
        // in handleStateMessage.
        mLogic.examinationDetail(getIntent().getStringExtra("reportId"), 1);
    }

    @Override
    protected void initData() {
        super.initData();
        // The lists are created lazily; initAdapter calls this method too, so they exist even when
        // data arrives first.
        if (failCode == null) {
            failCode = new ArrayList<>();
        }
        if (successCode == null) {
            successCode = new ArrayList<>();
        }
    }

    @Override
    protected void onLeftClick() {
        super.onLeftClick();
        backPress();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The share text embeds the count of cleared codes; for example, 3 cleared codes put the
        // number 3 into the message.
        if (successCode != null) {
            Intent intent = new Intent(mContext, ShareActivity.class);
            intent.putExtra("location", 9);
            intent.putExtra("share_data", "今天使用擎天助成功清除了爱车" + successCode.size() + "个故障码，有了擎天助再也不用担心爱车安全咯！");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPress();
    }

    /**
     * Both back paths open MyCarReportActivity with an empty Bundle and then finish this screen.
     */
    private void backPress() {
        goTo(ClearCodeReportActivity.this, MyCarReportActivity.class, new Bundle());
        finish();
    }

    private void initAdapter(Message msg, int what) {
        // Expects msg.obj to be a YJQMModel whose data is not null.
        YJQMModel yjqm = (YJQMModel) msg.obj;
        CleanCode data = yjqm.getData();
        initData();
        // New codes are appended to successCode and failCode, while allCodes is cleared and
        // rebuilt below.
        if (data.getClearSuccessCode() != null) {
            successCode.addAll(data.getClearSuccessCode());
        }
        if (data.getClearFailCode() != null) {
            failCode.addAll(data.getClearFailCode());
        }
        if (successCode != null && failCode != null) {
            allCodes.clear();
            if (!"车辆报告".equals(getIntent().getStringExtra("position"))){
                if (successCode != null && successCode.size() > 0) {
                    showShareDialog();
                }
            }

            View footer_view = footer.findViewById(R.id.rl_clear_report);
            if (failCode.size() > 0) {
                footer_view.setVisibility(View.VISIBLE);
            } else {
                footer_view.setVisibility(View.GONE);
            }

            // Cleared codes come first and failed ones after them; for example, 2 cleared and 1
            // failed give 3 rows with the failure last.
            allCodes.addAll(successCode);
            allCodes.addAll(failCode);

            if (allCodes != null && allCodes.size() > 0) {

                // The button is set from skipType only for OBDMessage.YJQM_SEND_TO_SERVER_SUCCESS. With codes present it
                // otherwise keeps its state, and an empty list always hides it.
                if (what == MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_SUCCESS) {
                    if (skipType.equals(QMBG)) {
                        btn_clear_all.setVisibility(View.VISIBLE);
                    } else {
                        btn_clear_all.setVisibility(View.GONE);
                    }
                }

            } else {
                btn_clear_all.setVisibility(View.GONE);
            }

            // The adapter is created once around allCodes and successCode; later calls only notify
            // it, which relies on allCodes staying the same list object.
            if (adapter == null) {
                adapter = new ClearReportAdapter(allCodes, mContext, "clear_report", successCode);
                lv_clear_report.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens ShareActivity01 with the count of cleared codes and a title, using a push-left
     * transition.
     */
    protected void showShareDialog() {
        if (successCode!=null){
            Intent intent = new Intent(mContext, ShareActivity01.class);
            intent.putExtra("content", "今天使用擎天助成功清除了爱车"+ successCode.size() +"个故障码，有了擎天助再也不用担心爱车安全咯！");
            intent.putExtra("title", "一键清码");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
