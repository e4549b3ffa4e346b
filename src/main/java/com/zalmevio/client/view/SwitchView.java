/*
 * A titled row with a check box and a hint message, built by inflating view_custom_switch directly
 * into this layout and binding its views with ButterKnife. Check changes flow from the check box
 * to onCheckedChanged and on to the CallBack set through setCallBack. The remaining methods read
 * or restyle the title, hint and check box.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SwitchView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.switch_title)
    TextView switch_title;
    @Bind(R.id.switch_no_data_message)
    TextView switch_no_data_message;
    @Bind(R.id.switch_state)
    CheckBox switch_state;

    private View mView;
    private Context mContext;
    public SwitchView.CallBack callBack;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with defStyleAttr 0. The listener is attached only after
     * initView because the bound fields are null until ButterKnife.bind runs.
     */
    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
        switch_state.setOnCheckedChangeListener(this);
    }

    private void initView() {
        mView = View.inflate(mContext, R.layout.view_custom_switch, this);
        ButterKnife.bind(this);
    }

    public String getHintMessage() {
        return switch_no_data_message.getText().toString().trim();
    }

    public String getTitle() {
        return switch_title.getText().toString().trim();
    }

    /**
     * With no callback set, the change is dropped. setSwitchState also arrives here when it
     * changes the checked state, since CheckBox notifies its listener on programmatic changes too.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (callBack != null)
            callBack.checkState(isChecked);
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; setHintMessageDisplay
     * works the same way.
     */
    public void setCheckDisplay(int display) {
        switch_state.setVisibility(display);
    }

    public void setHintMessaage(String hintMessaage) {
        switch_no_data_message.setText(hintMessaage);
    }

    public void setHintMessageColor(int color) {
        switch_no_data_message.setTextColor(color);
    }

    public void setHintMessageDisplay(int display) {
        switch_no_data_message.setVisibility(display);
    }

    public void setHintMessageSize(int size) {
        switch_no_data_message.setTextSize(size);
    }

    public void setSwitchState(boolean open) {
        switch_state.setChecked(open);
    }

    public void setTitle(String title) {
        switch_title.setText(title);
    }

    public void setTitleColor(int color) {
        switch_title.setTextColor(color);
    }

    public void setTitleSize(int size) {
        switch_title.setTextSize(size);
    }

    public boolean switchIsOpen() {
        return switch_state.isChecked();
    }

    public interface CallBack {
        void checkState(boolean status);
    }
}
