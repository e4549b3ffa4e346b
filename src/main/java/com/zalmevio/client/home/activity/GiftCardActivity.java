/*
 * Shows gift cards in a swipeable pager and lets the user open a card's detail or buy a card.
 * initData asks the service logic for the list, using h5_data from a deep-link URI when there is
 * one. The result comes back as a message in handleStateMessage, which fills the adapter, the sale
 * and detail labels, and currentUrl and currentTitle from the first card. onPageSelected keeps
 * those in step with the page on screen. A buy message stores the card in pendingGoods, then
 * either creates an order and opens the pay screen on success, or first sends the user to bind a
 * phone. onActivityResult re-posts the buy after binding and reloads the list after payment.
 */
package com.zalmevio.client.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.home.bean.CreateGiftResponse;
import com.zalmevio.client.home.bean.GiftListResponse;
import com.zalmevio.client.home.bean.Goods;
import com.zalmevio.client.home.holder.GiftCardPageHolder;
import com.zalmevio.client.home.pay.GoodsPayActivity;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.client.mvp.activity.home.GiftCardDetailActivity;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.List;

/**
 * 礼品卡
 *
 */
public class GiftCardActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {


    /**
     * Request code for the pay screen. The value 98 is also the result code the phone-binding
     * screen must return for binding to count as done.
     */
    public static final int GO_TO_GOODS_PAY = 98;
    public static final int GO_TO_BIND_MOBILE = 99;
    @Bind(R.id.vp_gift_card)
    protected ViewPager vp_gift_card;
    @Bind(R.id.tv_gift_card_detail)
    protected TextView tv_gift_card_detail;
    @Bind(R.id.tv_gift_card_had_sale)
    protected TextView tv_gift_card_had_sale;
    @Bind(R.id.ll_gift_card)
    protected LinearLayout ll_gift_card;

    /**
     * currentUrl and currentTitle describe the card on screen and are handed to the detail screen
     * on click.
     */
    private String currentUrl;
    private String currentTitle;
    private IServicesLogic servicesLogic;
    /**
     * Latest list from the server, indexed by pager position; null until the first success message
     * arrives.
     */
    private List<Goods> goodsList;
    /**
     * Sale price of the card being bought. It is set before the order request so the order-success
     * branch can pass it on to the pay screen.
     */
    private String goodsPrice;
    /**
     * Card kept so the purchase can be resumed once a phone has been bound.
     */
    private Goods pendingGoods;

