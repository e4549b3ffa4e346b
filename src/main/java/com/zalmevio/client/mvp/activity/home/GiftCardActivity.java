/*
 * Shows the available gift cards as a swiping carousel of card pages and lets the user open a
 * detail image for the card in view. onCreate sets up the pager, asks GoodListPresenter for the
 * list and attaches listeners. The presenter answers through showGoodList or onRequestFailed,
 * which switch the page status layout. goodsList, goodsInfo and goodsDetailTitle are shared state:
 * showGoodList and onPageSelected refresh them for the current page, and onClick reads them to
 * start GiftCardDetailActivity.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.contract.GoodListContract;
import com.zalmevio.client.mvp.presenter.GoodListPresenter;
import com.zalmevio.client.mvp.holder.home.GiftCardPageHolder;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.List;

public class GiftCardActivity extends BaseTitleActivity implements GoodListContract.View2, ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.vp_gift_card)
    protected ViewPager vp_gift_card;
    @Bind(R.id.tv_gift_card_detail)
    protected TextView tv_gift_card_detail;
    @Bind(R.id.tv_gift_card_had_sale)
    protected TextView tv_gift_card_had_sale;
    @Bind(R.id.gtl_base)
    protected GenericTitleLayout gtl_base;

    @Bind(R.id.psl_gift_card)
    PageStatusLayout psl_gift_card;

    /**
     * Last list from showGoodList; onPageSelected indexes into it by pager position.
     */
    private List<GoodListResponse.Goods> goodsList;
    private String goodsInfo;
    private String goodsDetailTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter("星途礼品卡");

        // These steps use bound view fields, so they come after super.onCreate.
        setupViewPager();
        loadGiftCards();
        bindListeners();
    }

    private void loadGiftCards() {
        // The loading state stays until showGoodList or onRequestFailed replaces it. The error
        // retry and an OK result on request 98 both come back through here.
        psl_gift_card.showLoading();
        ((GoodListPresenter) presenter).loadGoodList("5", null, 1, 9999);
    }

    private void setupViewPager() {
        // The true flag makes the pager draw pages in reverse order while CardTransformer rotates
        // and shifts them.
        vp_gift_card.setPageTransformer(true, new CardTransformer());
        // Keeps up to five pages on each side of the current one built while swiping.
        vp_gift_card.setOffscreenPageLimit(5);
    }

    private void bindListeners() {
        vp_gift_card.setOnPageChangeListener(this);
        tv_gift_card_detail.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_gift_card);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected GoodListPresenter newPresenter() {
        return new GoodListPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void showGoodList(List<GoodListResponse.Goods> goodsList) {
        this.goodsList = goodsList;
        // The adapter is replaced on every load, even for a null or empty list, so a reload
        // rebuilds all pages.
        vp_gift_card.setAdapter(new GiftCardPagerAdapter(this.goodsList));
        if(goodsList!=null&&goodsList.size()>0){
            psl_gift_card.showContent();
            // Labels are filled from item 0 here because the pager starts on that page, and later
            // pages update them in onPageSelected. Reading the title back from the label gives the
            // goods name plus the detail suffix, e.g. name A gives A详情.
            tv_gift_card_had_sale.setText("已有" + goodsList.get(0).saleCount + "位车主购买");
            tv_gift_card_detail.setText(goodsList.get(0).goodsName + "详情");
            goodsInfo=goodsList.get(0).goodsInfo;
            goodsDetailTitle=tv_gift_card_detail.getText().toString();
        }else{
            psl_gift_card.showEmpty("当前没有礼品卡喔~~");
        }
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        super.onRequestFailed(errorMsg);
        // The retry listener calls loadGiftCards, which shows loading again and repeats the same
        // request.
        psl_gift_card.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGiftCards();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Repeats the first-item setup from showGoodList for the newly selected position, so the
        // label and link follow the selected card.
        if (goodsList != null && goodsList.get(position) != null) {
            tv_gift_card_had_sale.setText("已有" + goodsList.get(position).saleCount + "位车主购买");
            tv_gift_card_detail.setText(goodsList.get(position).goodsName + "详情");
            goodsInfo=goodsList.get(position).goodsInfo;
            goodsDetailTitle=tv_gift_card_detail.getText().toString();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gift_card_detail:
                // Opens the detail screen for the last selected card. A non-empty imageUrl makes
                // GiftCardDetailActivity download it, and isLong true makes it show the file in
                // its long image view. If no list has loaded yet, goodsInfo is still null and is
                // passed as is.
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", goodsInfo);
                bundle.putString("detailTitle", goodsDetailTitle);
                bundle.putBoolean("isPortrait", false);
                bundle.putBoolean("isLong", true);
                AppUtils.startActivityWithBundle(this, GiftCardDetailActivity.class, bundle);
                break;
        }
    }

    public class GiftCardPagerAdapter extends BasePagerAdapter2<GoodListResponse.Goods> {

        public GiftCardPagerAdapter(List<GoodListResponse.Goods> mDatas) {
            super(mDatas);
        }

        @Override
        public Object instantiatePager(ViewGroup container, int position) {
            // Each call builds a fresh holder and view for the item at position and adds it to
            // container. The returned view is the page's key object.
            GiftCardPageHolder Holder = new GiftCardPageHolder(GiftCardActivity.this, container);
            View view = Holder.getView();
            Holder.bind(mDatas.get(position));
            container.addView(view);
            return view;
        }
    }

    // Rotates and fades neighbouring pages around their centre
    public class CardTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            page.setPivotX(pageWidth / 2);
            page.setPivotY(pageHeight / 2);
            // Pages more than one width away are held at ±45 degrees and half opacity. Between -1
            // and 1 the values scale with position: at 0.5 the page turns -22.5 degrees and alpha
            // is 1 - 0.25 = 0.75.
            if (position < -1) {
                page.setRotationY(45f);
                page.setAlpha(.5f);
            } else if (position > 1) {
                page.setRotationY(-45f);
                page.setAlpha(.5f);
            } else {
                page.setRotationY(-45f * position);
                page.setAlpha(1 - Math.abs(position / 2));
            }
            // The shift is not clamped: at position 1 a page moves left by a quarter of its width,
            // and at 2 by half.
            page.setTranslationX(-pageWidth * position / 4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 98 with RESULT_OK reloads; GiftCardDetailActivity returns RESULT_OK
        // when its right icon is tapped.
        switch (requestCode) {
            case 98:
                if (resultCode == RESULT_OK) {
                    loadGiftCards();
                }
                break;
        }
    }
}
