/*
 * Shows a confirmation dialog with the SALI and commercial amounts and a total, and on submit
 * opens PayActivity for the given order number. The constructor inflates and binds the layout
 * before it wires the clicks, so the three setters work any time after construction. Each setter
 * leaves its view untouched when given null or empty text. Numbers are parsed as doubles and
 * passed through AppUtils.formatDoubleTrimmed before display.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.indent.PayActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CustomerItemView;

public class CheckInfoDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.civ_underwrite_SALI)
    CustomerItemView civ_underwrite_SALI;
    @Bind(R.id.civ_underwrite_commercial)
    CustomerItemView civ_underwrite_commercial;
    @Bind(R.id.civ_underwrite_allcost)
    TextView civ_underwrite_allcost;
    @Bind(R.id.civ_underwrite_cancel)
    TextView civ_underwrite_cancel;
    @Bind(R.id.civ_underwrite_submit)
    TextView civ_underwrite_submit;
    private Context context;
    String orderNo;

    /**
     * orderNo is kept only to be handed to PayActivity on submit. init must run before initEvent
     * because the listeners are set on fields that the binding fills in.
     */
    public CheckInfoDialog(Context context, String orderNo) {
        super(context, R.style.TMBJDialog);
        this.context = context;
        this.orderNo = orderNo;
        init();
        initEvent();
    }

    /**
     * Binding runs on the inflated view before setContentView, so the fields are usable as soon as
     * the constructor returns.
     */
    private void init() {
        View view = View.inflate(context, R.layout.layout_check_info, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    private void initEvent() {
        civ_underwrite_cancel.setOnClickListener(this);
        civ_underwrite_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_underwrite_cancel:
                dismiss();
                break;
            // Starts PayActivity with the stored order number and an orderType extra of the string
            // "0", then closes the dialog. The context passed in must be able to start activities.
            case R.id.civ_underwrite_submit:
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("orderType", "0");
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    /**
     * Null or empty input is ignored. Non-empty text that is not a number makes Double.valueOf
     * throw NumberFormatException, so the value must be numeric, such as "1200.5".
     */
    public void setCommercial(String commercial) {
        if (!TextUtils.isEmpty(commercial)) {
            civ_underwrite_commercial.setContent(AppUtils.formatDoubleTrimmed(Double.valueOf(commercial)));
        }
    }

    public void setSALIContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            civ_underwrite_SALI.setContent(AppUtils.formatDoubleTrimmed(Double.valueOf(content)));
        }
    }

    /**
     * Shows a fixed label followed by the ￥ sign and the formatted amount. For example, "350" is
     * parsed to 350.0 before it is formatted.
     */
    public void setTotalPrice(String totalPrice) {
        if (!TextUtils.isEmpty(totalPrice)) civ_underwrite_allcost.setText("保额总费：￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(totalPrice)));
    }
}
