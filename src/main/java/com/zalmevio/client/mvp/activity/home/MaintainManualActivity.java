/*
 * Shows the maintenance plan for one car and lets the user correct the last maintenance mileage or
 * date. onCreate picks the car, either from a view intent's URI or from stored preferences, and
 * wires the click handlers. Each onResume rebuilds the number pad and asks the KeepPlanPresenter
 * for the plan, keeping the loading state until showKeepPlan or hideLoading is called back. The
 * mileage row and the date row open one shared edit panel in one of two modes. The confirm button
 * tells the modes apart by the left arrow's visibility before sending the change through the
 * presenter.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.KeepPlanResponse;
import com.zalmevio.client.mvp.contract.KeepPlanContract;
import com.zalmevio.client.mvp.presenter.KeepPlanPresenter;
import com.zalmevio.client.mvp.holder.home.MaintainManualHolder;
import com.zalmevio.client.mvp.holder.home.NumberHolder;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.recycler.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 保养手册
 */
public class MaintainManualActivity extends BaseTitleActivity implements View.OnClickListener, KeepPlanContract.View2 {
    //通用标题栏
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.tv_goto_maintain_info)
    protected TextView tv_goto_maintain_info;//未设置基础车型信息

    @Bind(R.id.tv_first_drive_time_content)
    protected TextView tv_first_drive_time_content;//首次上路时间

    @Bind(R.id.tv_last_maintain_mile_content)
    protected TextView tv_last_maintain_mile_content;//上次保养里程

    @Bind(R.id.tv_last_maintain_time_content)
    protected TextView tv_last_maintain_time_content;//上次保养时间

    @Bind(R.id.tv_maintain_advice)
    protected TextView tv_maintain_advice;//保养建议

    @Bind(R.id.rv_maintain_manual)
    protected RecyclerView rv_maintain_manual;

    @Bind(R.id.gv_numbers)
    protected GridView gv_numbers;

    @Bind(R.id.rl_last_maintain_mile)
    protected RelativeLayout rl_last_maintain_mile;

    @Bind(R.id.rl_last_maintain_time)
    protected RelativeLayout rl_last_maintain_time;

    @Bind(R.id.iv_arrow_left)
    protected ImageView iv_arrow_left;

    @Bind(R.id.iv_arrow_right)
    protected ImageView iv_arrow_right;

    @Bind(R.id.dp_last_maintain)
    protected DatePicker dp_last_maintain;

    @Bind(R.id.tv_tips)
    protected TextView tv_tips;


    @Bind(R.id.tv_sure)
    protected TextView tv_sure;

    @Bind(R.id.rl_edit_maintain_info)
    protected RelativeLayout rl_edit_maintain_info;

    @Bind(R.id.view_blank)
    protected View view_blank;

    @Bind(R.id.tv_near_business)
    protected TextView tv_near_business;

    @Bind(R.id.psl_maintain_manual)
    PageStatusLayout psl_maintain_manual;

    /**
     * Set from each plan response. KeepProjectAdapter2 reads this field on every count and bind
     * call instead of holding its own copy.
     */
    private List<KeepPlanResponse.KeepPlanInfo.KeepProject> keepProjects;//保养项目

    /**
     * Twelve keypad labels in grid order: the digits 1 to 9, an empty entry, 0, and the sentinel
     * -1, which the item listener treats as clear.
     */
    private ArrayList<String> keypadNumbers;

    /**
     * Digits typed so far for the mileage, capped at ten characters. It is replaced with an empty
     * builder on every onResume, so half-typed input is dropped.
     */
    private StringBuilder mileageInput;

    /**
     * 当前激活的carId
     */
    String carId = "";
    /**
     * 当前激活车辆的牌照
     */
    String plateNumber = "";

    String pathSegment = "";

    /**
     * 用于携带车辆信息并传递
     */
    Bundle extras = null;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_maintain_manual);
    }

    protected KeepPlanPresenter createPresenter() {
        return new KeepPlanPresenter();
    }

    /**
     * Returns the KeepPlanPresenter from createPresenter. The casts of presenter in loadKeepPlan
     * and onClick expect that type, so the two must stay in step.
     */
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * After the base handling, the same car is handed on to KeepHandbookActivity under the
     * keys "carId" and "plateNumber".
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        extras = new Bundle();
        extras.putString("carId", carId);
        extras.putString("plateNumber", plateNumber);
        AppUtils.startActivityWithBundle(this, KeepHandbookActivity.class, extras);
    }

    /**
     * Puts back the placeholder texts for first road time, last mileage and last time. hideLoading
     * calls it so that an empty plan never leaves values from an earlier response on screen.
     */
    private void resetDefaultTexts() {
        tv_first_drive_time_content.setText("请更新");//首次上路时间
        tv_last_maintain_mile_content.setText("km");//上次保养里程
        tv_last_maintain_time_content.setText("请更新");//上次保养时间
    }

    private void initData() {
        // A view intent carries the car as carId and plateNumber query parameters in its URI. A
        // URI without them leaves carId or plateNumber null rather than empty. Any other start
        // uses the stored default car.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (null != uri) {
                pathSegment = uri.getLastPathSegment();
                carId = uri.getQueryParameter("carId");
                plateNumber = uri.getQueryParameter("plateNumber");
            }
        } else {
            carId = PreferenceUtils.getString(this, "default_car_id");
            plateNumber = PreferenceUtils.getString(this, "default_car_plate_number");
        }
        setRightText("保养手册");
        setTitleCenter(plateNumber);

        // Project items are laid out two per row with grid dividers. The adapter itself is only
        // attached once a plan arrives in showKeepPlan.
        rv_maintain_manual.setLayoutManager(new GridLayoutManager(this, 2));
        DividerGridItemDecoration divider2 = new DividerGridItemDecoration(this);
        rv_maintain_manual.addItemDecoration(divider2);
    }

    private void bindListeners() {
        tv_goto_maintain_info.setOnClickListener(this);
        rl_last_maintain_mile.setOnClickListener(this);
        rl_last_maintain_time.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // The listener reads keypadNumbers and mileageInput only when a key is pressed. That is
        // why it can be attached here in onCreate even though both are created later, in onResume.
        gv_numbers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String content = keypadNumbers.get(position);
                int length = mileageInput.length();
                // The -1 entry clears the whole input rather than deleting one digit. The label
                // keeps its km suffix, so a cleared input shows just km.
                if ("-1".equals(content)) {
                    //清空已输入的里程
                    if (length > 0) {
                        mileageInput.delete(0, length);
                    }

                    //showMileage
                    tv_last_maintain_mile_content.setText(mileageInput.toString() + "km");
                } else {
                    //最多填写10位
                    if (mileageInput.length() < 10) {
                        mileageInput.append(content);

                        //showMileage
                        tv_last_maintain_mile_content.setText(mileageInput.toString() + "km");
                    }
                }
            }
        });
        view_blank.setOnClickListener(this);
        tv_near_business.setOnClickListener(this);
    }

    private void initNumberPad() {
        mileageInput = new StringBuilder();
        keypadNumbers = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            keypadNumbers.add("" + i);
        }
        keypadNumbers.add("");
        keypadNumbers.add("0");
        keypadNumbers.add("-1");
        gv_numbers.setAdapter(new NumberAdapter(keypadNumbers));
    }

    private void loadKeepPlan() {
        // The page stays in its loading state until showKeepPlan or hideLoading runs. The request
        // is made with the stored user id and the current carId.
        psl_maintain_manual.showLoading();
        ((KeepPlanPresenter) presenter).getKeepPlanInfo(PreferenceUtils.getString(this, "user_id"), carId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_blank:
                rl_edit_maintain_info.setVisibility(View.GONE);
                tv_near_business.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_goto_maintain_info:
                extras = new Bundle();
                extras.putString("carId", carId);
                extras.putString("plateNumber", plateNumber);
                AppUtils.startActivityWithBundle(this, MaintainInfoActivity.class, extras);
                break;
            // Mileage mode shows the left arrow and the keypad and removes the date picker.
            // tv_sure later checks this arrow's visibility to choose the mileage branch.
            case R.id.rl_last_maintain_mile:
                rl_edit_maintain_info.setVisibility(View.VISIBLE);
                iv_arrow_left.setVisibility(View.VISIBLE);//尖角
                gv_numbers.setVisibility(View.VISIBLE);//小键盘
                iv_arrow_right.setVisibility(View.INVISIBLE);
                dp_last_maintain.setVisibility(View.GONE);
                tv_tips.setText("填写上次保养里程");
                tv_near_business.setVisibility(View.GONE);
                break;
            case R.id.rl_last_maintain_time:
                rl_edit_maintain_info.setVisibility(View.VISIBLE);
                tv_tips.setText("选择上次保养时间");
                iv_arrow_left.setVisibility(View.INVISIBLE);//尖角
                gv_numbers.setVisibility(View.GONE);//小键盘
                iv_arrow_right.setVisibility(View.VISIBLE);
                dp_last_maintain.setVisibility(View.VISIBLE);
                // Date mode caps the picker at the current time so that a future date can't be
                // chosen. The left arrow goes INVISIBLE, which sends tv_sure to the date branch.
                dp_last_maintain.setMaxDate(System.currentTimeMillis());
                tv_near_business.setVisibility(View.GONE);
                break;
            case R.id.tv_near_business:
                //附近商家
                Intent intent = new Intent(this, ServiceActivity.class);
                intent.putExtra("serviceType", "baoyang");
                startActivity(intent);
                break;
            case R.id.tv_sure:
                String userId = PreferenceUtils.getString(this, "user_id");
                tv_near_business.setVisibility(View.VISIBLE);
                rl_edit_maintain_info.setVisibility(View.GONE);

                // The mode is read from the left arrow rather than from a separate flag. The
                // mileage sent is the label text with km removed, so 125km becomes 125, and a
                // label left at km sends an empty string. The mileage goes in the last argument
                // and the others stay null.
                if (iv_arrow_left.getVisibility() == View.VISIBLE) {
                    String mileage = tv_last_maintain_mile_content.getText().toString().replaceAll("km", "");
                    ((KeepPlanPresenter) presenter).updateInsureEndTime(userId, carId
                            , null, null, null, null
                            , null, mileage);
                } else {
                    int year = dp_last_maintain.getYear();
                    // DatePicker months start at 0, so one is added. Month and day are
                    // zero-padded, so month index 2 and day 7 give year-03-07. The label is
                    // updated before the request, and the date goes in the second-to-last
                    // argument.
                    int month = dp_last_maintain.getMonth() + 1;
                    int dayOfMonth = dp_last_maintain.getDayOfMonth();
                    String lastTime = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                    tv_last_maintain_time_content.setText(lastTime);
                    ((KeepPlanPresenter) presenter).updateInsureEndTime(userId, carId
                            , null, null, null, null
                            , lastTime, null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        bindListeners();
    }

    /**
     * Loading happens here rather than in onCreate, so the plan is fetched again whenever the
     * activity comes back to the front, for example after MaintainInfoActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initNumberPad();
        loadKeepPlan();
    }


    @Override
    public void showKeepPlan(KeepPlanResponse.KeepPlanInfo keepPlanInfo) {
        // A null plan leaves the page in its loading state. Each label is overwritten only when
        // its response value is non-empty, so a blank value keeps whatever the label already
        // shows.
        if (keepPlanInfo != null) {
            psl_maintain_manual.showContent();
            if (!TextUtils.isEmpty(keepPlanInfo.fristRoadTime)) {
                tv_first_drive_time_content.setText(keepPlanInfo.fristRoadTime);
            }
            if (!TextUtils.isEmpty(keepPlanInfo.lastKeepMileage)) {
                tv_last_maintain_mile_content.setText(keepPlanInfo.lastKeepMileage + "km");
            }
            if (!TextUtils.isEmpty(keepPlanInfo.lastKeepTime)) {
                tv_last_maintain_time_content.setText(keepPlanInfo.lastKeepTime);
            }
            KeepPlanResponse.KeepPlanInfo.KeepAdvice adviceKeep = keepPlanInfo.adviceKeep;
            if (adviceKeep != null) {
                // With both parts, the label reads the time, then 或, then the mileage with km: a
                // time T and 5000 give T或5000km. With only one part, that part alone is shown, and
                // with neither part the label is left unchanged.
                if (!TextUtils.isEmpty(adviceKeep.adviceKeepMileage) && !TextUtils.isEmpty(adviceKeep.adviceKeepTime)) {
                    tv_maintain_advice.setText(adviceKeep.adviceKeepTime + "或" + adviceKeep.adviceKeepMileage + "km");
                } else if (!TextUtils.isEmpty(adviceKeep.adviceKeepMileage)) {
                    tv_maintain_advice.setText(adviceKeep.adviceKeepMileage + "km");
                } else if (!TextUtils.isEmpty(adviceKeep.adviceKeepTime)) {
                    tv_maintain_advice.setText(adviceKeep.adviceKeepTime);
                }
            } else {
                // A missing advice block goes through hideLoading, and so does a missing project
                // list below. hideLoading switches the page to its empty message and puts back the
                // placeholder texts, replacing any values set just above.
                hideLoading();
            }

            keepProjects = keepPlanInfo.keepProjectList;
            if (keepProjects != null) {
                MaintainManualActivity.KeepProjectAdapter2 adapter = new MaintainManualActivity.KeepProjectAdapter2();
                rv_maintain_manual.setAdapter(adapter);
            } else {
                hideLoading();
            }

        }
    }

    /**
     * Shows the empty page status with its prompt and restores the placeholder texts. showKeepPlan
     * also calls it when the advice block or the project list is missing.
     */
    @Override
    public void hideLoading() {
        psl_maintain_manual.showEmpty("请更新首次上路时间，获取保养手册");
        resetDefaultTexts();
    }


    /**
     * Maps the RecyclerView callbacks onto createItemHolder and bindItemHolder. Every holder it
     * creates is a MaintainManualHolder returned as a BaseViewHolder, which is why
     * onBindViewHolder can cast to that type.
     */
    public class KeepProjectAdapter2 extends RecyclerView.Adapter {

        public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new MaintainManualHolder(MaintainManualActivity.this, LayoutInflater.from(MaintainManualActivity.this).inflate(R.layout.item_maintain, parent, false));
        }

        public void bindItemHolder(BaseViewHolder holder, int position) {
            holder.bind(keepProjects.get(position));
        }

        @Override
        public int getItemCount() {
            // Reads the activity's keepProjects field at call time. showKeepPlan only attaches
            // this adapter once that list is non-null.
            return keepProjects.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder(((BaseViewHolder) holder), position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    /**
     * Feeds the keypad labels to the GridView and creates a NumberHolder for each cell. It is
     * built from the keypadNumbers list that the item listener indexes by position.
     */
    public class NumberAdapter extends BaseListAdapter<String> {

        public NumberAdapter(List<String> data) {
            super(data);
        }

        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            return new NumberHolder(MaintainManualActivity.this, parent);
        }
    }
}
