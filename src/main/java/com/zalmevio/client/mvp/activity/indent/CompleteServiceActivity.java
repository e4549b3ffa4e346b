/*
 * Shows a finished order's shop icon, shop name, service name and completion time, all read from
 * the launching intent, and lets the user move on to rate the order. initData and bindListeners
 * run after super.onCreate and use the bound view fields, so those fields must already be bound by
 * then. Pressing the rate button copies the order fields held here into a new intent for
 * CommitAccessActivity. The button then finishes this screen, so returning from the rating screen
 * does not come back here.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.activity.my.CommitAccessActivity;
import com.zalmevio.client.mvp.presenter.EmptyPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CircleImageView;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * 确认服务完成
 */
public class CompleteServiceActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * 标题
     */
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * 商家图标
     */
    @Bind(R.id.civ_shop_icon)
    CircleImageView civ_shop_icon;

    /**
     * 商家名称
     */
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;

    /**
     * 服务名称
     */
    @Bind(R.id.civ_service_name)
    CustomerItemView civ_service_name;

    /**
     * 完成时间
     */
    @Bind(R.id.civ_complete_time)
    CustomerItemView civ_complete_time;

    /**
     * 评价按钮
     */
    @Bind(R.id.tv_comment)
    TextView tv_comment;

    /**
     * Copied from the launching intent in initData and forwarded unchanged to the rating screen;
     * an extra that is absent stays null and is passed on as null.
     */
    private String orderNo;
    private String orderTime;
    private String shopImg;
    private String orderName;
    private String orderType;
    private String shopName;

    /**
     * No presenter method is called anywhere in this activity, so createPresenter only needs a
     * placeholder instance.
     */
    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_complete);
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        bindListeners();
    }

    private void bindListeners() {
        tv_comment.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        shopImg = intent.getStringExtra("shopImg");
        shopName = intent.getStringExtra("shopName");
        orderName = intent.getStringExtra("orderName");
        orderType = intent.getStringExtra("orderType");
        orderNo = intent.getStringExtra("orderNo");
        orderTime = intent.getStringExtra("orderTime");
        // completeTime is only displayed and not stored in a field, so the rating screen never
        // receives it.
        String completeTime = intent.getStringExtra("completeTime");

        // Glide loads the image asynchronously into the circular view, keyed to this activity's
        // lifecycle.
        Glide.with(this).load(shopImg).into(civ_shop_icon);
        tv_shop_name.setText(shopName);
        civ_service_name.setContent(orderName, R.color.v2_text_color);
        civ_complete_time.setContent(completeTime, R.color.v2_text_color);

        // The title is set after the content views are filled and is fixed for this screen.
        setTitleCenter("确认完成服务");
    }

    @Override
    public void onClick(View view) {
        // Only the rate button has this listener; any other id falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_comment:// 评价
                Intent intent2 = new Intent(CompleteServiceActivity.this, CommitAccessActivity.class);
                intent2.putExtra("orderNo", orderNo);
                intent2.putExtra("orderTime", orderTime);
                intent2.putExtra("shopImg", shopImg);
                intent2.putExtra("orderName", orderName);
                intent2.putExtra("orderType", orderType);
                intent2.putExtra("shopName", shopName);
                AppUtils.startActivityWithAnim(this, intent2);
                // finish runs after the new activity is started, so the back stack returns past
                // this screen.
                finish();
                break;
            default:
                break;
        }
    }
}
