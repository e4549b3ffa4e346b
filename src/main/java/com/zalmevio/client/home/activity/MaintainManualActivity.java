/*
 * Shows a car's maintenance manual, meaning its first-drive date, last service mileage and date,
 * the advised next service, and a two-column grid of maintenance items. The car id and plate come
 * from intent extras or saved preferences; each resume resets the mileage keypad and requests the
 * keep-plan data again. handleStateMessage fills the views on the success state and switches to a
 * failure view and placeholder text on the failure state. Tapping the mileage or date row opens a
 * shared editor panel (a keypad or a date picker), and the confirm button sends the edited value
 * through the insurance logic.
 */
package com.zalmevio.client.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.config.ApiURL;
import com.zalmevio.client.home.bean.KeepPlanInfoResponse;
import com.zalmevio.client.home.holder.MaintainManualHolder;
import com.zalmevio.client.home.holder.NumberHolder;
import com.zalmevio.client.logic.i.IInsureLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.view.recycler.DividerGridItemDecoration;
import com.zalmevio.client.webview.ServiceWebViewActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

/**
 * 本车保养手册
 *
 */
public class MaintainManualActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.tv_goto_maintain_info)
    protected TextView tv_goto_maintain_info;
    @Bind(R.id.tv_first_drive_time_content)
    protected TextView tv_first_drive_time_content;
    @Bind(R.id.tv_last_maintain_mile_content)
    protected TextView tv_last_maintain_mile_content;
    @Bind(R.id.tv_last_maintain_time_content)
    protected TextView tv_last_maintain_time_content;
    @Bind(R.id.ll_get_data_success)
    protected LinearLayout ll_get_data_success;
    @Bind(R.id.tv_get_data_fail)
    protected TextView tv_get_data_fail;
    @Bind(R.id.tv_maintain_advice)
    protected TextView tv_maintain_advice;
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

    /**
     * Car id sent with the keep-plan request and passed on to other screens; it starts empty and
     * is filled in getContentView.
     */
    String carId = "";
    String plateNumber = "";
    Bundle bundle = null;
    /**
     * Digits typed on the mileage keypad, recreated empty on each resume by initNumber.
     */
    private StringBuilder sb;
    /**
     * Keypad labels in grid order, where the position of a tapped cell indexes this list.
     */
    private ArrayList<String> numbers;
    /**
     * Maintenance items shown in the grid; MaintainManualAdapter reads this field whenever it
     * binds or counts rows.
     */
    private List<KeepPlanInfoResponse.KeepPlanInfo.KeepProject> keepProjectList;
    private IInsureLogic mInsureLogic;
    private IUserLogic mUserLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        mInsureLogic = LogicFactory.getLogicByClass(IInsureLogic.class);
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    /**
     * Only the keep-plan success and failure states are handled here; all other messages go to the
     * base class alone.
     */
    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UserMessage.GET_KEEP_PLAN_INFO_SUCCESS:
                dismissLoadingDialog();
                KeepPlanInfoResponse keepPlanInfoResponse = (KeepPlanInfoResponse) message.obj;
                KeepPlanInfoResponse.KeepPlanInfo keepPlanInfo = keepPlanInfoResponse.data;
                // When the response has no data, nothing is changed, so the views keep whatever
                // they showed before.
                if (keepPlanInfo != null) {
                    setDataStatus(true);
                    if (!TextUtils.isEmpty(keepPlanInfo.fristRoadTime)) {
                        tv_first_drive_time_content.setText(keepPlanInfo.fristRoadTime);
                    }
                    if (!TextUtils.isEmpty(keepPlanInfo.lastKeepMileage)) {
                        // Mileage is shown with a km suffix; for example lastKeepMileage "5000" is
                        // shown as "5000km".
                        tv_last_maintain_mile_content.setText(keepPlanInfo.lastKeepMileage + "km");
                    }

                    if (!TextUtils.isEmpty(keepPlanInfo.lastKeepTime)) {
                        tv_last_maintain_time_content.setText(keepPlanInfo.lastKeepTime);
                    }
                    KeepPlanInfoResponse.KeepPlanInfo.KeepAdvice adviceKeep = keepPlanInfo.adviceKeep;
                    if (adviceKeep != null) {
                        // The advice text depends on which parts are present; time T with mileage
                        // 5000 gives "T或5000km", mileage alone gives "5000km", and time alone
                        // gives T. When both are empty the text is left unchanged.
                        if (!TextUtils.isEmpty(adviceKeep.adviceKeepMileage) && !TextUtils.isEmpty(adviceKeep.adviceKeepTime)) {
                            tv_maintain_advice.setText(adviceKeep.adviceKeepTime + "或" + adviceKeep.adviceKeepMileage + "km");
                        } else if (!TextUtils.isEmpty(adviceKeep.adviceKeepMileage)) {
                            tv_maintain_advice.setText(adviceKeep.adviceKeepMileage + "km");
                        } else if (!TextUtils.isEmpty(adviceKeep.adviceKeepTime)) {
                            tv_maintain_advice.setText(adviceKeep.adviceKeepTime);
                        }
                    } else {
                        setDataStatus(false);
                    }

                    keepProjectList = keepPlanInfo.keepProjectList;
                    if (keepProjectList != null) {
                        // A new adapter is created on every success so the grid picks up the list
                        // just stored in keepProjectList.
                        rv_maintain_manual.setAdapter(new MaintainManualAdapter());
                    } else {
                        setDataStatus(false);
                    }

                }
                break;
            case MessageStates.UserMessage.GET_KEEP_PLAN_INFO_FAIL:
                dismissLoadingDialog();
                setDataStatus(false);
                // Placeholder text replaces any stale values so the rows prompt for an update.
                setDataDefault();
                break;
            default:
                break;
        }
    }


    private void setDataDefault() {
        tv_first_drive_time_content.setText("请更新");
        tv_last_maintain_mile_content.setText("km");
        tv_last_maintain_time_content.setText("请更新");
    }

    /**
     * Shows exactly one of the failure text and the success panel, never both.
     */
    private void setDataStatus(boolean isSuccess) {
        tv_get_data_fail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        ll_get_data_success.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_maintain_manual, null);
        // ButterKnife.bind assigns all @Bind fields here, before the view is returned, so every
        // later method can use them.
        ButterKnife.bind(this, view);
        if (getIntent().getExtras() != null) {
            carId = getIntent().getExtras().getString("carId");
            plateNumber = getIntent().getExtras().getString("plateNumber");
        }
        // Intent extras win; the saved default car id is used only when the extra is absent or
        // empty.
        if (TextUtils.isEmpty(carId)) {
            carId = SPUtils.getString("default_car_id");
        }
        if (TextUtils.isEmpty(plateNumber)) {
            plateNumber = SPUtils.getString("current_car_cph");
        }

        // The plate number becomes the title, and the right title action opens the handbook screen
        // in onRightClick.
        setRightTitle("保养手册");
        setTitle(plateNumber);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views used here are assigned only by ButterKnife.bind in getContentView, so this
        // must run after that binding; the items are laid out two per row.
        rv_maintain_manual.setLayoutManager(new GridLayoutManager(this, 2));
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(this);
        //设置分割线
        rv_maintain_manual.addItemDecoration(dividerGridItemDecoration);
        initEvent();
    }

    private void initEvent() {
        tv_goto_maintain_info.setOnClickListener(this);
        rl_last_maintain_mile.setOnClickListener(this);
        rl_last_maintain_time.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        gv_numbers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Labels map to actions: "-1" clears all digits, and any other label is appended;
                // the empty label appends nothing and so leaves the text unchanged.
                String number = numbers.get(position);
                int length = sb.length();
                if ("-1".equals(number)) {
                    if (length > 0) {
                        sb.delete(0, length);
                    }
                    tv_last_maintain_mile_content.setText(sb.toString() + "km");
                } else {
                    // Input is capped at ten characters; for example pressing 1, 2, 0 shows
                    // "120km", and further digits past ten are ignored.
                    if (sb.length() < 10) {
                        sb.append(number);
                        tv_last_maintain_mile_content.setText(sb.toString() + "km");
                    }
                }
            }
        });
        view_blank.setOnClickListener(this);
        tv_near_business.setOnClickListener(this);
    }

    /**
     * Runs after onCreate, and again on every return to this screen, so typed digits are discarded
     * and the data is fetched afresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initNumber();
        initData();
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
    }

    /**
     * Builds a twelve-key pad: 1 to 9, then a blank key, 0 and the clear key "-1", in the order
     * the grid shows them.
     */
    private void initNumber() {
        sb = new StringBuilder();
        numbers = new ArrayList<String>();
        for (int i = 1; i < 10; i++) {
            numbers.add("" + i);
        }
        numbers.add("");
        numbers.add("0");
        numbers.add("-1");
        gv_numbers.setAdapter(new NumbersAdapter(numbers));
    }

    private void initData() {
        // The request uses the user id saved in preferences together with the resolved carId.
        mUserLogic.getKeepPlanInfo(SPUtils.getString("tmbj_login_save_userid"), carId);
    }


    @Override
    protected void onLeftClick() {
        MaintainManualActivity.this.close();
    }

    @Override
    protected void onRightClick() {
        // The same car id and plate are handed on so the handbook screen shows the same car.
        bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("plateNumber", plateNumber);
        goTo(this, KeepHandbookActivity.class, bundle);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_goto_maintain_info:
                bundle = new Bundle();
                bundle.putString("carId", carId);
                bundle.putString("plateNumber", plateNumber);
                goTo(this, MaintainInfoActivity.class, bundle);
                break;
            case R.id.rl_last_maintain_mile:
                // The mileage editor shows the left arrow and keypad and hides the right arrow and
                // picker; tv_sure later relies on this left-arrow visibility to know which editor
                // was open.
                rl_edit_maintain_info.setVisibility(View.VISIBLE);
                iv_arrow_left.setVisibility(View.VISIBLE);
                gv_numbers.setVisibility(View.VISIBLE);
                iv_arrow_right.setVisibility(View.INVISIBLE);
                dp_last_maintain.setVisibility(View.GONE);
                tv_tips.setText("填写上次保养里程");
                tv_near_business.setVisibility(View.GONE);
                break;
            case R.id.rl_last_maintain_time:
                rl_edit_maintain_info.setVisibility(View.VISIBLE);
                tv_tips.setText("选择上次保养时间");
                iv_arrow_left.setVisibility(View.INVISIBLE);
                gv_numbers.setVisibility(View.GONE);
                iv_arrow_right.setVisibility(View.VISIBLE);
                dp_last_maintain.setVisibility(View.VISIBLE);
                //设置日期最大值
                dp_last_maintain.setMaxDate(System.currentTimeMillis());
                tv_near_business.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                tv_near_business.setVisibility(View.VISIBLE);
                rl_edit_maintain_info.setVisibility(View.GONE);
                // The left arrow is visible only after the mileage row was tapped, so it decides
                // whether to save mileage or the date.
                int arrow_left = iv_arrow_left.getVisibility();
                if (View.VISIBLE == arrow_left) {
                    //更新保养里程
                    String mile = tv_last_maintain_mile_content.getText().toString().replaceAll("km", "");
                    mInsureLogic.updateMaintainInfo(null, null, null, null, null, mile);
                } else {
                    //更新保养时间
                    int year = dp_last_maintain.getYear();
                    // DatePicker months are zero-based, hence the plus one.
                    int month = dp_last_maintain.getMonth() + 1;
                    int day = dp_last_maintain.getDayOfMonth();
                    String m, d;
                    // Month and day are padded to two digits; year Y, month index 2 and day 5
                    // become "Y-03-05".
                    if (month < 10) {
                        m = "0" + month;
                    } else {
                        m = month + "";
                    }

                    if (day < 10) {
                        d = "0" + day;
                    } else {
                        d = day + "";
                    }

                    String date = year + "-" + m + "-" + d;
                    tv_last_maintain_time_content.setText(date);
                    // Only the fifth argument carries the date; the mileage save above uses only
                    // the sixth, and all other arguments are null.
                    mInsureLogic.updateMaintainInfo(null, null, null, null, date, null);
                }
                break;
            // Tapping the blank area closes the editor without saving anything.
            case R.id.view_blank:
                rl_edit_maintain_info.setVisibility(View.GONE);
                tv_near_business.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_near_business:
                goToServiceWebView();
                break;
            default:
                break;

        }
    }

    private void goToServiceWebView(){
        Intent intent = new Intent(this, ServiceWebViewActivity.class);
        // The URL is built by ApiURL.getH5Method from these fixed arguments and passed under the
        // "service_url" extra.
        intent.putExtra("service_url", ApiURL.getH5Method("carservice","baoyang",this,""));
        startActivity(intent);
    }

    /**
     * Feeds the keypad labels to the grid, with each cell drawn by a NumberHolder.
     */
    public class NumbersAdapter extends BaseListAdapter<String> {

        public NumbersAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public BaseHolder getHolder() {
            return new NumberHolder(MaintainManualActivity.this);
        }
    }

    /**
     * Rows come straight from the activity's keepProjectList, so the list must be non-null while
     * this adapter is attached; handleStateMessage attaches it only in that case.
     */
    public class MaintainManualAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {

        @Override
        public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MaintainManualHolder maintainManualHolder = new MaintainManualHolder(MaintainManualActivity.this, LayoutInflater.from(MaintainManualActivity.this).inflate(R.layout.item_maintain, parent, false));
            return maintainManualHolder;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
            // Each item is bound by position, and a MaintainManualHolder inflated from
            // item_maintain displays it.
            holder.setData(keepProjectList.get(position));
        }

        @Override
        public int getItemCount() {
            return keepProjectList.size();
        }


    }


}
