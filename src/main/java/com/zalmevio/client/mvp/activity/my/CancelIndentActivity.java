/*
 * Screen for cancelling an order. The user picks either a fixed "no longer need this service"
 * reason through a checkbox or a free-text reason in the custom reason view, and the confirm
 * button sends the order number with the chosen text to CancelOrderPresenter. onCreate reads the
 * orderNo extra, sets up the reason view with a 50-character count, and only then attaches
 * listeners, so the bound fields must already be filled by super.onCreate. The presenter reports
 * back through onActionResult, which shows the message and closes the screen.
 */
package com.zalmevio.client.mvp.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.contract.ErrorContract;
import com.zalmevio.client.mvp.presenter.CancelOrderPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.MutiLineEditText;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * 类描述：取消订单页面
 */
public class CancelIndentActivity extends BaseTitleActivity implements View.OnClickListener, ErrorContract.View2 {

    @Bind(R.id.gtl_base) GenericTitleLayout gtl_base;
    @Bind(R.id.mlet_reason) protected MutiLineEditText mlet_reason;// 其他原因的自定义view
    @Bind(R.id.cancel_rb_pause) CheckBox cancel_rb_pause;
    @Bind(R.id.btn_sure_cancel) Button btn_sure_cancel;
    private String orderNo;

    /**
     * The two listeners keep the reasons mutually exclusive: checking one unchecks the other, and
     * unchecking one checks the other, so after any toggle exactly one reason is selected.
     */
    private void bindListeners() {
        mlet_reason.setOnRbClickListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mlet_reason.setCheck(true);
                    cancel_rb_pause.setChecked(false);
                }else{
                    mlet_reason.setCheck(false);
                    cancel_rb_pause.setChecked(true);
                }
            }
        });

        cancel_rb_pause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mlet_reason.setCheck(false);
                    cancel_rb_pause.setChecked(true);
                }else{
                    mlet_reason.setCheck(true);
                    cancel_rb_pause.setChecked(false);
                }
            }
        });
        // 确认取消按钮的点击事件
        btn_sure_cancel.setOnClickListener(this);
    }

    protected CancelOrderPresenter newPresenter() {
        return new CancelOrderPresenter();
    }


    /**
     * Whatever text the presenter returns is toasted and the screen is then closed.
     */
    @Override
    public void onActionResult(String info) {
        AppUtils.showShortToast(info);
        finish();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_cancel_indent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * The cast of presenter holds because createPresenter returns a CancelOrderPresenter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure_cancel:
                // The fixed reason wins whenever its checkbox is checked. Otherwise the custom
                // reason is sent only if it is selected and non-empty; an empty custom reason
                // shows a prompt instead. If neither reason is selected, the tap does nothing.
                if (cancel_rb_pause.isChecked()) {
                    ((CancelOrderPresenter) presenter).cancelOrder(orderNo, "我已不需要此服务了");
                }else{
                    if(mlet_reason.isCheck()){
                        if (mlet_reason.getContentLength() > 0) {
                            ((CancelOrderPresenter) presenter).cancelOrder(orderNo, mlet_reason.getContent());
                        } else {
                            AppUtils.showShortToast("亲,请输入具体原因哦!");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderNo is null when the launching intent lacks the extra, and it is passed to
        // cancelOrder as is.
        orderNo = getIntent().getStringExtra("orderNo");
        setTitleCenter("取消订单");
        {
            mlet_reason.setContentTitle("其他原因");
            mlet_reason.setHintText("请输入具体原因");
            // The same limit goes to the reason view twice, once as the text "50" and once as an
            // int.
            int textcount = 50;
            mlet_reason.setTextCount(textcount+"");
            mlet_reason.setCount(textcount);
            // A color resource id is passed here, not a resolved color value.
            mlet_reason.setEtBackgroundColor(R.color.white);

        }
        bindListeners();
    }
}
