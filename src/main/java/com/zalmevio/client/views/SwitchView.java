/*
 * Combines a title, a hint message and a checkbox into one switch row and passes the checkbox's
 * state changes to an optional CallBack. All three constructors end in the three-argument one,
 * which inflates and binds the layout and only then registers the listener. The setters write
 * straight through to the bound views; the getters read the shown text back, trimmed.
 */
package com.zalmevio.client.views;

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

public class SwitchView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener{

    private View mView;
    @Bind(R.id.switch_title)
    TextView switch_title;
    @Bind(R.id.switch_no_data_message)
    TextView switch_no_data_message;
    @Bind(R.id.switch_state)
    CheckBox switch_state;

    private Context mContext;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

        // Must come after initView, since switch_state is null until ButterKnife binds it.
        switch_state.setOnCheckedChangeListener(this);
    }

    private void initView(){
        // With this as the root, the layout is attached to this view and inflate returns this
        // view, so mView refers to this.
        mView = View.inflate(mContext, R.layout.view_custom_switch, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title){
        switch_title.setText(title);
    }

    public String getTitle(){
        return switch_title.getText().toString().trim();
    }

    public void setTitleColor(int color){
        switch_title.setTextColor(color);
    }

    public void setTitleSize(int size){
        // TextView.setTextSize(float) reads the value as scaled pixels, so size is in sp;
        // setHintMessageSize works the same way.
        switch_title.setTextSize(size);
    }

    public void setHintMessaage(String message){
        switch_no_data_message.setText(message);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; setCheckDisplay takes the same values.
     */
    public void setHintMessageDisplay(int visibility){
        switch_no_data_message.setVisibility(visibility);
    }

    public void setHintMessageColor(int color){
        switch_no_data_message.setTextColor(color);
    }

    public void setHintMessageSize(int size){
        switch_no_data_message.setTextSize(size);
    }

    public String getHintMessage(){
        return switch_no_data_message.getText().toString().trim();
    }

    public boolean switchIsOpen(){
        return switch_state.isChecked();
    }

    /**
     * If state differs from the current one, CompoundButton calls onCheckedChanged, so the
     * callback also fires for this change made in code.
     */
    public void setSwitchState(boolean state){
        switch_state.setChecked(state);
    }

    public void setCheckDisplay(int visibility){
        switch_state.setVisibility(visibility);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no callback set, state changes are simply dropped.
        if(callBack != null){
            callBack.checkState(isChecked);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;
    public interface CallBack{
        public void checkState(boolean isChecked);
    }
}
