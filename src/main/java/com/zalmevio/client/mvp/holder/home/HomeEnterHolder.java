/*
 * Provides two home entry tiles that open the maintenance manual screen and the maintenance plan
 * screen. createView inflates and binds the tiles, bindData only attaches the click listener, and
 * onClick routes by view id. The routing runs only when CarPayHelper reports a default car for the
 * activity.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.mvp.activity.home.InsurancePlanActivity;
import com.zalmevio.client.mvp.activity.home.MaintainManualActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CarPayHelper;

public class HomeEnterHolder extends BaseItemView<String> implements View.OnClickListener {
    @Bind(R.id.rl_maintain_manual)
    protected RelativeLayout ll_maintain_manual;
    @Bind(R.id.rl_maintain_plan)
    protected RelativeLayout ll_maintain_plan;

    public HomeEnterHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);

    }

    /**
     * Called from bindData rather than the constructor, so taps do nothing until the first bind; a
     * later bind just sets the same listener again.
     */
    private void bindClickListeners() {
        ll_maintain_manual.setOnClickListener(this);
        ll_maintain_plan.setOnClickListener(this);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.layout_home_enter, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(String s) {
        bindClickListeners();
    }

    @Override
    public void onClick(View view) {
        // Without a default car the tap is dropped before any screen starts.
        if (!CarPayHelper.getInstance().hasDefaultCar(activity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_maintain_manual:
                AppUtils.startActivity(activity, MaintainManualActivity.class);//保养手册
                b_2.a(activity, "center1");
                break;
            case R.id.rl_maintain_plan:
                AppUtils.startActivity(activity, InsurancePlanActivity.class);//保养计划
                b_2.a(activity, "center2");
                break;
        }
    }
}
