/*
 * Renders one car in the user's car list and reports selection taps. createView inflates the row
 * layout and binds the fields through ButterKnife, which must happen before bindData touches any
 * view. bindData sets the texts, the icon, the checkbox state and the OBD panel, and installs a
 * click listener that posts the car id on RxBus.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.protocol.rx.RxBus;

/**
 * 我的车辆信息的listview 的holder
 */

public class CarListHolder extends BaseItemView<CarListResponse.Car> {

    @Bind(R.id.car_brand)
    protected TextView car_brand;
    @Bind(R.id.car_style)
    protected TextView car_style;
    @Bind(R.id.car_item_icon)
    protected ImageView car_item_icon;
    @Bind(R.id.my_car_state)
    protected CheckBox my_car_state;
    @Bind(R.id.ll_show_obd)
    LinearLayout ll_show_obd;
    @Bind(R.id.tv_plate_number)
    TextView tv_plate_number;

    public CarListHolder(Activity activity, ViewGroup group) {
        super(activity, group);
    }

    @Override
    protected View createView(ViewGroup viewGroup) {
        View view = View.inflate(activity, R.layout.item, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(final CarListResponse.Car car) {
        // A new listener replaces the old one on every bind, so it always refers to the car
        // currently shown.
        my_car_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an unselected car only posts its id, and the box shows the tapped state
                // until the next bind. Tapping the selected car re-checks the box, so the selected
                // car cannot be unchecked from here.
                if(!car.selected){ //如果此时的控件不是被选中的状态
                    RxBus.getInstance().send(car.id);
                } else {
                    my_car_state.setChecked(true);
                }
            }
        });

        tv_plate_number.setText(car.plateNumber);
        car_brand.setText(car.modelName);
        // Series and name are joined by one space; for example, series S and name N display as "S
        // N".
        car_style.setText(car.typeSeries + " " + car.typeName);

        if (!TextUtils.isEmpty(car.iconUrl)) {
            Glide.with(activity).load(car.iconUrl).placeholder(R.mipmap.icon_default_car_list).into(car_item_icon);
        } else {
            // Clearing cancels any Glide load still pending for this ImageView, so a late image
            // cannot replace the default icon.
            Glide.clear(car_item_icon);
            car_item_icon.setImageResource(R.mipmap.icon_default_car_list);
        }
        my_car_state.setChecked(car.selected);


        // A non-empty devicePwd shows the OBD panel; null or empty hides it with GONE, so it takes
        // no space.
        if(!TextUtils.isEmpty(car.devicePwd)){ //添加了OBD
            ll_show_obd.setVisibility(View.VISIBLE);
        }else {
            ll_show_obd.setVisibility(View.GONE);
        }
    }
}
