/*
 * Shows one maintenance plan: its name, a timeline label built from mileage and next-service time,
 * and a grid of its projects. refreshUI fills the label and builds the grid from a KeepPalnItem.
 * When there are more than eight projects, the grid starts with only the first eight and an arrow
 * toggles between that and the full list. The fields list and totalList hold the currently shown
 * and the complete project lists, and the arrow's listener switches between them.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.home.adapter.KeepProjectAdapter;
import com.zalmevio.client.home.bean.KeepPalnItem;
import com.zalmevio.client.home.bean.KeepProjectItem;
import com.zalmevio.client.views.CustomGridView;

import java.util.List;

/**
 * 保养指南holder
 */

public class HandbookHolder extends BaseHolder<KeepPalnItem> {

    @Bind(R.id.tv_handbook_name)
    TextView tv_handbook_name;

    @Bind(R.id.gv_handbook_item)
    CustomGridView gv_handbook_item;

    @Bind(R.id.rl_handbook_position)
    RelativeLayout rl_handbook_position;

    @Bind(R.id.timeline_bottom_content)
    TextView timeline_bottom_content;

    @Bind(R.id.more_item_arrom)
    ImageView more_item_arrom;
    /**
     * Rebuilt on every refresh and every arrow tap, rather than updated in place.
     */
    private KeepProjectAdapter adapter;
    /**
     * The projects currently in the grid: either totalList or its first eight.
     */
    List<KeepProjectItem> list = null;
    /**
     * The complete project list of the last refreshed plan.
     */
    List<KeepProjectItem> totalList = null;

    public HandbookHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_handbook, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The timeline label gets mileage and next time on separate lines when both are non-empty.
     * Otherwise it gets whichever one is non-empty. With neither, the whole label area is hidden.
     */
    @Override
    protected void refreshUI(final KeepPalnItem data) {
        tv_handbook_name.setText(data.getKeepPlanName());
        //处理数据
        if (!TextUtils.isEmpty(data.getNextKeepTime())&&!TextUtils.isEmpty(data.getNewMileage())){
            rl_handbook_position.setVisibility(View.VISIBLE);
            timeline_bottom_content.setText(data.getNewMileage() + "\n" + data.getNextKeepTime());
        }else if (!TextUtils.isEmpty(data.getNextKeepTime())){
            rl_handbook_position.setVisibility(View.VISIBLE);
            timeline_bottom_content.setText(data.getNextKeepTime());
        }else if (!TextUtils.isEmpty(data.getNewMileage())){
            rl_handbook_position.setVisibility(View.VISIBLE);
            timeline_bottom_content.setText(data.getNewMileage());
        }
        else {
            rl_handbook_position.setVisibility(View.GONE);
        }
        totalList = data.getKeepProjectList();
        // More than 8 projects shows the first 8 plus the expand arrow. For example, 12 projects
        // show 8 until the arrow is tapped. A null list shows no projects.
        if (data!=null&&data.getKeepProjectList()!=null&&data.getKeepProjectList().size() > 8){
            more_item_arrom.setVisibility(View.VISIBLE);
            more_item_arrom.setBackgroundResource(R.mipmap.handbook_down);
            // subList returns a view of the first eight entries backed by the plan's list, not a
            // copy.
            list = data.getKeepProjectList().subList(0,8);

        }else {
            more_item_arrom.setVisibility(View.GONE);
            list = data.getKeepProjectList();
        }
        // When the project list is null, the adapter receives null as well.
        adapter = new KeepProjectAdapter(mContext,list);
        gv_handbook_item.setAdapter(adapter);
        // The listener is set again on each refresh. It closes over the fields, so it always works
        // on the latest plan. A list longer than eight means the grid is expanded, so a tap
        // collapses it to eight and shows the down icon. Otherwise a tap expands it to totalList
        // and shows the up icon. With 12 projects, the first tap shows 12 and the next tap shows
        // 8.
        more_item_arrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.size()>8){
                    list = totalList.subList(0,8);
                    more_item_arrom.setBackgroundResource(R.mipmap.handbook_down);
                }else  {
                    more_item_arrom.setBackgroundResource(R.mipmap.handbook_up);
                    list = totalList;
                }
                adapter = new KeepProjectAdapter(mContext,list);
                gv_handbook_item.setAdapter(adapter);
            }
        });

    }
}
