/*
 * Shows one delivery address row and turns taps on it into results or bus events. render copies
 * the bean into the text views and checkbox and caches both the bean and its deliveryId, and the
 * click handler depends on that cache. Tapping the row returns the address to the calling activity
 * and finishes it. Toggling the checkbox posts the updated bean on RxBus, and delete asks for
 * confirmation and then posts only the id. Edit opens the address editor with the bean.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.mvp.activity.my.AddAddressActivity;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.view.dialog.TMBJDialog;

public class AddressHolder extends BaseViewHolder<AddressResponse.AddressBean> implements View.OnClickListener {
    @Bind(R.id.tv_name)
    protected TextView tv_name;
    @Bind(R.id.tv_phone)
    protected TextView tv_phone;
    @Bind(R.id.tv_address)
    protected TextView tv_address;
    @Bind(R.id.tv_delete)
    protected TextView tv_delete;
    @Bind(R.id.tv_edit)
    protected TextView tv_edit;
    @Bind(R.id.cb_default_address)
    protected CheckBox cb_default_address;
    @Bind(R.id.rl_address_item)
    RelativeLayout rl_address_item;
    /**
     * Set only in render, so it stays null until the first render; the row and checkbox branches
     * check it for that reason.
     */
    private AddressResponse.AddressBean address;
    /**
     * A confirmed delete posts this String, while a default change posts the whole bean, so the
     * two events differ by type on the bus.
     */
    private String deliveryId;

    public AddressHolder(View itemView, Activity activity) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
        setListeners();
    }

    private void setListeners() {
        tv_delete.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        rl_address_item.setOnClickListener(this);
        cb_default_address.setOnClickListener(this);
    }

    private void showDeleteDialog() {
        TMBJDialog dialog = new TMBJDialog(activity);
        dialog.setContent("你确定要删除这个地址吗？");
        dialog.setLeftRight("取消","确定",Color.GRAY, Color.BLUE);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                // Only the confirm button posts; the cancel callback is empty, so dismissing the
                // dialog changes nothing.
                RxBus.getInstance().send(deliveryId);
            }
        });
        dialog.show();

    }

    @Override
    protected void render(AddressResponse.AddressBean data) {
        tv_name.setText(data.name);
        tv_phone.setText(data.mobile);
        // The parts are joined with no separator; for example, province P, city C, district D and
        // detail X display as PCDX.
        tv_address.setText(data.province + data.city + data.district + data.addressDetail);
        // Only isDefault == 1 checks the box; 0 or any other value leaves it unchecked.
        cb_default_address.setChecked(data.isDefault == 1);
        deliveryId = data.deliveryId;
        address = data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address_item:
                if(address!=null){
                    Intent intent = new Intent();
                    intent.putExtra("phone",address.mobile);
                    intent.putExtra("name",address.name);
                    intent.putExtra("province",address.province);
                    intent.putExtra("city",address.city);
                    intent.putExtra("district",address.district);
                    intent.putExtra("addressDetail",address.addressDetail);
                    // The fields are returned as separate extras, not as the bean; deliveryId and
                    // isDefault are not included.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            case R.id.cb_default_address:
                if(address != null){
                    // When onClick runs, the checkbox has already toggled, so its new state is
                    // written into the cached bean before the bean is posted.
                    if(cb_default_address.isChecked()){
                        address.isDefault = 1;
                    }else {
                        address.isDefault = 0;
                    }
                    RxBus.getInstance().send(address);
                }
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(activity, AddAddressActivity.class);
                intent.putExtra("addressBean", address);
                activity.startActivityForResult(intent, 99);
                break;
        }
    }
}
