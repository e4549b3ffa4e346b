/*
 * Renders one maintenance plan item: its name, a bottom text built from its mileage and next-time
 * values, and a grid of its projects that collapses to the first eight when the list is longer.
 * createView inflates the item layout and binds the view fields, and bindData fills them. The
 * arrow's click listener then switches between the eight-entry sublist and the full list,
 * rebuilding the grid adapter each time. The two list fields hold that toggle state between
 * clicks.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.mvp.adapter.KeepProjectAdapter;
import com.zalmevio.client.view.GridViewInScrollView;

import java.util.List;

public class HandbookHolder extends BaseItemView<KeepHandbookResponse.KeepHandbook.KeepPlanItem> {
    @Bind(R.id.tv_handbook_name)
    TextView tv_handbook_name;
    @Bind(R.id.more_item_arrom)
    ImageView more_item_arrom;
    @Bind(R.id.gv_handbook_item)
    GridViewInScrollView gv_handbook_item;
    @Bind(R.id.rl_handbook_position)
    RelativeLayout rl_handbook_position;
    @Bind(R.id.timeline_bottom_content)
    TextView timeline_bottom_content;
    private KeepProjectAdapter keepProjectAdapter;
    /**
     * The list the grid currently shows: either the plan's full list or a view of its first eight
     * entries.
     */
    List<KeepHandbookResponse.KeepHandbook.KeepPlanItem.KeepProjectItem> displayedProjects = null;
    /**
     * The full project list of the last bound plan, kept so the click handler can expand back to
     * it.
     */
    List<KeepHandbookResponse.KeepHandbook.KeepPlanItem.KeepProjectItem> allProjects = null;

    public HandbookHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);

    }

    @Override
    protected View createView(ViewGroup parent) {
        // With no root, the layout is inflated detached and the root element's layout params are
        // not applied against any container.
        View view = View.inflate(activity, R.layout.item_handbook, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(final KeepHandbookResponse.KeepHandbook.KeepPlanItem keepPlanItem) {
        tv_handbook_name.setText(keepPlanItem.keepPlanName);
        // There are four cases. Both values show as mileage and next time on two lines; only one
        // shows that value alone; neither hides the whole position block. For example, a mileage
        // of "5000" with an empty next time shows just "5000".
        if (!TextUtils.isEmpty(keepPlanItem.nextKeepTime) && !TextUtils.isEmpty(keepPlanItem.newMileage)) {
            rl_handbook_position.setVisibility(View.VISIBLE);
            timeline_bottom_content.setText(keepPlanItem.newMileage + "\n" + keepPlanItem.nextKeepTime);
        } else if (!TextUtils.isEmpty(keepPlanItem.nextKeepTime)) {
            rl_handbook_position.setVisibility(View.VISIBLE);
            timeline_bottom_content.setText(keepPlanItem.nextKeepTime);
        } else if (!TextUtils.isEmpty(keepPlanItem.newMileage)) {
            rl_handbook_position.setVisibility(View.VISIBLE);
            timeline_bottom_content.setText(keepPlanItem.newMileage);
        } else {
            rl_handbook_position.setVisibility(View.GONE);
        }
        // Stored before the size check, so the toggle has the complete list even when it holds
        // eight or fewer entries.
        allProjects = keepPlanItem.keepProjectList;
        // Eight is the collapse threshold. With 8 or fewer projects, or none, the arrow is hidden
        // and the whole list is shown. With 12, the grid gets entries 0 to 7 and the arrow shows
        // the down icon.
        if (keepPlanItem == null || keepPlanItem.keepProjectList == null || keepPlanItem.keepProjectList.size() <= 8) {//如果没有传递项目或者项目不超过8项
            more_item_arrom.setVisibility(View.GONE);
            displayedProjects = keepPlanItem.keepProjectList;
        } else {
            more_item_arrom.setVisibility(View.VISIBLE);
            more_item_arrom.setBackgroundResource(R.mipmap.handbook_down);
            // subList returns a view backed by the plan's list, not a copy.
            displayedProjects = keepPlanItem.keepProjectList.subList(0, 8);
        }
        // A new adapter is created on every bind, because the holder may be reused for another
        // plan.
        keepProjectAdapter = new KeepProjectAdapter(activity, displayedProjects);
        gv_handbook_item.setAdapter(keepProjectAdapter);
        more_item_arrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A size above 8 means the grid is expanded, so the click collapses it to the
                // first eight and shows the down icon. Otherwise it expands to all projects and
                // shows the up icon.
                if (displayedProjects.size() > 8) {
                    displayedProjects = allProjects.subList(0, 8);
                    more_item_arrom.setBackgroundResource(R.mipmap.handbook_down);
                } else {
                    more_item_arrom.setBackgroundResource(R.mipmap.handbook_up);
                    displayedProjects = allProjects;
                }
                // The grid gets a fresh adapter rather than a notification, so it redraws with the
                // new list length.
                keepProjectAdapter = new KeepProjectAdapter(activity, displayedProjects);
                gv_handbook_item.setAdapter(keepProjectAdapter);
            }
        });
    }
}
