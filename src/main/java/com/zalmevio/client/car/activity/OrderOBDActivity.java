/*
 * Order form for buying the OBD device and paying through the inherited pay screen. onCreate sets
 * up row titles, icons and input limits, then asks IServicesLogic for the product, whose name and
 * price arrive as a GET_OBDINFO_SUCCESS message. A city picked in CitySelectActivity fills
 * province, city2 and district. The submit button checks the form and calls createObdOrder. The
 * order id that comes back in UPLOAD_OBDINFO_SUCCESS starts startPay, and a WeChat or Alipay
 * success message closes the screen. No order can be sent before the product info has arrived.
 */
package com.zalmevio.client.car.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.car.bean.City;
import com.zalmevio.client.car.bean.ObdInfoModel;
import com.zalmevio.client.car.bean.ObdPayResult;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.client.views.OrderEditText;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.wxapi.WXPayEntryActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * OBD下单页面.
 */
public class OrderOBDActivity extends WXPayEntryActivity implements View.OnClickListener {
    /**
     * All view fields are filled by OrderOBDActivity$$ViewBinder from getContentView.
     */
    @Bind(R.id.order_shop)
    PayView order_shop;

    @Bind(R.id.order_money)
    PayView order_money;

    @Bind(R.id.order_address)
    PayView order_address;

    @Bind(R.id.order_city)
    PayView order_city;

    @Bind(R.id.order_details_user_ov)
    OrderEditText order_details_user_ov;

    @Bind(R.id.order_details_phone_ov)
    OrderEditText order_details_phone_ov;

    @Bind(R.id.order_details_ov)
    OrderEditText order_details_ov;

    @Bind(R.id.order_btn)
    Button order_btn;

    @Bind(R.id.order_type)
    RadioGroup order_type;

    @Bind(R.id.oet_refer_acc)
    OrderEditText oet_refer_acc;

    @Bind(R.id.oet_refer_name)
    OrderEditText oet_refer_name;

    @Bind(R.id.oet_refer_phone)
    OrderEditText oet_refer_phone;

    @Bind(R.id.pv_referrer)
    PayView pv_referrer;

    private IServicesLogic mServiceLogic;

    /**
     * Replaced by the city returned from CitySelectActivity under request code 1.
     */
    private City city;
    private ArrayList<City> toCitys;
    /**
     * Set from the server's reply to createObdOrder and handed to startPay.
     */
    private String orderId;
    private String product;
    /**
     * -1 means the product price has not arrived yet; both payment checks require a price of 0 or
     * more.
     */
    private double price = -1;
    /**
     * province, city2 and district are set only in onActivityResult, so an empty district means no
     * city has been picked yet.
     */
    private String province;
    private String district;
    private String city2;
    // 1:微信支付,2:支付宝支付
    private int payType = -1;

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UserMessage.UPLOAD_OBDINFO_SUCCESS:

                ObdPayResult obdPayResult = (ObdPayResult) message.obj;
                ObdPayResult.OdbPayId data = obdPayResult.data;
                orderId = data.orderId;
                // Checks everything again before paying, using the payType chosen at submit time
                // and the new order id.
                if (payType != -1 && !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(product) && price >= 0) {
                    showLoadingDialog();
                    startPay(payType, orderId);
                } else {
                    showToast("智能终端信息不正确，请刷新！");
                }
                break;
            case MessageStates.UserMessage.UPLOAD_OBDINFO_FAILED:
                showToast((String) message.obj);
                break;
            case MessageStates.UserMessage.GET_OBDINFO_FAILED:
                showToast((String) message.obj);
                break;

            // 获取商品信息
            case MessageStates.UserMessage.GET_OBDINFO_SUCCESS:
                ObdInfoModel obdInfoModel = (ObdInfoModel) message.obj;
                ObdInfoModel.ObdInfo obdInfo = obdInfoModel.data;

                // The product name, and the price below, are what let uploadUserInfo and the pay
                // step go ahead.
                product = obdInfo.name;
                order_shop.setContent(product);

                price = obdInfo.price;
                // The double is joined to the text as is, so a price of 99 shows as "99.0元".
                order_money.setContent(price + "元");
                order_btn.setText("确定支付" + obdInfo.price + "元");
                break;

