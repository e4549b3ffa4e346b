/*
 * Edits a car passed in through the car_bean extra and saves it through IUserLogic.updateCar.
 * initView fills the form from that Car, and initEvent wires the city-abbreviation picker and the
 * fuel-type popup. The abbreviation comes back through onActivityResult, and the fuel type is
 * chosen from four popup entries that route through onClick. The save button in the title bar
 * validates the form, writes the fields back into the same Car object and sends it. The update
 * result arrives as a state message that either closes the screen or shows a failure toast.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.InputTransformationMethod;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.golo.activity.FindNotVINActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.views.ModifyCarItem;
import com.zalmevio.client.views.dialog.HelpDialog;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.config.MessageStates;

/**
 * 修改车辆信息
 * 
 */
public class ModifyCarInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * The same Car object read from the intent is changed in place on save and then sent to
     * updateCar.
     */
    Car model = null;
    IUserLogic mUserLogic;
    HelpDialog mHelp;
    @Bind(R.id.modify_car_cx)
    CarItemView modify_car_cx;
    @Bind(R.id.modify_car_pl)
    CarItemView modify_car_pl;
    @Bind(R.id.modify_car_cphm)
    EditText modify_car_cphm;
    @Bind(R.id.modify_car_city_jc)
    TextView modify_car_city_jc;
    @Bind(R.id.modify_car_ryxh)
    EditText modify_car_ryxh;

    @Bind(R.id.modify_carinfo_lc)
    ModifyCarItem modify_carinfo_lc;
    @Bind(R.id.modify_carinfo_fdjh)
    ModifyCarItem modify_carinfo_fdjh;
    @Bind(R.id.modify_carinfo_cjh)
    ModifyCarItem modify_carinfo_cjh;

    /**
     * Anchor view below which the fuel-type popup drops down.
     */
    View modify_car_info_rl;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UserMessage.UPDATE_CAR_SUCCESS://修改成功
                // On success the server's message text is shown and the screen finishes; on
                // failure the form stays open for another try.
                Base base = (Base) message.obj;
                showToast(base.getMassage());
                finish();
                break;
            case MessageStates.UserMessage.UPDATE_CAR_FAIL://修改失败
                showToast("修改失败！");
                break;
        }

    }

    /**
     * Kept so that showRYXH can dismiss the popup opened by the most recent arrow click.
     */
    private PopupWindow popupWindow;

    void initView() {
        model = (Car) getIntent().getSerializableExtra("car_bean");
        modify_car_cx.setTitle(getString(R.string.activity_carinfo_cx));
        modify_car_cx.setHide(View.INVISIBLE);

        modify_car_pl.setTitle(getString(R.string.activity_carinfo_pl));
        modify_car_pl.setHide(View.INVISIBLE);

        modify_car_cphm.setTransformationMethod(new InputTransformationMethod());

        modify_carinfo_lc.showHint();
        modify_carinfo_lc.hideHelpIcon();
        modify_carinfo_lc.setColorContent(getResources().getColor(R.color.qtz_blue_bg));

        modify_carinfo_fdjh.setCallback(new ModifyCarItem.Callback() {
            @Override
            public void onHelp() {
                guideFdjh();
            }
        });

        modify_carinfo_cjh.showHint();
        modify_carinfo_cjh.setCallback(new ModifyCarItem.Callback() {
            @Override
            public void onHelp() {
                guideCjh();
            }
        });

        modify_car_info_rl = findViewById(R.id.modify_car_info_rl);
        if (model != null) {
            modify_car_cx.setContent(
                    model.getTypeSeries() + "-" + model.getModelName(), R.color.gray);
            modify_car_pl.setContent(model.getTypeName(), R.color.gray);
            // The plate is split after its first character: for a plate A12345, A goes into the
            // abbreviation view and 12345 into the editable field.
            modify_car_city_jc.setText(model.getPlateNumber().substring(0, 1));
            modify_car_cphm.setText(model.getPlateNumber().substring(1));
            modify_car_ryxh.setText(model.getFuelType());

            modify_carinfo_lc.setContent(model.getMileage());
            modify_carinfo_fdjh.setContent(model.getFdjNo());
            modify_carinfo_cjh.setContent(model.getVin());
        }
    }

    protected void guideFdjh() {
        mHelp = new HelpDialog(this);
        mHelp.setTitle(getString(R.string.add_car_title_engine) + "可在行驶证中查找");
        // The help dialog's close callback only dismisses it; the form is left unchanged.
        mHelp.setImage(R.mipmap.fdjh);
        mHelp.setCallback(new HelpDialog.Callback() {
            @Override
            public void onClose() {
                mHelp.dismiss();
            }
        });
        mHelp.show();
    }

    protected void guideCjh() {
        Bundle b = new Bundle();
        goTo(ModifyCarInfoActivity.this, FindNotVINActivity.class, b);
    }

    void initEvent() {
        findViewById(R.id.modify_car_ryxh_arrow).setOnClickListener(this);
        modify_car_city_jc.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_modify_carinfo, null);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.activity_addcar01_xgclxx));
        setRightTitle(getString(R.string.save));
        return view;
    }

    @Override
    protected void onRightClick() {

        String number = modify_car_cphm.getText().toString();
        String ryxh = modify_car_ryxh.getText().toString();

        // The plate remainder is checked first and then the fuel type; each empty value shows its
        // own hint and nothing is sent.
        if (TextUtils.isEmpty(number)) {
            showToast(getString(R.string.car_hint_01));
        } else if (TextUtils.isEmpty(ryxh)) {
            showToast(getString(R.string.car_ryxh_hint));
        } else {
            model.setFuelType(ryxh);
            model.setMileage(modify_carinfo_lc.getContent());
            // The plate is rebuilt as abbreviation plus the upper-cased remainder, so A with b123
            // becomes AB123. Locale.ROOT keeps the case mapping independent of the device
            // language.
            String cphm = modify_car_city_jc.getText().toString() + number.toUpperCase(Locale.ROOT);
            model.setPlateNumber(cphm);
            model.setFdjNo(modify_carinfo_fdjh.getContent());
            model.setVin(modify_carinfo_cjh.getContent());
            mUserLogic.updateCar(this, model);
        }
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.modify_car_city_jc: {
                Intent intent = new Intent(this, AbbreviationActivity.class);
                // Request code 0 opens the abbreviation list. onActivityResult does not check this
                // code and uses any returned city extra.
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            }
            case R.id.modify_car_ryxh_arrow:
                // Each tap on the arrow builds a new popup, and the four option ids come back to
                // this same onClick.
                showPopupWindow(modify_car_info_rl);
                break;

            case R.id.ryxh_0: {
                showRYXH(getString(R.string.popwindow_tjcl_01));
                break;
            }
            case R.id.ryxh_1: {
                showRYXH(getString(R.string.popwindow_tjcl_02));
                break;
            }
            case R.id.ryxh_2: {
                showRYXH(getString(R.string.popwindow_tjcl_03));
                break;
            }
            case R.id.ryxh_3: {
                showRYXH(getString(R.string.popwindow_tjcl_04));
                break;
            }
        }
    }

    private void showPopupWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow, null);
        // The popup sizes itself to its content, and it takes focus so that it receives the option
        // taps.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Outside touches combined with a background drawable let a tap outside the popup close
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_press_speak_btn_normal));
        contentView.findViewById(R.id.ryxh_3).setOnClickListener(this);
        contentView.findViewById(R.id.ryxh_2).setOnClickListener(this);
        contentView.findViewById(R.id.ryxh_1).setOnClickListener(this);
        contentView.findViewById(R.id.ryxh_0).setOnClickListener(this);
        popupWindow.showAsDropDown(v);
    }

    private void showRYXH(String selectStr) {
        // Writes the chosen fuel type into the field that onRightClick later reads and validates,
        // then closes the popup.
        modify_car_ryxh.setText(selectStr);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, for example after backing out of the picker, leaves the current
        // abbreviation unchanged.
        if (data != null) {
            modify_car_city_jc.setText(data.getStringExtra("city"));
        }
    }
}
