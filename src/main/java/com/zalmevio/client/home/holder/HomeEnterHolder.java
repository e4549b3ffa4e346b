/*
 * Shows two home-page entries. Tapping one opens the maintenance manual screen and tapping the
 * other opens the insurance plan screen. The views are bound in the constructor. Click listeners
 * are attached only when refreshUI runs, so the entries do not respond to taps before the first
 * refresh.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.home.activity.InsurancePlanActivity;
import com.zalmevio.client.home.activity.MaintainManualActivity;

public class HomeEnterHolder extends BaseRecyclerHolder<String> implements View.OnClickListener {

    @Bind(R.id.ll_maintain_manual)
    protected LinearLayout ll_maintain_manual;
    @Bind(R.id.ll_maintain_plan)
    protected LinearLayout ll_maintain_plan;

    /**
     * itemView must contain both entry layouts, since the bind requires them.
     */
    public HomeEnterHolder(View itemView, Activity context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The string data is not used. The refresh only wires the click listeners, and repeating it
     * just sets the same listener again.
     */
    @Override
    protected void refreshUI(String data) {
        initEvent();
    }

    private void initEvent() {
        ll_maintain_manual.setOnClickListener(this);
        ll_maintain_plan.setOnClickListener(this);
    }

    /**
     * Each case starts a new activity from the holder's context, with no extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_maintain_manual:
                Intent uploadIntent = new Intent(mContext, MaintainManualActivity.class);
                mContext.startActivity(uploadIntent);
                break;
            case R.id.ll_maintain_plan:
                Intent intent = new Intent(mContext, InsurancePlanActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
