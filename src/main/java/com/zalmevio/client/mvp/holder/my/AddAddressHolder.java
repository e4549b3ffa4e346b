/*
 * List row with one button that opens the address editor for a result. The constructor binds views
 * through ButterKnife before attaching the click listener, because the button field is null until
 * bound. render ignores its data.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.mvp.activity.my.AddAddressActivity;

public class AddAddressHolder extends BaseViewHolder<String> implements View.OnClickListener {
    @Bind(R.id.btn_add_address)
    protected Button btn_add_address;

    public AddAddressHolder(View itemView, Activity activity) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
        setListeners();
    }

    private void setListeners() {
        btn_add_address.setOnClickListener(this);
    }

    @Override
    protected void render(String data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address:
                // Request code 99 is also the code AddressHolder uses when opening the editor, so
                // both screens return under one code in the activity's result callback.
                activity.startActivityForResult(new Intent(activity, AddAddressActivity.class), 99);
                break;
        }
    }
}