    @Override
    protected void initLogics() {
        super.initLogics();
        // initData and the buy branch call this logic, so both depend on it being set here first.
        this.servicesLogic = LogicFactory.getLogicByClass(IServicesLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what){
            case MessageStates.ServiceMsg.GET_GIFT_LIST_SUCCESS:
                dismissLoadingDialog();
                GiftListResponse giftListResponse= (GiftListResponse) msg.obj;
                goodsList = giftListResponse.data;
                // The adapter is replaced even for a null or empty list, so old pages never stay
                // visible. Status 1 is used for an empty list, 2 for network errors and 3 when
                // cards are shown.
                vp_gift_card.setAdapter(new GiftCardAdapter(goodsList));
                if(goodsList!=null&&goodsList.size()>0){
                    setPageStatus(3);
                    // ViewPager fires onPageSelected only when the selection changes, so page 0's
                    // labels and detail data are filled by hand here.
                    tv_gift_card_had_sale.setText("已有"+goodsList.get(0).getSaleCount()+"位车主购买");
                    tv_gift_card_detail.setText(goodsList.get(0).getGoodsName()+"详情");
                    currentUrl=goodsList.get(0).getGoodsInfo();
                    // The title is read back from the label, so a card named "X" gives the title
                    // "X详情".
                    currentTitle=tv_gift_card_detail.getText().toString();
                }else {
                    setPageStatus(1);
                }
                break;
            case MessageStates.ServiceMsg.GET_GIFT_LIST_FAIL:
                dismissLoadingDialog();
                showToast((String) msg.obj);
                break;
            case MessageStates.ServiceMsg.CREATE_GIFT_INDENT_SUCCESS:
                CreateGiftResponse createGiftResponse= (CreateGiftResponse) msg.obj;
                CreateGiftResponse.GiftResponse giftResponse = createGiftResponse.data;
                // A success message without data falls back to showing the server's own message.
                if(giftResponse != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("goodName",giftResponse.goodsName);
                    bundle.putString("goodPrice",goodsPrice);
                    bundle.putString("order_no",giftResponse.orderNo);
                    Intent i = new Intent(this, GoodsPayActivity.class);
                    i.putExtras(bundle);
                    startActivityForResult(i, GO_TO_GOODS_PAY);
                }else {
                    showToast(createGiftResponse.getMassage());
                }
                break;
            case MessageStates.ServiceMsg.CREATE_GIFT_INDENT_FAIL:
                showToast((String) msg.obj);
                break;
            case MessageStates.UIMessage.BUY_GIFT_CARD:
                Goods goods = (Goods) msg.obj;
                // A null card is ignored, and pendingGoods keeps its previous value.
                if (goods == null) break;
                pendingGoods = goods;
                String phone = SPUtils.getString("bind_mobile");
                goodsPrice=goods.getSalePrice();
                // Without a stored phone no order is made; the buy resumes from onActivityResult
                // once the bind screen reports success.
                if (TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(this, ModifyBookMobileActivity.class);
                    startActivityForResult(intent, GO_TO_BIND_MOBILE);
                } else {
                    // Joins the card's activity ids with commas, so ids 3 and 7 give "3,7", and no
                    // activities give "".
                    StringBuffer sb = new StringBuffer("");
                    if(goods != null && goods.getActivityList().size() > 0){
                        for (int i=0;i<goods.getActivityList().size();i++) {
                            if(i == goods.getActivityList().size()-1){
                                sb.append(goods.getActivityList().get(i).getActivityId());
                            }else {
                                sb.append(goods.getActivityList().get(i).getActivityId() + ",");
                            }
                        }
                    }
                    servicesLogic.createGiftIndent("", sb.toString(), goods.getGoodsId(), phone, "", "");
                }
                break;
        }
    }

