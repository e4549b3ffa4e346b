/*
 * Lists the concrete car types for the name passed as the "car_name" extra and records the one the
 * user taps. initData shows a loading dialog and sends a type "3" request. handleStateMessage
 * fills a CarType01Adapter on success, or sets page status 1 on an empty reply and 2 on failure,
 * and onReload repeats the request. A tap either saves the type name and returns result 0, or
 * saves the type id and name, sends CAR_TYPE so CarSeriesActivity finishes, and replaces this
 * screen with AddCarActivity.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.adapter.CarType01Adapter;
import com.zalmevio.client.my.bean.CarXiHao;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.List;

public class CarStyleActivity extends BaseTitleActivity {

    @Bind(R.id.car_type_list_01)
    protected ListView car_type_list_01;

    private String car_name;
    private IUserLogic mUserLogic;
    /**
     * Rows of the last reply; a tap's position indexes it directly.
     */
    private List<CarXiHao.CarXiHaoItem> list;
    private CarType01Adapter adapter;


    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);

        switch (msg.what) {
            case MessageStates.CarMessage.GET_NEW_CAR_SUCCESS02:

                // Status 3 is set before the list check and is then replaced by 1 when nothing
                // came back.
                setPageStatus(3);

                dismissLoadingDialog();

                CarXiHao carJxData = (CarXiHao) msg.obj;
                list = carJxData.data;

                if (list != null && list.size() > 0) {
                    adapter = new CarType01Adapter(CarStyleActivity.this,
                            list);
                    car_type_list_01.setAdapter(adapter);
                } else {
                    setPageStatus(1);
                }
                break;
            case MessageStates.CarMessage.GET_NEW_CAR_FAIL02:

                dismissLoadingDialog();
                // The failure message carries its text in obj, which is shown as a toast.
                String errorMsg = (String)msg.obj;
                showToast(errorMsg);
                setPageStatus(2);
                break;

        }
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        // Network errors reuse status 2, the same as a failed reply.
        setPageStatus(2);
    }

    private void init(){

        car_name = getIntent().getStringExtra("car_name");
        initData();
        car_type_list_01.setSelector(new ColorDrawable(0));
        //车型列表选择
        car_type_list_01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only a "chexing" extra equal to "insert" returns to the caller, with just
                // car_type_t saved.
                String add = getIntent().getExtras().getString("chexing");
                if(!TextUtils.isEmpty(add) && "insert".equals(add)) {
                    Intent mIntent = new Intent();
                    SPUtils.setValue("car_type_t", list.get(position).getTypeName());
                    setResult(0, mIntent);
                    finish();
                } else {
                    // Sent before this screen is replaced, so the series screen behind it closes
                    // through its CAR_TYPE case.
                    MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.CAR_TYPE);
                    SPUtils.setValue("car_index", 1);
                    SPUtils.setValue("car_type_id",list.get(position).getId());
                    SPUtils.setValue("car_type_t", list.get(position).getTypeName());
                    Bundle bundleType = new Bundle();
                    bundleType.putString("ranyou",list.get(position).getRanyou());
                    // The row's getRanyou value goes along under "ranyou".
                    goToAndFinish(CarStyleActivity.this, AddCarActivity.class, bundleType);
                }
            }
        });
    }

    private void initData(){
        showLoadingDialog();
        // Sends only the car name; the series argument stays empty.
        mUserLogic.getCarType("3","",car_name);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_type_list_01, null);
        // init reads car_type_list_01, which is only set once this binding has run.
        ButterKnife.bind(this, view);
        setTitle("选择具体年款");
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onReload() {
        initData();
    }
}
