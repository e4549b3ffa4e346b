/*
 * One-line row for a car style list. createView inflates the row layout and binds its text view
 * through ButterKnife, and bindData writes the item's typeName into that view. The view must be
 * created before bindData runs, since the text field stays null until it is bound.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.CarStyleResponse;

/**
 * 车型信息的车系lisetview的Holder
 */

public class CarType01Holder extends BaseItemView<CarStyleResponse.CarStyleItem> {
    @Bind(R.id.txsz_name01)
    protected TextView txsz_name01;

    public CarType01Holder(Activity activity, ViewGroup group) {
        super(activity, group);
    }

    @Override
    protected View createView(ViewGroup viewGroup) {
        View view = View.inflate(activity, R.layout.item_tixing_01, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(CarStyleResponse.CarStyleItem item) {
        txsz_name01.setText(item.typeName);
    }
}
