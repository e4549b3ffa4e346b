/*
 * Shows the user's cars in a swipeable list with pull-to-refresh. From it the user can open a car,
 * delete one through a confirmation dialog (reached from the swipe menu or a long-press popup), or
 * start adding one through the brand picker. onCreate runs initView and then setListeners, and
 * each onResume calls loadCars, which clears cars and asks CarListPresenter for the list. The
 * presenter answers through showCars, showDefaultCarUpdated, onActionResult or onRequestFailed.
 * The shared cars list backs the adapter, and every click handler indexes it by row position. A
 * String posted on RxBus becomes the new default car id.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.UpdateDefaultCarResponse;
import com.zalmevio.client.mvp.adapter.CarListAdapter;
import com.zalmevio.client.mvp.contract.DefaultCarContract;
import com.zalmevio.client.mvp.presenter.CarListPresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;
import com.zalmevio.client.views.swipeview.SwipeMenu;
import com.zalmevio.client.views.swipeview.SwipeMenuCreator;
import com.zalmevio.client.views.swipeview.SwipeMenuItem;
import com.zalmevio.client.views.swipeview.SwipeMenuListView;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息
 */
public class CarListActivity extends BaseTitleActivity implements View.OnTouchListener, DefaultCarContract.View2 {
    @Bind(R.id.car_list_smlv)
    SwipeMenuListView car_list_smlv;
    @Bind(R.id.sv_car_list)
    protected SpringView sv_car_list;

    @Bind(R.id.psl_car_list)
    PageStatusLayout psl_car_list;
    /**
     * Created in initView, cleared by loadCars and refilled by showCars. The adapter, item clicks,
     * swipe menu, delete popup and RxBus handler all index it by list position, so its order must
     * match the adapter's rows.
     */
    List<CarListResponse.Car> cars;
    private CarListAdapter carAdapter = null;// 车辆信息适配器
    /**
     * Where the last ACTION_DOWN landed on the list; onTouch compares later moves against this
     * point.
     */
    private float downX, downY;

    // 上下文
    Context context;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    /**
     * Row highlighted by the last long-press; the popup's dismiss listener sets it back to white.
     */
    private LinearLayout selectedItemLayout;

    /**
     * Replaced by a new PopupWindow on every long-press.
     */
    private PopupWindow deletePopup;

    protected CarListPresenter newPresenter() {
        return new CarListPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        Intent intent = new Intent(this, CarBrandActivity.class);
        intent.putExtra("is_add", true);
        startActivityForResult(intent, 99);
    }

    // initialize view
    private void initView() {
        // context and cars are read later by the listeners, by loadCars and by confirmDeleteCar,
        // so this runs before setListeners and before the first load in onResume.
        context = this;
        setTitleCenter(getString(R.string.my_car_title));
        setRightText(getString(R.string.my_car_right));
        // 车辆信息列表
        cars = new ArrayList<CarListResponse.Car>();
        sv_car_list.setHeader(new DefaultHeader(this));
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @SuppressWarnings("unchecked")
    void setListeners() {
        // Opens CarInfoActivity with the tapped car's id under the key carId.
        car_list_smlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("carId", cars.get(position).id);
                AppUtils.startActivityWithBundle(CarListActivity.this, CarInfoActivity.class, bundle);
            }
        });
        car_list_smlv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                selectedItemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
                selectedItemLayout.setBackgroundColor(Color.parseColor("#EEF6FC"));
                showDeletePopup(view, position);

                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }

        });

        // Adds a single delete item to every row's swipe menu, which is why the menu click handler
        // acts only on index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // The item is 75dp wide, converted to pixels for the current screen.
                deleteItem.setWidth((int) AppUtils.dipToPx(75));
                deleteItem.setIcon(getResources().getDrawable(R.mipmap.icon_slide_delete));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);

            }

        };

        car_list_smlv.setMenuCreator(creator);
        car_list_smlv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        final CarListResponse.Car car = cars.get(position);
                        confirmDeleteCar(car);
                        break;
                }
            }
        });
        // Pulling down reloads the whole list through loadCars.
        sv_car_list.setListener(new SpringView.OnFreshListener() {
            public void onRefresh() {
                loadCars();
            }

            @Override
            public void onLoadMore() {

            }
        });


        // Routes the list's touches through onTouch so that horizontal swipes can switch
        // pull-to-refresh off.
        car_list_smlv.setOnTouchListener(this);