    @Override
    protected void onNetWorkError() {
        // Hides the loading dialog that initData opened and switches to the network-error status
        // (2), which offers reload.
        super.onNetWorkError();
        dismissLoadingDialog();
        setPageStatus(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, so the pager transformer and layout listener are in
        // place when the list arrives.
        initView();
        initData();
        initEvent();
        setTitle("擎天助礼品卡");
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_gift_card, null);
        // Fills the @Bind fields through the generated ViewBinder. initView relies on them being
        // set.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Builds one page per Goods. Each page gets a fresh GiftCardPageHolder whose root view is
     * added to the container and returned as the page's key.
     */
    public class GiftCardAdapter extends BasePagerAdapter2<Goods>{

        public GiftCardAdapter(List<Goods> mDatas) {
            super(mDatas);
        }

        @Override
        public Object instantiatePager(ViewGroup container, int position) {
            GiftCardPageHolder pageHolder = new GiftCardPageHolder(GiftCardActivity.this);
            View pageView = pageHolder.getRootView();
            pageHolder.setData(mDatas.get(position));
            container.addView(pageView);
            return pageView;
        }
    }

    /**
     * Turns neighbouring pages around their vertical centre line and fades them. At position 0 a
     * page is flat and opaque; at 0.5 it is turned -22.5° with alpha 0.75; beyond ±1 the angle
     * stays at ∓45° and alpha at 0.5.
     */
    public class RotateTransformer implements ViewPager.PageTransformer
    {
        @Override
        public void transformPage(View view, float position)
        {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            view.setPivotX(pageWidth/2);
            view.setPivotY(pageHeight/2);
            //当pos<-1 不可见
            if(position < -1)
            {
                view.setRotationY(45);
                view.setAlpha(0.5f);
            }
            else if(position > 1)
            {
                view.setRotationY(-45);
                view.setAlpha(0.5f);
            }
            else
            {
                view.setRotationY(-45*position);
                view.setAlpha(1-Math.abs(position/2));
            }
            // Pulls pages toward the centre by a quarter of their width per page of offset: at
            // width 400 and position 1 the shift is -100 px. The position is not clamped here.
            view.setTranslationX(-pageWidth*position/4);
        }
    }
    /**
     * Also runs again after a successful payment and on reload, reading the same intent URI each
     * time.
     */
    private void initData() {
        showLoadingDialog();
        Uri data = getIntent().getData();
        // A URI starting with "tmbj" loads the list only when method is "getGoodsList". Any other
        // method just closes the dialog, and the screen stays as it was.
        if(data!=null&&!TextUtils.isEmpty(data.toString())&&data.toString().startsWith("tmbj")){
            String   method = data.getQueryParameter("method");
            String h5_data = data.getQueryParameter("h5_data");
            if("getGoodsList".equals(method)){
                // Asks for page 1 with 9999 items per page, so a single request returns the whole
                // list.
                servicesLogic.getGiftList(1,9999,h5_data,"5");
            } else {
                dismissLoadingDialog();
            }
        }else {
            servicesLogic.getGiftList(1,9999,"","5");
        }

    }

    private void initView() {
        vp_gift_card.setPageTransformer(true,new RotateTransformer());
        // Keeps up to five pages on each side of the current one alive, so their holders are not
        // rebuilt while swiping.
        vp_gift_card.setOffscreenPageLimit(5);
        setEmptyText("当前没有礼品卡喔~~");
        //解决软键盘遮挡父布局的问题
        ll_gift_card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//界面侦听
            @Override
            public void onGlobalLayout() {
                // Space the layout does not fill, minus 48dp. Example: root 1920 px, layout 1700
                // px, 48dp = 144 px at 3x density gives 76. That is not above 100 px, so the
                // keyboard counts as hidden.
                int heightDiff=ll_gift_card.getRootView().getHeight() -ll_gift_card.getHeight()-DensityUtils.dip2px(GiftCardActivity.this, 48.0f);
                if (heightDiff > 100) {
                    //软键盘显示了
                    setVpTopMargin(5);
                } else {
                    //软键盘隐藏了
                    setVpTopMargin(44);
                }
            }
        });
    }

    /**
     * 设置ViewPager的上边距
     * @param dpValue
     */
    private void setVpTopMargin(int dpValue) {
        // The cast requires the pager to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vp_gift_card.getLayoutParams();
        if (params.topMargin == DensityUtils.dip2px(GiftCardActivity.this, dpValue)) return; // unchanged: no relayout, else each layout asks the next
        params.topMargin = DensityUtils.dip2px(GiftCardActivity.this,dpValue);
        vp_gift_card.setLayoutParams(params);
    }

    private void initEvent() {
        // The activity itself handles page changes; only onPageSelected does any work.
        vp_gift_card.setOnPageChangeListener(this);
        tv_gift_card_detail.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same label and detail updates as for page 0 on load, applied here to the card now shown.
        if(goodsList!=null&&goodsList.get(position)!=null){
            tv_gift_card_had_sale.setText("已有"+goodsList.get(position).getSaleCount()+"位车主购买");
            tv_gift_card_detail.setText(goodsList.get(position).getGoodsName()+"详情");
            currentUrl=goodsList.get(position).getGoodsInfo();
            currentTitle=tv_gift_card_detail.getText().toString();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GO_TO_GOODS_PAY: {//支付成功
                // The list is fetched again only when payment returns RESULT_OK; other results
                // leave the screen unchanged.
                if (resultCode == RESULT_OK) {
                   initData();
                }
                break;
            }
            case GO_TO_BIND_MOBILE:
                if (resultCode == GO_TO_GOODS_PAY) {
                    // Re-posts the stored card so the BUY_GIFT_CARD branch runs again and now
                    // finds the bound phone.
                    MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.BUY_GIFT_CARD, pendingGoods);
                } else {
                    showToast("请绑定手机号！");
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_gift_card_detail:
                Bundle bundle = new Bundle();
                // Passes the shown card's image URL and title as the "imageUrl" and "detailTitle"
                // extras.
                bundle.putString("imageUrl",currentUrl);
                bundle.putString("detailTitle",currentTitle);
                goTo(this,GiftCardDetailActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onReload() {
        initData();
    }
    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored h5-to-app method and data when the screen is destroyed.
        SPUtils.setValue("h5_to_app_method",null);
        SPUtils.setValue("h5_to_app_data",null);
    }
}
