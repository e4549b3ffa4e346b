/*
 * Screen that adds a new car or edits an existing one, depending on the "is_add" and "car_bean"
 * intent extras. onCreate fills the fuel wheel and reads the extras (initData), fills the rows
 * from the passed car (initCarItems), then attaches the keyboard and picker listeners
 * (initListeners). The area keyboard, the plate keyboard and the fuel wheel share one overlay
 * container, and onClick shows that container with exactly one of them inside. The brand and style
 * rows open picker activities with request codes 90 and 91, and onActivityResult applies what they
 * return. The title's right text validates the form and calls CarPresenter.addCar or updateCarInfo
 * behind a loading state, which the presenter callbacks at the end of the class clear.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.mvp.activity.obd.ActivateBoxActivity;
import com.zalmevio.client.mvp.activity.obd.FindVINActivity;
import com.zalmevio.client.mvp.contract.AddCarContract;
import com.zalmevio.client.mvp.presenter.CarPresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.view.ModifyCarItem;
import com.zalmevio.client.view.dialog.HelpDialog;
import com.zalmevio.client.view.dialog.MyDatePickerDialog;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.keyboard.AreaKeyboardView;
import com.zalmevio.client.view.keyboard.PlateNumberKeyBoardView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.newpicker.WheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModifyCarInfoActivity extends BaseTitleActivity implements View.OnClickListener, AddCarContract.View2{

    @Bind(R.id.cet_brand)
    CarItemView cet_brand;
    @Bind(R.id.cet_style)
    CarItemView cet_style;
    @Bind(R.id.et_plate_number)
    protected TextView et_plate_number;
    /**
     * The text of this view is the fuel type that gets submitted. It is either the car's stored
     * value or the wheel item copied in by the tv_oil_sure click.
     */
    @Bind(R.id.cet_oil)
    TextView cet_oil;

    /**
     * Holds the first character of the plate. onRightTextClick adds it in front of et_plate_number
     * only while ll_area is visible.
     */
    @Bind(R.id.tv_area)
    protected TextView tv_area;
    @Bind(R.id.ll_area)
    protected LinearLayout ll_area;
    @Bind(R.id.add_carinfo_lc)
    ModifyCarItem add_carinfo_lc;
    @Bind(R.id.add_carinfo_fdjh)
    ModifyCarItem add_carinfo_fdjh;
    @Bind(R.id.add_carinfo_cjh)
    ModifyCarItem add_carinfo_cjh;
    /**
     * Shared overlay that hosts akv, pkv and the ll_oil/wv_oil wheel. Tapping the container itself
     * hides all of them.
     */
    @Bind(R.id.ll_area_keyboard)
    protected LinearLayout ll_area_keyboard;
    @Bind(R.id.iv_arrow_area)
    protected ImageView iv_arrow_area;
    @Bind(R.id.iv_arrow_plate_number)
    protected ImageView iv_arrow_plate_number;
    @Bind(R.id.ll_oil)
    protected LinearLayout ll_oil;
    @Bind(R.id.tv_oil_sure)
    protected TextView tv_oil_sure;
    @Bind(R.id.wv_oil)
    protected WheelView wv_oil;
    @Bind(R.id.pkv)
    protected PlateNumberKeyBoardView pkv;
    @Bind(R.id.akv)
    protected AreaKeyboardView akv;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    //是否进行锁定
    @Bind(R.id.tv_lock)
    TextView tv_lock;

    @Bind(R.id.psl_modify_car_info)
    PageStatusLayout psl_modify_car_info;

    /**
     * Public and static, so it is shared by every instance and can be set before this screen is
     * launched. showAddCarResult uses it once and resets it to false.
     */
    public static boolean finishAfterAdd;

    /**
     * Holds the picked registration date as yyyy-MM-dd, without the time suffix that the row
     * itself displays.
     */
    private String selectedRegDate;

    /**
     * Stays false when the intent has no extras or no "is_add" key. It chooses between addCar and
     * updateCarInfo and decides whether the brand and style rows can be clicked.
     */
    private boolean isAddMode;
    /**
     * Set by showAddCarResult. The success dialog's right button needs it for the new car's id.
     */
    private AddCarResult.CarResult carResult;

    /**
     * Model id sent by addCar in add mode. Picker results replace it, while edit mode sends
     * car.carInfoId instead.
     */
    private String carInfoId;

    private String brandName;
    private String modelName;
    private String fullName;
    /**
     * Null unless "car_bean" is passed. The edit-mode branch of onRightTextClick reads car.id, so
     * edit mode depends on this extra being present.
     */
    CarListResponse.Car car = null;

    /**
     * initData and the later steps read bound view fields, so they rely on the base onCreate
     * having set the layout and bound the fields. initCarItems runs after initData so that a
     * passed car's brand and style replace the name-based text set there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initCarItems();
        initListeners();
    }

    /**
     * setOffset(1) is applied before the items are set. The order of this list is the order the
     * wheel shows, and the selected string is copied verbatim into cet_oil.
     */
    private void initData(){
        wv_oil.setOffset(1);
        List<String> items = new ArrayList<>();
        items.add("89#");
        items.add("92#");
        items.add("95#");
        items.add("98#");
        items.add("0#(柴油)");
        items.add("油电混合");
        items.add("油电混合（插电式）");
        items.add("纯电动");
        wv_oil.setItems(items);

        // With no extras, isAddMode stays false and the name fields stay null.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            isAddMode = bundle.getBoolean("is_add");
            carInfoId = bundle.getString("carInfoId");
            brandName = bundle.getString("brandName");
            modelName = bundle.getString("modelName");
            fullName = bundle.getString("fullName");
        }
        // In edit mode the brand and style rows get INVISIBLE hide state and no click listener, so
        // the model cannot be changed there.
        setTitleCenter(isAddMode?"添加车辆":getString(R.string.activity_addcar01_xgclxx));
        cet_brand.setHide(isAddMode?View.VISIBLE:View.INVISIBLE);
        cet_style.setHide(isAddMode?View.VISIBLE:View.INVISIBLE);

        if(isAddMode){
            // The "brand-model" text is what onClick later splits on "-". For "X-Y", index 0 ("X")
            // goes to CarSeriesActivity and index 1 ("Y") goes to CarStyleActivity as car_name.
            cet_brand.setContent(brandName + "-" + modelName, R.color.gray);
            cet_style.setContent(fullName, R.color.gray);
            cet_brand.setOnClickListener(this);
            cet_style.setOnClickListener(this);
        }
        setRightText(getString(R.string.save));
    }


    /**
     * The left button closes this screen. The right button makes the new car the default, clears
     * the stored "car_vin" and opens ActivateBoxActivity without finishing this screen. If
     * carResult is null, the right button does nothing.
     */
    private void showAddSuccessDialog(){
        TMBJDialog tmbjDialog = new TMBJDialog(this);
        tmbjDialog.setTitle(getString(R.string.diag_alert_title_info));
        tmbjDialog.setContent(getString(R.string.add_car_success_conetnt));
        tmbjDialog.setLeftRight(getString(R.string.add_car_success_shjh),getString(R.string.add_car_success_jh),
                R.color.v2_text_color,R.color.qtz_blue_bg);
        tmbjDialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                finish();
            }
            @Override
            public void onRight() {
                if(carResult != null){
                    PreferenceUtils.saveString(ModifyCarInfoActivity.this, "default_car_id", carResult.carBaseInfoId);
                    PreferenceUtils.saveString(ModifyCarInfoActivity.this, "car_vin", "");
                    AppUtils.startActivity(ModifyCarInfoActivity.this, ActivateBoxActivity.class);
                }
            }
        });
        tmbjDialog.show();
    }




    /**
     * Results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Code 90 is the brand/series picker started from the cet_brand click. It replaces the
            // brand, model, full name and model id together.
            if (requestCode == 90) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    brandName = bundle.getString("brandName");
                    modelName = bundle.getString("modelName");
                    fullName = bundle.getString("fullName");
                    carInfoId = bundle.getString("carInfoId");

                    cet_brand.setContent(brandName + "-" + modelName, R.color.gray);
                    cet_style.setContent(fullName, R.color.gray);
                }
            } else if (requestCode == 91) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    fullName = bundle.getString("fullName");
                    carInfoId = bundle.getString("carInfoId");
                    cet_style.setContent(fullName, R.color.gray);
                }

            }
        }
    }

    /**
     * The "car_bean" extra selects edit content. Without it the rows keep their placeholders and
     * the plate rows stay clickable.
     */
    void initCarItems(){
        car = (CarListResponse.Car) getIntent().getSerializableExtra("car_bean");

        cet_brand.setTitle(getString(R.string.activity_addcar01_ppcx));
        cet_style.setTitle(getString(R.string.activity_carinfo_cx));
        add_carinfo_lc.showHint();
        add_carinfo_lc.hideEditText();
        add_carinfo_lc.setContent("行驶证注册日期");
        add_carinfo_lc.setHelpIcon(getResources().getDrawable(R.mipmap.help));
        add_carinfo_lc.setCallback(new ModifyCarItem.Callback() {
            @Override
            public void selectDate() {
                // The date picker opens only in add mode or when the car's editStatus is 1. Any
                // other status, or edit mode without a car, makes the tap do nothing.
                if((car != null && car.editStatus == 1) || isAddMode){
                    MyDatePickerDialog singlePickerDailog = new MyDatePickerDialog(ModifyCarInfoActivity.this);
                    singlePickerDailog.changeStyle(1);
                    singlePickerDailog.setOnDatePickerListener(new MyDatePickerDialog.OnDatePickerListener() {

                        @Override
                        public void onDoublePick(int start_year, int start_month,
                                                 int start_day, int end_year, int end_month, int end_day) {

                        }

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onSinglePick(int year, int month, int day) {
                            // The deprecated Date constructor takes the year minus 1900 and a
                            // zero-based month, so a year Y and month 1 from the picker become
                            // Y-1900 and 0.
                            Date date = new Date( year-1900, month -1, day );
                            selectedRegDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                            // The row shows the date with a midnight time appended, and
                            // onRightTextClick submits the row's content, so the time part is sent
                            // too.
                            add_carinfo_lc.setContent(selectedRegDate + " 00:00:00");
                            singlePickerDailog.dismiss();
                        }
                    });
                    singlePickerDailog.show();
                }
            }
            @Override
            public void onHelp() {
                showHelpDialog("注册日期可在行驶证中查找", R.mipmap.zcrq_bg);
            }
        });

        add_carinfo_fdjh.setHelpIcon(getResources().getDrawable(R.mipmap.help));
        add_carinfo_fdjh.setCallback(new ModifyCarItem.Callback() {
            @Override
            public void selectDate() {

            }
            @Override
            public void onHelp() {
                showHelpDialog(getString(R.string.add_car_title_engine)+"可在行驶证中查找", R.mipmap.fdjh);
            }
        });

        // The VIN row's help action opens FindVINActivity, where the other rows show a help
        // dialog.
        add_carinfo_cjh.showHint();
        add_carinfo_cjh.setHelpIcon(getResources().getDrawable(R.mipmap.help));
        add_carinfo_cjh.setCallback(new ModifyCarItem.Callback() {
            @Override
            public void selectDate() {

            }
            @Override
            public void onHelp() {
                openFindVin();
            }
        });

        if(car != null){
            cet_brand.setContent(car.typeSeries + "-" + car.modelName, R.color.gray);
            cet_style.setContent(car.typeName, R.color.gray);
            cet_oil.setText(car.fuelType);
            // The stored date is applied only when it is non-empty, so otherwise the placeholder
            // set above stays.
            if(!TextUtils.isEmpty(car.xszRegDate)){
                add_carinfo_lc.setContent(car.xszRegDate);
            }
            add_carinfo_fdjh.setContent(car.fdjNo);
            add_carinfo_cjh.setContent(car.vin);

            // Status 0 locks the car. The lock notice is shown, the area prefix row is hidden and
            // the whole plate goes into et_plate_number. No plate click listeners are attached, so
            // neither keyboard can open. Because ll_area is GONE, onRightTextClick submits the
            // plate as is, without adding a prefix.
            if(car.editStatus == 0){
                //不能编辑
                add_carinfo_lc.setClick();
                add_carinfo_fdjh.setClick();
                add_carinfo_cjh.setClick();
                tv_lock.setVisibility(View.VISIBLE);
                ll_area.setVisibility(View.GONE);
                et_plate_number.setText(car.plateNumber);
            }else{
                tv_lock.setVisibility(View.GONE);
                // Any status other than 0 splits the plate: for "A12345", "A" goes to tv_area and
                // "12345" to et_plate_number. This needs a non-empty plateNumber.
                tv_area.setText(car.plateNumber.substring(0,1));
                et_plate_number.setText(car.plateNumber.substring(1));

                ll_area.setOnClickListener(this);
                et_plate_number.setOnClickListener(this);
            }
        }else{
            ll_area.setOnClickListener(this);
            et_plate_number.setOnClickListener(this);
        }

    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_car);
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Kept separate and typed as CarPresenter because onRightTextClick casts mPresenter to that type.
     */
    protected CarPresenter newPresenter() {
        return new CarPresenter();
    }

    /**
     * iv_arrow_oil has no bound field, so it is looked up directly. It shares the onClick case of
     * cet_oil.
     */
    void initListeners(){

        findViewById(R.id.iv_arrow_oil).setOnClickListener(this);
        akv.setOnItemClickListener(new AreaKeyboardView.OnItemClickListener() {
            @Override
            public void onItemClick(String value) {
                // Picking an area closes the whole overlay at once.
                tv_area.setText(value);
                ll_area_keyboard.setVisibility(View.GONE);
            }
        });
        pkv.setPlateNumberKeyboardListener(new PlateNumberKeyBoardView.PlateNumberKeyboardListener() {
            @Override
            public void onItemClick(String value) {
                // Sets the field to the given value instead of appending to it.
                et_plate_number.setText(value);
            }

            @Override
            public void onBackClick() {
                // Back clears the whole plate field, not just its last character.
                et_plate_number.setText("");
            }

            @Override
            public void onSureClick() {
                ll_area_keyboard.setVisibility(View.GONE);
            }
        });
        tv_oil_sure.setOnClickListener(this);

        // Tapping the overlay background goes through onClick, which hides all three inputs and
        // the container.
        ll_area_keyboard.setOnClickListener(this);
        cet_oil.setOnClickListener(this);
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }


    /**
     * Always clears the loading state first. With finishAfterAdd set, the new car becomes the
     * default and the screen closes without the dialog. Otherwise the success dialog offers the
     * next step.
     */
    @Override
    public void showAddCarResult(AddCarResult.CarResult carResult) {
        psl_modify_car_info.showContent();
        this.carResult = carResult;
        AppUtils.showShortToast("添加成功！");
        if(finishAfterAdd){
            PreferenceUtils.saveString(this, "default_car_id", carResult.carBaseInfoId);
            finishAfterAdd = false;
            finish();
        }else {
            showAddSuccessDialog();
        }

        // The message with what 10011 is posted in both branches, even after finish(), because
        // finish only schedules the close.
        Message message = Message.obtain();
        message.what = 10011;
        RxBus.getInstance().send(message);

    }


    /**
     * Clears loading, shows the returned text and closes the screen.
     */
    @Override
    public void onActionResult(String result) {
        psl_modify_car_info.showContent();
        AppUtils.showShortToast(result);
        this.finish();
    }

    /**
     * Each input case shows the container and exactly one of akv, pkv or ll_oil, and hides the
     * others.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_area:
                ll_area_keyboard.setVisibility(View.VISIBLE);
                iv_arrow_area.setVisibility(View.VISIBLE);
                iv_arrow_plate_number.setVisibility(View.GONE);
                ll_oil.setVisibility(View.GONE);
                akv.setVisibility(View.VISIBLE);
                pkv.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_area_keyboard.getLayoutParams();
                // Both keyboards sit at top margin 0, while the fuel wheel uses 42dp.
                layoutParams.topMargin = (int) AppUtils.dipToPx(0);
                break;
            case R.id.et_plate_number:
                ll_area_keyboard.setVisibility(View.VISIBLE);
                iv_arrow_area.setVisibility(View.GONE);
                iv_arrow_plate_number.setVisibility(View.VISIBLE);
                ll_oil.setVisibility(View.GONE);
                pkv.setVisibility(View.VISIBLE);
                akv.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ll_area_keyboard.getLayoutParams();
                layoutParams2.topMargin = (int) AppUtils.dipToPx(0);
                break;
            case R.id.iv_arrow_oil:
            case R.id.cet_oil:
                ll_area_keyboard.setVisibility(View.VISIBLE);
                iv_arrow_area.setVisibility(View.VISIBLE);
                iv_arrow_plate_number.setVisibility(View.GONE);
                ll_oil.setVisibility(View.VISIBLE);
                akv.setVisibility(View.GONE);
                pkv.setVisibility(View.GONE);
                // wv_oil is set visible again here because the ll_area_keyboard dismiss case hides
                // it.
                wv_oil.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_area_keyboard.getLayoutParams();
                lp.topMargin = (int) AppUtils.dipToPx(42);

                break;
            case R.id.ll_area_keyboard:
                akv.setVisibility(View.GONE);
                pkv.setVisibility(View.GONE);
                wv_oil.setVisibility(View.GONE);
                ll_area_keyboard.setVisibility(View.GONE);

                break;
            // Closes only the container and copies the wheel's current selection into cet_oil.
            case R.id.tv_oil_sure:
                ll_area_keyboard.setVisibility(View.GONE);
                String cl = wv_oil.getSelectedItem();
                cet_oil.setText(cl);
                break;
            case R.id.cet_brand:
                String brand = cet_brand.getContent();
                // split never returns null, and for a non-empty string it returns at least one
                // element, so array[0] is the series part.
                if (brand != null && brand.length() > 0) {
                    String[] array = brand.split("-");
                    if (array != null && array.length > 0) {
                        Intent brandIntent = new Intent(ModifyCarInfoActivity.this, CarSeriesActivity.class);
                        brandIntent.putExtra("insert", "chexing");
                        brandIntent.putExtra("modelSeries", array[0]);
                        brandIntent.putExtra("brandName", brandName);
                        startActivityForResult(brandIntent, 90);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                break;
            case R.id.cet_style:
                // Reads cet_brand, not cet_style, because the model part after "-" is what
                // CarStyleActivity needs. A brand text with no "-" gives a single element, so
                // nothing opens and no toast is shown. The toast appears only when the brand text
                // is empty.
                String value = cet_brand.getContent();
                if (value != null && value.length() > 0) {
                    String[] valueArray = value.split("-");
                    if (valueArray.length > 1) {
                        Intent styleIntent = new Intent(ModifyCarInfoActivity.this, CarStyleActivity.class);
                        styleIntent.putExtra("chexing", "insert");
                        styleIntent.putExtra("car_name", valueArray[1]);
                        startActivityForResult(styleIntent, 91);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else {
                    AppUtils.showShortToast(getString(R.string.car_qxxzcx_hint));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The emptiness check uses plateNumber without the area prefix, so a prefix alone is not
     * enough. VIN and engine number are not required. Example: area "A" and plate "12345" submit
     * "A12345" while ll_area is visible, or "12345" when it is hidden.
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        String plateNumber = et_plate_number.getText().toString();
        String fullPlateNumber = plateNumber;
        if (ll_area.getVisibility() == View.VISIBLE) {
            fullPlateNumber = tv_area.getText().toString() + plateNumber;
        }
        String oilType = cet_oil.getText().toString();
        String vin = add_carinfo_cjh.getContent();
        if (TextUtils.isEmpty(plateNumber)) {
            AppUtils.showShortToast(getString(R.string.car_hint_01));
        } else if (TextUtils.isEmpty(oilType)) {
            AppUtils.showShortToast(getString(R.string.car_ryxh_hint));
        }  else {
            // An empty registration row sends null rather than an empty string.
            String lc = null;
            if (!TextUtils.isEmpty(add_carinfo_lc.getContent())) {
                lc = add_carinfo_lc.getContent();
            }
            String userId = PreferenceUtils.getString(this, "user_id");
            // The loading state is cleared by showAddCarResult, onActionResult, onSaveFailed or
            // onRequestFailed.
            psl_modify_car_info.showLoading();

            // Add mode sends carInfoId, which pickers may have changed. Edit mode sends the car's
            // own id and carInfoId from the intent extra.
            if(isAddMode){
                LogUtils.logError("devtag", "carInfoId:" + carInfoId);
                ((CarPresenter) presenter).addCar(userId, carInfoId, fullPlateNumber, lc, cet_oil.getText().toString(),
                        add_carinfo_fdjh.getContent(), vin, null);
            }else{
                ((CarPresenter) presenter).updateCarInfo(car.id, userId, car.carInfoId,
                        fullPlateNumber, null, oilType,
                        add_carinfo_cjh.getContent(), add_carinfo_fdjh.getContent(), lc);
            }

        }
    }

    /**
     * Only leaves the loading state, so the user can correct the form and save again.
     */
    @Override
    public void onSaveFailed() {
        psl_modify_car_info.showContent();
    }

    @Override
    public void onRequestFailed(String message) {
        super.onRequestFailed(message);
        psl_modify_car_info.showContent();
    }

    /**
     * Kept in a field so the close callback can dismiss the dialog. Each call replaces it with a
     * new dialog.
     */
    HelpDialog helpDialog;
    protected void showHelpDialog(String title, int imgId) {
        helpDialog = new HelpDialog(this);
        helpDialog.setTitle(title);
        helpDialog.setImage(imgId);
        helpDialog.setCallback(new HelpDialog.Callback() {
            @Override
            public void onClose() {
                helpDialog.dismiss();
            }
        });
        helpDialog.show();
    }


    protected void openFindVin(){
        AppUtils.startActivity(this, FindVINActivity.class);
    }
}
