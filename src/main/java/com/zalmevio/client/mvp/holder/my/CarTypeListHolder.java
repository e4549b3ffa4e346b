/*
 * Row for a car model list that can also act as a section title. createView inflates the row
 * layout and binds its views. bindData shows the model name in gray, always hides the checkbox,
 * and chooses the background by isTitle.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.ModelNameBean;

/**
 * 车型信息的 型号listview 的holder
 */

public class CarTypeListHolder extends BaseItemView<ModelNameBean> {

    @Bind(R.id.txsz_name)
    protected TextView txsz_name ;
    @Bind(R.id.tixing_item_rt)
    protected RelativeLayout tixing_item_rt ;
    @Bind(R.id.txsz_state)
    protected CheckBox txsz_state ;
    public CarTypeListHolder(Activity activity, ViewGroup group) {
        super(activity, group);
    }

    @Override
    protected View createView(ViewGroup viewGroup) {
        View view = View.inflate(activity, R.layout.item_warn, null);
        ButterKnife.bind(this , view);
        return view;
    }

    @Override
    protected void bindData(ModelNameBean bean) {
        txsz_name.setText(bean.modelName);
        // The checkbox is hidden for every item, title or not, so this list never shows a
        // selection state.
        txsz_state.setVisibility(View.GONE);
        txsz_name.setTextColor(Color.GRAY);
        // Title rows get the qtz_bg color and other rows get white. Both branches set a
        // background, so a reused view never keeps the previous item's background.
        if(bean.isTitle){
            tixing_item_rt.setBackgroundResource(R.color.qtz_bg);
        }else {
            tixing_item_rt.setBackgroundResource(R.color.white);
        }
    }
}
