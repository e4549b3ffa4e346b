/*
 * Shows the data top-up goods for one terminal and places an order when one is bought. init takes
 * the device id and plate number from the intent extras, falling back to stored values, and
 * requests the whole goods list; the reply fills a FlowAdapter on the XListView. A BUY_FLOW_CARD
 * message carrying a Goods creates an order, and a successful order opens GoodsPayActivity with
 * the goods name, price and order number. Pull-to-refresh and load-more both repeat the same full
 * request.
 */
package com.zalmevio.client.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.home.bean.CreateGiftResponse;
import com.zalmevio.client.home.bean.GiftListResponse;
import com.zalmevio.client.home.bean.Goods;
import com.zalmevio.client.home.pay.GoodsPayActivity;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.client.my.adapter.FlowAdapter;
import com.zalmevio.client.views.XListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 流量加油站界面
 */
public class TrafficStationActivity extends BaseTitleActivity implements XListView.IXListViewListener {

    /**
     * 接口对象
     */
    private IServicesLogic servicesLogic;

    @Bind(R.id.flow_car_number)
    TextView flow_car_number;
    @Bind(R.id.device_flow_number)
    TextView device_flow_number;
    @Bind(R.id.flow_recharge_lv)
    XListView flow_recharge_lv;

    /**
     * Replaced on each list reply, not appended to.
     */
    private ArrayList<Goods> list;
    private FlowAdapter adapter;
    private Context mContext;
    private GiftListResponse mGiftListResponse;
    
    /**
     * 初始化接口
     */
    @Override
    protected void initLogics() {
        super.initLogics();
        servicesLogic = LogicFactory.getLogicByClass(IServicesLogic.class);
    }

    /**
     * goods and msg are reused across message cases and only hold the value from the latest
     * message.
     */
    Goods goods =null;
    String msg=null;
    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.ServiceMsg.GET_GIFT_LIST_SUCCESS:
                dismissLoadingDialog();
                // The page status is set to 3 first and changed to 1 below when the reply or its
                // data is missing.
                setPageStatus(3);
                // Both indicators are stopped, since either a refresh or a load-more may have
                // started this request.
                flow_recharge_lv.stopLoadMore();
                flow_recharge_lv.stopRefresh();
                mGiftListResponse = (GiftListResponse) message.obj;
                if (mGiftListResponse != null) {
                    list = (ArrayList<Goods>) mGiftListResponse.data;
                    if (list != null) {
                        // A new adapter each time makes the list show exactly the latest reply.
                        adapter = new FlowAdapter(TrafficStationActivity.this,list);
                        flow_recharge_lv.setAdapter(adapter);
                    }else{
                        setPageStatus(1);
                    }
                }else{
                    setPageStatus(1);
                }
                break;

            case MessageStates.ServiceMsg.GET_GIFT_LIST_FAIL:
                dismissLoadingDialog();
                msg = (String) message.obj;
                if (!TextUtils.isEmpty(msg)){
                    showToast(msg);
                }else{
                    showToast("获取充值列表失败！");
                }
                // Failure sets page status 2 after the toast.
                setPageStatus(2);
                break;

            case MessageStates.ServiceMsg.CREATE_GIFT_INDENT_SUCCESS:
                // 下单成功，跳转支付
                dismissLoadingDialog();
                CreateGiftResponse createGiftResponse = (CreateGiftResponse) message.obj;
                // A reply without data shows the server's message instead of opening payment.
                CreateGiftResponse.GiftResponse giftResponse = createGiftResponse.data;
                if(giftResponse!=null){
                    Bundle b = new Bundle();
                    b.putString("goodName", giftResponse.goodsName);
                    b.putString("goodPrice", giftResponse.orderRealPrice);
                    b.putString("order_no",giftResponse.orderNo);
                    goTo(TrafficStationActivity.this, GoodsPayActivity.class, b);
                }else{
                    showToast(createGiftResponse.getMassage());
                }
                break;
            case MessageStates.ServiceMsg.CREATE_GIFT_INDENT_FAIL:
                dismissLoadingDialog();
                msg = (String) message.obj;
                if (!TextUtils.isEmpty(msg)){
                    showToast(msg);
                }else{
                    showToast("下单失败！");
                }
                break;
            case MessageStates.UIMessage.BUY_FLOW_CARD:
                goods= (Goods) message.obj;
                if(goods!=null){
                    showLoadingDialog();
                    // deviceId fills two argument positions, and the first two arguments are empty
                    // strings.
                    servicesLogic.createGiftIndent("", "", goods.getGoodsId(), deviceId, "6", deviceId);
                }
                break;

            default:
                break;
        }
    }
    
    /**
     * deviceId and plateNumber are empty until init fills them.
     */
    String deviceId="";
    String plateNumber="";

    private void init() {
        setTitle("流量加油站");
        // 初始化刷新控件
        flow_recharge_lv.setXListViewListener(this);
        flow_recharge_lv.setPullLoadEnable(true);
        flow_recharge_lv.setPullRefreshEnable(true);
        showLoadingDialog();
        // Page 1 with size 9999 asks for the whole list in a single request.
        servicesLogic.getGiftList(1, 9999, "", "6");

        // Intent extras take precedence over the stored values for both the device id and the
        // plate number.
        if(getIntent().getExtras().containsKey("deviceId")){
            deviceId = getIntent().getExtras().getString("deviceId");
        }else{
            deviceId = SPUtils.getString("current_obd_xlh");
        }
        device_flow_number.setText(deviceId);
        if(getIntent().getExtras().containsKey("plateNumber")){
            plateNumber = getIntent().getExtras().getString("plateNumber");
        }else{
            plateNumber = SPUtils.getString("current_car_cph");
        }

        flow_car_number.setText(plateNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        init();
    }

    @Override
    protected View getContentView() {
        View content = View.inflate(this, R.layout.activity_trafficstation_ui, null);
        // The views used by init are bound here, so this must run before onCreate calls init.
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full first-page request.
        servicesLogic.getGiftList(1, 9999, "", "6");
    }

    @Override
    public void onLoadMore() {
        // Load-more repeats the same full request, so the list is reloaded rather than extended.
        servicesLogic.getGiftList(1, 9999, "", "6");
    }
}