            // Either payment success closes the order screen.
            case MessageStates.UserMessage.ON_WXPAY_SUCCESS:
            case MessageStates.UserMessage.ON_ALIPAY_SUCCESS:
                finish();
                break;
        }
    }

    @Override
    protected View getContentView() {
        // Binding here fills the view fields that init then configures.
        View inflate = View.inflate(this, R.layout.activity_order_obd, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    // The pay screen this extends sets no content of its own.
    @Override
    public void initViews() {
        setContentView(getContentView());
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        setTitle(getString(R.string.order_title));

        order_shop.setTitle(getString(R.string.pay_service_shop));
        order_shop.setTextDrawable(getResources().getDrawable(R.mipmap.order_shop));
        order_money.setTitle(getString(R.string.pay_service_money));
        order_money.setTextDrawable(getResources().getDrawable(R.mipmap.order_money));
        order_money.setContentColor(Color.parseColor("#ED7161"));
        order_address.setTitle(getString(R.string.order_address));
        order_address.setTextDrawable(getResources().getDrawable(R.mipmap.order_address));
        order_city.setTitle(getString(R.string.order_city));
        order_city.setTextRightDrawable(getResources().getDrawable(R.mipmap.arrow));
        // Opens CitySelectActivity with request code 1; onActivityResult stores the chosen region.
        order_city.setOnPayViewClickListener(new PayView.OnPayViewClickListener() {
            @Override
            public void payItem(View v) {
                Intent in = new Intent(OrderOBDActivity.this, CitySelectActivity.class);
                in.putExtra("city", order_city.getContent());
                startActivityForResult(in, 1);
            }
        });
        order_btn.setOnClickListener(this);

        // 推荐人信息
        pv_referrer.setTitle("推荐人信息（选填）");
        pv_referrer.setTextDrawable(getResources().getDrawable(R.mipmap.refer_icon));
        // Referrer account, referrer phone and recipient phone accept only digits, at most 11 of
        // them; uploadUserInfo then needs exactly 11 for the recipient phone.
        String digits = "0123456789";
        oet_refer_acc.setKeyListener(digits);
        oet_refer_phone.setKeyListener(digits);
        oet_refer_acc.setMaxLenght(11);
        oet_refer_phone.setMaxLenght(11);
        // 收货人手机号
        order_details_phone_ov.setKeyListener(digits);
        order_details_phone_ov.setMaxLenght(11);

        // Starts empty; selection results replace both objects later.
        city = new City();
        toCitys = new ArrayList<City>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

        // Asks for product info only once the form is set up.
        initData();
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        mServiceLogic = LogicFactory.getLogicByClass(IServicesLogic.class);

    }

    @Override
    protected void onLeftClick() {
        close();
    }


    @Override
    public void onClick(View v) {
        // The parent pay screen handles the click first, then the id decides what happens here.
        super.onClick(v);
        switch (v.getId()) {
            // 选择城市
            case R.id.order_city:
                Intent in = new Intent(OrderOBDActivity.this, CitySelectActivity.class);
                in.putExtra("city", order_city.getContent());
                startActivityForResult(in, 1);
                break;
            // 提交
            case R.id.order_btn:
                uploadUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in a fixed order: district, address, name, phone filled in, then a phone of
     * exactly 11 digits. The first failure shows a toast and returns, so a 10-digit phone such as
     * "1380013800" is rejected before the payment type is read.
     */
    private void uploadUserInfo() {

        // The saved login account is sent as the ordering user's account, apart from the recipient
        // phone.
        String user_phone = SPUtils.getString("tmbj_login_save_account");
        String address = order_details_ov.getEtText();
        String phone = order_details_phone_ov.getEtText();
        String name = order_details_user_ov.getEtText();
        // Only district is tested, because province, city2 and district are always set together by
        // the city result.
        if (TextUtils.isEmpty(district)) {
            showToast("省市区不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("收货人电话不能为空");
            return;
        }
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }

        // 推荐人信息
        String refer_acc = oet_refer_acc.getEtText();
        String refer_name = oet_refer_name.getEtText();
        String refer_phone = oet_refer_phone.getEtText();
        // If neither option is checked, payType keeps its earlier value, -1 at first, and no
        // order is created.
        int id = order_type.getCheckedRadioButtonId();
        switch (id) {
            case R.id.order_wx:
                payType = 1;
                break;
            case R.id.order_zfb:
                payType = 2;
                break;
        }
        if (payType == -1) {
            showToast("请选择支付方式");
            return;
        }
        // Guards against submitting before GET_OBDINFO_SUCCESS has filled in product and price.
        if (TextUtils.isEmpty(product) || price < 0) {
            showToast("智能终端信息不正确，请刷新！");
            return;
        }
        // The price goes out as String.valueOf(double), for example "99.0".
        mServiceLogic.createObdOrder(name, phone, province, city2, district, address, user_phone, String.valueOf(price), String.valueOf(payType),
                refer_name, refer_phone, refer_acc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only when resultCode is 8.
        if (resultCode == 8) {
            if (requestCode == 1) {
                city = data.getParcelableExtra("city");
                province = city.getProvince();
                city2 = city.getCity();
                district = city.getDistrict();
                // The row shows the three parts joined without separators.
                order_city.setContent(city.getProvince() + city.getCity() + city.getDistrict());
            } else if (requestCode == 2) {
                // Request code 2 joins the returned city names with "， ", so the cities A, B and C
                // give "A， B， C".
                toCitys = data.getParcelableArrayListExtra("toCitys");
                StringBuffer ab = new StringBuffer();
                for (int i = 0; i < toCitys.size(); i++) {
                    if (i == toCitys.size() - 1) {
                        ab.append(toCitys.get(i).getCity());
                    } else {
                        ab.append(toCitys.get(i).getCity() + "， ");
                    }
                }
            }
        }
    }

    // 获取商品信息
    public void getObdProductInfo() {
        // The product name and price are applied when GET_OBDINFO_SUCCESS reaches
        // handleStateMessage; GET_OBDINFO_FAILED shows its message as a toast.
        mServiceLogic.getObdOrderDetail();
    }

    // 初始化数据
    private void initData() {
        getObdProductInfo();
    }

}
