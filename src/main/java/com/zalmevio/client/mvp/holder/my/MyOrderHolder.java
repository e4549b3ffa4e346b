/*
 * Shows one order-count tile on the user's page and opens the order list for it. The constructor
 * binds the views and sizes the tile to a quarter of the screen width, so four fit across, at a
 * fixed height. render sets the name, the count and an icon chosen by the name text. It then
 * installs a click that passes the item's status, types and name to IndentListActivity.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.MyInfoResponse;
import com.zalmevio.client.mvp.activity.indent.IndentListActivity;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.view.IndentItemView;

/**
 * 我的订单 ViewHolder
 */
public class MyOrderHolder extends BaseViewHolder<MyInfoResponse.MyInfo.OrderCount> {

    @Bind(R.id.iiv_order)
    IndentItemView iiv_order;
    @Bind(R.id.ll_me_order)
    LinearLayout ll_me_order;

    public MyOrderHolder(Activity activity, View view) {
        super(view, activity);
        // this.activity is set by the super call, which must run first because DeviceUtils needs
        // it on the next line.
        ButterKnife.bind(this, view);
        // On a screen 1080 pixels wide each tile is 270 by 210. The height is in raw pixels, not
        // dp, so it looks different on screens of other densities.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DeviceUtils.getScreenWidth(this.activity)/4, 210);
        view.setLayoutParams(params);
    }

    @Override
    protected void render(final MyInfoResponse.MyInfo.OrderCount data) {
          // A null item is skipped entirely, so no views are set and no listener is installed.
          if (data != null) {
              iiv_order.setIndentItemName(data.name);
              iiv_order.setIndentItemCount(data.count);
              //根据不同名字，设置图标
              if ("待付款".equals(data.name)) {
                  iiv_order.setIndentItemIcon(R.mipmap.nopay);
              } else if ("待服务".equals(data.name)) {
                  iiv_order.setIndentItemIcon(R.mipmap.noservice);
              } else if ("待评论".equals(data.name)) {
                  iiv_order.setIndentItemIcon(R.mipmap.noevaluation);
              } else if ("待核保".equals(data.name)) {
                  iiv_order.setIndentItemIcon(R.mipmap.oncheck);
              } else {
                  iiv_order.setIndentItemIcon(R.mipmap.oncheck);
              }
              ll_me_order.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      Intent intent = new Intent(activity, IndentListActivity.class);
                      intent.putExtra("status", data.status);
                      intent.putExtra("types", data.types);
                      intent.putExtra("name", data.name);
                      activity.startActivity(intent);
                  }
              });
          }
    }
}
