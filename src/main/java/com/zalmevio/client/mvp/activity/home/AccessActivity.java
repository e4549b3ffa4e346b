/*
 * Shows user reviews for a shop or service as four swipeable tabs (all, positive, negative, with
 * photos) above three score labels for quality, timeliness and attitude. onCreate builds the tab
 * strip and the pager from the same tabList, so tab and page indices line up, and clicking a tab
 * moves the pager to that index. Each page gets its own AccessPageHolder, which loads comments for
 * the shop and service ids from the launching intent, with a type chosen from the page position.
 * The score labels are filled separately, whenever an RxBus message carrying an AccessList
 * arrives.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.AccessListResponse;
import com.zalmevio.client.mvp.holder.access.AccessPageHolder;
import com.zalmevio.client.mvp.presenter.DefaultPresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.magicindicator.MagicIndicator;
import com.zalmevio.client.view.magicindicator.SimpleViewPagerDelegate;
import com.zalmevio.client.view.magicindicator.buildins.UIUtil;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zalmevio.client.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class AccessActivity extends BaseTitleActivity {

    /*所有评论*/
    String[] tabTitles = {"全部", "好评", "差评", "晒图"};


    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.magic_indicator7)
    MagicIndicator magic_indicator7;
    /**
     * Field initializers run in textual order, so tabTitles is already set here; declared above
     * it, this line would pass null to Arrays.asList and throw.
     */
    private List<String> tabList = Arrays.asList(tabTitles);

    @Bind(R.id.tv_qualityScore)
    protected TextView tv_qualityScore;
    @Bind(R.id.tv_prescriptionScore)
    protected TextView tv_prescriptionScore;
    @Bind(R.id.tv_attitudeScore)
    protected TextView tv_attitudeScore;
    /**
     * Shared by all pages and overwritten on every instantiatePager call, so it only holds a
     * page's type between its assignment there and the loadComments call.
     */
    String pageType;
    String shopInfoId;
    String serviceInfoId;

    protected DefaultPresenter newPresenter() {
        return new DefaultPresenter();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_access_list);
    }

    @Override
    protected BasePresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and the score callback both use the bound view fields, so both calls stay after
        // super.onCreate.
        initView();
        subscribeScoreUpdates();
    }

    private void subscribeScoreUpdates() {
        // The subscription is kept in the inherited loadSubscription field; events that are not a
        // Message, or whose what is not 10012, are ignored.
        loadSubscription = RxBus.getInstance().toObserverable()
                .subscribe(new Action1<Object>() {

                    @Override
                    public void call(Object event) {
                        if (event instanceof Message) {
                            Message msg = (Message) event;
                            switch (msg.what) {
                                case 10012:
                                    // A 10012 message must carry an AccessListResponse.AccessList
                                    // in obj or the cast throws; a null obj leaves the three
                                    // labels unchanged.
                                    AccessListResponse.AccessList accessList = (AccessListResponse.AccessList) msg.obj;
                                    if(accessList!=null){
                                        // Each label is a fixed prefix plus the score, so an
                                        // attitudeScore of 4.5 shows as 态度：4.5.
                                        tv_attitudeScore.setText("态度："+accessList.attitudeScore);
                                        tv_qualityScore.setText("质量："+accessList.qualityScore);
                                        tv_prescriptionScore.setText("时效："+accessList.prescriptionScore);
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    private void initView() {
        setTitleCenter("用户评价");
        TabNavigatorAdapter cNavigatorAdapter= new TabNavigatorAdapter();
        // Read once here, before the pager adapter is set at the end of this method, so every page
        // sees them when it loads; a missing extra stays null and is passed on as null.
        shopInfoId = getIntent().getStringExtra("shopInfoId");
        serviceInfoId = getIntent().getStringExtra("serviceInfoId");
        //ViewPager视图切换
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(cNavigatorAdapter);
        magic_indicator7.setNavigator(commonNavigator);
        SimpleViewPagerDelegate.with(magic_indicator7,mViewPager).delegate();
        // Built on the same tabList that TabNavigatorAdapter counts, which keeps tab index i tied
        // to page i.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(tabList);
        mViewPager.setAdapter(pagerAdapter);
    }

    private class TabPagerAdapter extends BasePagerAdapter2<String> {

        public TabPagerAdapter(List<String> dataList) {
            super(dataList);
        }

        @Override
        public Object instantiatePager(ViewGroup container, int position) {
            AccessPageHolder pageHolder = new AccessPageHolder(AccessActivity.this);
            container.addView(pageHolder.getView());
            // Maps the position to a comment type: position 2, the negative tab, gives "2"; a
            // position outside 0 to 3 would keep whatever type the previous page set.
            if(position == 1){
                pageType = "1";
            }else if(position == 2){
                pageType = "2";
            }else if(position == 3){
                pageType = "3";
            }else if(position == 0){
                pageType = "";
            }
            pageHolder.loadComments(shopInfoId,serviceInfoId,pageType);
            return pageHolder.getView();
        }
    }


    private class TabNavigatorAdapter extends CommonNavigatorAdapter{

        @Override
        public int getCount() {
            // Returns 4 with the current titles; a null list gives no tabs.
            return tabList == null ? 0 : tabList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(UIUtil.dip2px(context, 2));//下标的高度
            indicator.setLineWidth(UIUtil.dip2px(context, 27));//下标的宽度
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColors(getResources().getColor(R.color.qtz_blue_bg));//下标颜色
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setText(tabList.get(index));//设置文字
            simplePagerTitleView.setMinWidth(UIUtil.dip2px(context,90));//设置文字区域宽度
            simplePagerTitleView.setNormalColor(Color.parseColor("#9e9e9e"));//普通文字颜色
            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.qtz_blue_bg));//选择文字颜色
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is final so the listener can capture it; tapping title i shows page i.
                    mViewPager.setCurrentItem(index);//点击切换页卡
                }
            });
            return simplePagerTitleView;
        }
    }

}
