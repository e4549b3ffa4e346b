/*
 * Binds one maintenance-plan project row in a RecyclerView: an icon, a name and a clickable row
 * that opens the project's web page. The row view is passed in through the constructor and bound
 * once there. After that, refreshUI may run many times as the row is reused for different
 * projects.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerHolder;
import com.zalmevio.client.home.bean.KeepPlanInfoResponse;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;

public class MaintainManualHolder extends BaseRecyclerHolder<KeepPlanInfoResponse.KeepPlanInfo.KeepProject> {

    @Bind(R.id.iv_icon)
    protected ImageView iv_icon;

    @Bind(R.id.tv_name)
    protected TextView tv_name;

    @Bind(R.id.ll_maintain_project_item)
    protected LinearLayout ll_maintain_project_item;


    /**
     * One shared ImageLoader reference, reused for each load and each cancel.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();


    public MaintainManualHolder(Activity context, View itemView) {
        super(itemView, context);

        // The item view is already inflated, so binding happens here; the @Bind fields must be set
        // before the first refreshUI.
        ButterKnife.bind(this, itemView);

    }

    @Override
    protected void refreshUI(final KeepPlanInfoResponse.KeepPlanInfo.KeepProject data) {

        // When the icon URL is null, no image is loaded and iv_icon is cleared.
        if (data.keepProjectIcon != null)
            imageLoader.displayImage(data.keepProjectIcon, iv_icon);
        else {
            // Cancelling first keeps a load started for an earlier project from finishing later
            // and putting its icon on this reused row.
            imageLoader.cancelDisplayTask(iv_icon);
            iv_icon.setImageDrawable(null);
        }

        tv_name.setText(data.keepProjectName);

        // Each refresh replaces the listener, and the new one captures data, so a tap opens this
        // project's keepProjectUrl under the key byjy_url.
        ll_maintain_project_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("byjy_url", data.keepProjectUrl);
                WebViewTools.goTo(mContext, WebViewActivity.class, bundle);

            }
        });


    }
}