// 选中默认车辆
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

                if (o instanceof String) {
                    String modifyDefaultCar = (String) o;
                    for (int i = 0; i < cars.size(); i++) {
                        cars.get(i).selected = modifyDefaultCar.equals(cars.get(i).id) ? true : false;
                    }
                    ((CarListPresenter) presenter).updateDefaultCar(modifyDefaultCar, PreferenceUtils.getString(context, "default_car_id"));
                }
            }
        });
    }

    /**
     * Shows a small delete icon near the long-pressed row, placed by the x465 and y500 dimensions.
     * The BitmapDrawable background together with outside-touchable lets a tap elsewhere dismiss
     * the popup.
     */
    protected void showDeletePopup(View v, final int position) {
        ImageView deleteIcon = new ImageView(this);
        deleteIcon.setBackgroundResource(R.mipmap.icon_delete_car);
        deletePopup = new PopupWindow(deleteIcon, (int) AppUtils.dipToPx(60), (int) AppUtils.dipToPx(30));
        deletePopup.setOutsideTouchable(true);
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        deletePopup.setFocusable(true);
        deletePopup.setTouchable(true);
        deletePopup.showAsDropDown(v, AppUtils.getDimensionPixelSize(R.dimen.x465), -AppUtils.getDimensionPixelSize(R.dimen.y500));
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectedItemLayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the row captured when the long press happened.
                CarListResponse.Car car = cars.get(position);
                confirmDeleteCar(car);
                deletePopup.dismiss();
            }
        });

    }

    /**
     * Only the right button (删除) sends deleteCar with the car's id to the presenter; the left
     * button leaves everything unchanged.
     */
    private void confirmDeleteCar(final CarListResponse.Car car) {
        TMBJDialog dialog = new TMBJDialog(context);
        dialog.setContent("删除车辆之后历史车况将丢失，请确认是否删除?");
        dialog.setLeftRight("暂不删除", "删除", R.color.qtz_blue_bg, R.color.v2_text_color);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                ((CarListPresenter) presenter).deleteCar(car.id);

            }
        });
        dialog.show();
    }


    /**
     * 刷新车辆信息请求
     */
    void loadCars() {
        // Clearing first is required because showCars appends to cars; without it every reload
        // would duplicate the rows. The user_id is read from preferences on every call.
        cars.clear();
        psl_car_list.showLoading();
        ((CarListPresenter) presenter).loadCarList(PreferenceUtils.getString(context, "user_id"));

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择车辆信息返回处理
        switch (requestCode) {
            case 99:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    String modelId = extras.getString("modelId");
                    String carInfoId = extras.getString("carInfoId");
                    LogUtils.logError("guoxing", "modelId:" + modelId);
                    LogUtils.logError("guoxing", "carinfoId:" + carInfoId);
                }
                break;


            default:
                break;
        }
    }

    @Override
    public void showCars(List<CarListResponse.Car> data) {
        sv_car_list.onFinishFreshAndLoad();
        car_list_smlv.setVisibility(View.VISIBLE);
        if (data != null) {
            // A null result is treated like an empty one.
            cars.addAll(data);
        }
        if (cars.size() > 0) {
            psl_car_list.showContent();
            carAdapter = new CarListAdapter(CarListActivity.this, cars);
            car_list_smlv.setAdapter(carAdapter);
        } else {//清空车辆相关的信息
            psl_car_list.showEmpty("没有车辆信息");
            PreferenceUtils.saveString(CarListActivity.this, "default_car_plate_number", null);
            PreferenceUtils.saveString(CarListActivity.this, "default_car_id", null);
            PreferenceUtils.saveString(CarListActivity.this, "car_vin", null);
            PreferenceUtils.saveString(CarListActivity.this, "default_car_name", null);
            PreferenceUtils.saveString(CarListActivity.this, "car_icon_url", null);
        }
    }

    @Override
    public void showDefaultCarUpdated(UpdateDefaultCarResponse.UpdateDefaultCar data) {
        if (carAdapter != null) {
            carAdapter.notifyDataSetChanged();
        }
        Message message = Message.obtain();
        message.what = 10011;
        RxBus.getInstance().send(message);
    }

    @Override
    public void onActionResult(String result) {
        Message message = Message.obtain();
        message.what = 10011;
        RxBus.getInstance().send(message);
        /**
         * 刷新车辆信息 默认车辆
         */
        loadCars();
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        super.onRequestFailed(errorMsg);
        psl_car_list.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                psl_car_list.showLoading();
                loadCars();
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_car_list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCars();//刷新车辆
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) { // horizontal
                    sv_car_list.setEnabled(false);
                } else {
                    sv_car_list.setEnabled(true);
                }

                break;
        }

        return false;
    }
}
