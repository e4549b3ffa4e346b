/*
 * Order confirmation screen for buying a single product. onCreate reads the product from the
 * intent, or asks OrderConfirmPresenter for a default product when no order type arrives. It then
 * requests coupons and addresses, and the presenter answers through the show* and on*Failed
 * callbacks. Coupon selection is two-step: couponNo and couponName hold the coupon being priced,
 * and only showCheckout copies them into appliedCouponNo, which is what submitOrder sends. Pay
 * method, address, coupon and inviting shop are chosen in child activities started with request
 * codes 1 to 4, and onActivityResult writes their answers into the shared fields that the submit
 * button then checks.
 */
package com.zalmevio.client.mvp.activity.indent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.mvp.contract.CheckoutContract;
import com.zalmevio.client.mvp.activity.home.SearchServiceActivity;
import com.zalmevio.client.mvp.activity.my.AddressActivity;
import com.zalmevio.client.mvp.activity.my.OrderCouponActivity;
import com.zalmevio.client.mvp.activity.my.SelectPayMethodActivity;
import com.zalmevio.client.mvp.presenter.OrderConfirmPresenter;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.math.BigDecimal;
import java.util.List;

/**
 * Listens to its own clickable rows and receives presenter results through CheckoutContract.View2.
 */
public class CheckIndentActivity extends BaseTitleActivity implements View.OnClickListener,
		CheckoutContract.View2 {
	@Bind(R.id.civ_add_address)
	CustomerItemView civ_add_address;
	@Bind(R.id.rl_add_address)
	protected RelativeLayout rl_add_address;
	@Bind(R.id.tv_goods_name)
	TextView tv_goods_name;
	@Bind(R.id.tv_good_group)
	TextView tv_good_group;
	@Bind(R.id.tv_goods_count)
	TextView tv_goods_count;
	@Bind(R.id.tv_goods_price)
	TextView tv_goods_price;
	@Bind(R.id.rl_select_method)
	protected RelativeLayout rl_select_method;
	@Bind(R.id.tv_pay_method)
	protected TextView tv_pay_method;
	@Bind(R.id.tv_express)
	protected TextView tv_express;
	@Bind(R.id.iv_good)
	ImageView iv_good;
	@Bind(R.id.civ_check_indent_carriage)
	CustomerItemView civ_check_indent_carriage;
	@Bind(R.id.civ_check_indent_price)
	CustomerItemView civ_check_indent_price;
	@Bind(R.id.tv_total_price)
	TextView tv_total_price;
	@Bind(R.id.tv_contact_name)
	TextView tv_contact_name;
	@Bind(R.id.tv_contact_detail)
	TextView tv_contact_detail;
	@Bind(R.id.civ_indent_coupon)
	CustomerItemView civ_indent_coupon;
	@Bind(R.id.tv_check_indent_create)
	TextView tv_check_indent_create;
	@Bind(R.id.et_order_message)
	EditText et_order_message;
	@Bind(R.id.gtl_base)
	GenericTitleLayout gtl_base;
	@Bind(R.id.civ_coupon_price)
	CustomerItemView civ_coupon_price;
	@Bind(R.id.tv_address_hint)
	TextView tv_address_hint;
	@Bind(R.id.civ_invite)
	CustomerItemView civ_invite;

	/**
	 * Reused for the address and pay method screens and for the pay screen opened after an order
	 * is created.
	 */
	Intent intent;
	/**
	 * Quantity ordered; it defaults to 1 when the intent has no "count" extra, and submit refuses
	 * any value below 1.
	 */
	int count = 1;
	/**
	 * Unit price. It stays 0.0 when neither the intent string nor a loaded product sets it.
	 */
	double price;
	private long goodsId;
	private String goodsName;
	private String picture;
	private double deliveryPrice;
	private String orderType = "";
	List<AddressResponse.AddressBean> addressList;
	/**
	 * Pre-selected pay and delivery codes, so an order can be submitted without opening the method
	 * screen; a result from that screen may overwrite them with null.
	 */
	String payCode = "ZXZF";//支付方式
	String expressCode = "KD";//配送方式
	/*推荐商家id*/
	private String inviteShopId;

	String contactName;
	String contactMobile;
	String province;
	String city;
	String district;
	String addressDetail;
	private String couponName;
	/**
	 * Coupon actually applied to the price. It is set only after the presenter returns a checkout,
	 * and it is the value sent with the order.
	 */
	String appliedCouponName;
	private String couponNo;
	String appliedCouponNo;
	CouponInfoResponse.CouponInfo couponInfo;
	CheckOutResponse.Checkout checkout;
	OrderInfoResponse.OrderInfo orderInfo;

	/**
	 * super.onCreate must have set the layout and bound the views, because readIntentExtras
	 * already writes to them. loadInitialData needs orderType from the intent to choose its
	 * branch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		b_2.a(this, "buyOBD");
		setTitleCenter("确认订单");
		readIntentExtras();//get intentExtras
		loadInitialData();//load default data
		bindClickListeners();
	}

	/**
	 * Extract data from the arriving intent.
	 */
	private void readIntentExtras() {
		// A missing extra leaves orderType null, which loadInitialData treats the same as an empty
		// string.
		orderType = getIntent().getStringExtra("orderType");
		goodsName = getIntent().getStringExtra("goodsName");
		String goodsGroup = getIntent().getStringExtra("goodsGroup");
		if (TextUtils.isEmpty(goodsGroup)) {
			tv_good_group.setVisibility(View.GONE);
		} else {
			tv_good_group.setVisibility(View.VISIBLE);
			tv_good_group.setText(goodsGroup);
		}
		// The count label is filled from the intent value even when the product is later loaded by
		// the presenter.
		count = getIntent().getIntExtra("count", 1);
		tv_goods_count.setText("共" + count + "件");

		// The price arrives as a String extra. Parsing is skipped when it is empty, so price keeps
		// 0.0.
		String priceStr = getIntent().getStringExtra("price");
		if (!TextUtils.isEmpty(priceStr)) {
			price = Double.parseDouble(priceStr);
		}

		// goodsId stays 0 without the extra; it is sent as a decimal string to the coupon, pricing
		// and order calls.
		goodsId = getIntent().getLongExtra("goodsId", 0l);
		picture = getIntent().getStringExtra("picture");

		deliveryPrice = getIntent().getDoubleExtra("deliveryPrice", 0);
	}

	/**
	 * Shows the address hint while no contact is set.
	 */
	private void refreshAddressHint() {
		// The hint is shown whenever no contact name has been chosen yet, whether from the default
		// address or from the address screen.
		if (!TextUtils.isEmpty(contactName)) {
			tv_address_hint.setVisibility(View.GONE);
		} else {
			tv_address_hint.setVisibility(View.VISIBLE);
		}
	}

	private void loadInitialData() {
		// With no order type, "4" is used and the product is fetched; showGoods then fills the
		// views and requests coupons. Otherwise the intent data is shown and coupons are requested
		// right away.
		if (TextUtils.isEmpty(orderType)) {
			orderType = "4";
			((OrderConfirmPresenter) presenter).loadGoods(orderType, null, 1, 1);//加载商品
		} else {
			tv_goods_name.setText(goodsName);
			refreshPrices();//初始的价格
			Glide.with(this).load(picture).into(iv_good);
			if (deliveryPrice > 0) {
				civ_check_indent_carriage.setContent("+￥" + deliveryPrice);
			} else {
				civ_check_indent_carriage.setVisibility(View.GONE);
			}
			((OrderConfirmPresenter) presenter).loadCoupons(1, orderType, null, null, goodsId + "", 1, 1, 9999);//load coupons
		}
		// Addresses are requested in both branches; the user id is read from stored preferences.
		String userId = PreferenceUtils.getString(this, "user_id");
		((OrderConfirmPresenter) presenter).loadAddresses(userId);//load addresses
		// The add-address row stays hidden until showAddresses decides whether a default address
		// exists.
		civ_add_address.setVisibility(View.GONE);//地址加载完成前先隐藏
	}

	/**
	 * Registers the click listeners.
	 */
	private void bindClickListeners() {
		civ_add_address.setOnClickListener(this);
		rl_add_address.setOnClickListener(this);
		rl_select_method.setOnClickListener(this);
		civ_indent_coupon.setOnClickListener(this);
		tv_check_indent_create.setOnClickListener(this);
		civ_invite.setOnClickListener(this);
	}

	/**
	 * Worked example: price 12.5, count 2, deliveryPrice 5 gives unit 12.5, total 30 and goods
	 * price 25, each formatted by AppUtils.formatAmount. Any applied coupon is ignored, so this
	 * shows the undiscounted totals.
	 */
	private void refreshPrices() {
		tv_goods_price.setText("￥" + AppUtils.formatAmount(price));
		tv_total_price.setText("￥" + AppUtils.formatAmount(price * count + deliveryPrice));
		civ_check_indent_price.setContent("￥" + AppUtils.formatAmount(price * count));//price 不包括运费
	}

	protected OrderConfirmPresenter newPresenter() {
		return new OrderConfirmPresenter();
	}

	/**
	 * On failure only the hint is updated; the add-address row stays as loadInitialData left it.
	 */
	@Override public void onAddressesLoadFailed() {
		refreshAddressHint();
	}

	/**
	 * Without coupon data the undiscounted prices are shown.
	 */
	@Override public void onCouponsLoadFailed() {
		refreshPrices();
	}

	@Override protected void initViews() {
		setContentView(R.layout.activity_check_indent);
	}

	@Override protected BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override protected GenericTitleLayout getTitleBar() {
		return gtl_base;
	}

	/**
	 * Reads couponInfo, so it relies on showCouponInfo having stored a result first.
	 */
	@Override public void hideLoading() {
		//优惠券
		civ_indent_coupon.setContent(couponInfo.usableCouponCount + "张可用优惠券",
			R.color.qtz_blue_bg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 returns the pay method and delivery method as display text plus codes; the
		// codes are what submitOrder sends.
		if (requestCode == 1) {//支付和快递信息
			if (resultCode == RESULT_OK) {
				String pay = data.getStringExtra("pay");
				payCode = data.getStringExtra("payCode");
				String delivery = data.getStringExtra("express");
				expressCode = data.getStringExtra("expressCode");
				tv_pay_method.setText(pay);
				tv_express.setText(delivery);
			}
		} else if (requestCode == 2) {//address
			if (resultCode == RESULT_OK) {
				contactName = data.getStringExtra("name");
				contactMobile = data.getStringExtra("phone");
				province = data.getStringExtra("province");
				city = data.getStringExtra("city");
				district = data.getStringExtra("district");
				addressDetail = data.getStringExtra("addressDetail");

				tv_contact_name.setText(contactName + " " + contactMobile);
				tv_contact_detail.setText(province + city + district + addressDetail);

				// A returned address replaces whatever showAddresses loaded. The full row is shown
				// only when a name came back.
				tv_address_hint.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(contactName)) {
					rl_add_address.setVisibility(View.VISIBLE);
					civ_add_address.setVisibility(View.GONE);
				} else {
					rl_add_address.setVisibility(View.GONE);
					civ_add_address.setVisibility(View.VISIBLE);
				}
			}
		} else if (requestCode == 3) {//优惠券
			// Picking a coupon does not apply it yet; reckonPrice asks for the new price, and
			// showCheckout then marks it applied.
			if (resultCode == RESULT_OK) {
				if (data != null && data.getExtras() != null) {
					couponNo = data.getStringExtra("couponNo");
					couponName = data.getStringExtra("couponName");
					civ_indent_coupon.setContent(couponName, R.color.qtz_blue_bg);
					((OrderConfirmPresenter) presenter).reckonPrice(couponNo, orderType, null, count, null, goodsId + "");
				}
			} else if (resultCode == 101) {//如果没有选择就refresh available coupons
				// Result 101 clears the applied coupon and restores the usable-count label and the
				// undiscounted totals.
				civ_indent_coupon.setContent(couponInfo.usableCouponCount + "张可用优惠券",
					R.color.qtz_blue_bg);
				appliedCouponNo = null;
				civ_coupon_price.setVisibility(View.GONE);
				refreshPrices();
			}
		} else if (requestCode == 4) {//推荐商家
			// Any result other than RESULT_OK clears the inviting shop and resets its label, so
			// backing out removes an earlier choice.
			switch (resultCode) {
				case RESULT_OK:
					if (data != null && data.getExtras() != null) {
						String shopName = data.getStringExtra("shopName");
						inviteShopId = data.getStringExtra("inviteShopId");
						civ_invite.setContent(shopName);
					}
					break;
				default:
					civ_invite.setContent("选择推荐商家，没有可不选");
					inviteShopId = null;
					break;
			}
		}
	}

	@Override public void onClick(View v) {
		// Request codes here must match the branches in onActivityResult: 2 address, 1 pay method,
		// 3 coupon, 4 inviting shop.
		switch (v.getId()) {
			case R.id.civ_add_address:
			case R.id.rl_add_address:
				intent = new Intent(this, AddressActivity.class);
				startActivityForResult(intent, 2);
				break;
			case R.id.rl_select_method://支付方式
				intent = new Intent(this, SelectPayMethodActivity.class);
				startActivityForResult(intent, 1);
				break;
			case R.id.civ_indent_coupon://优惠券
				// The coupon screen gets orderType, goodsId as a String and count, so it can list
				// coupons for this order.
				Intent couponItt = new Intent(this, OrderCouponActivity.class);
				couponItt.putExtra("orderType", orderType);
				couponItt.putExtra("goodsId", "" + goodsId);
				couponItt.putExtra("count", count);
				startActivityForResult(couponItt, 3);
				break;
			case R.id.civ_invite:/*推荐商家*/
				Intent invite = new Intent(this, SearchServiceActivity.class);
				invite.putExtra("isAll", true);
				invite.putExtra("isSelect", true);
				// The current shop id is passed along, and it may be null when none has been
				// chosen.
				invite.putExtra("shopInfoId", inviteShopId);
				startActivityForResult(invite, 4);
				break;
			case R.id.tv_check_indent_create:
				// Checks run in order quantity, then pay and delivery codes, then contact mobile,
				// and only the first failure is shown as a toast.
				if (count > 0) {
					if (!TextUtils.isEmpty(payCode) && !TextUtils.isEmpty(expressCode)) {
						// The mobile number is passed twice, and the applied coupon and inviting
						// shop may be null.
						if (!TextUtils.isEmpty(contactMobile)) {
							((OrderConfirmPresenter) presenter).submitOrder(orderType, payCode, expressCode, null, null,
								goodsId + "", count + "",
								et_order_message.getText().toString().trim(),
								PreferenceUtils.getString(this, "user_id"),
								contactMobile, null, contactName, contactMobile, province, city,
								district, addressDetail, null, null, appliedCouponNo, inviteShopId);

						} else {
							AppUtils.showShortToast("请添加联系人信息！");
						}
					} else {
						AppUtils.showShortToast("请选择支付或配送方式");
					}
				} else {
					AppUtils.showShortToast("购买数量必须大于0");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 使用优惠券后的价格
	 */
	@Override public void showCheckout(CheckOutResponse.Checkout checkout) {
		// Promotes the coupon that was just priced to the applied one, so a later submit uses it.
		this.checkout = checkout;
		appliedCouponNo = couponNo;
		appliedCouponName = couponName;
		civ_indent_coupon.setContent(appliedCouponName, R.color.qtz_blue_bg);
		// Discount = price × count − orderRealPrice; for example 10 × 3 = 30 and a real price of
		// "24" shows "-￥6.0". The total adds deliveryPrice to the real price, giving 24 + 5 = 29.
		civ_coupon_price.setVisibility(View.VISIBLE);
		//折扣
		civ_coupon_price.setContent("-￥" + new BigDecimal(price * count).subtract(
			new BigDecimal(Double.valueOf(this.checkout.orderRealPrice))).floatValue());
		tv_total_price.setText("￥" + AppUtils.formatAmount(
			Double.valueOf(this.checkout.orderRealPrice) + deliveryPrice));
	}

	/**
	 * 这个接口时获取订单优惠卷
	 */
	@Override public void showCouponInfo(CouponInfoResponse.CouponInfo couponInfo) {
		// couponInfo is kept for the usable-count label shown in hideLoading and after result 101.
		this.couponInfo = couponInfo;
		if (this.couponInfo.usableCouponCount > 0) {
			//coupon-name && couponNo
			this.couponName = this.couponInfo.couponList.get(0).couponName;
			this.couponNo = this.couponInfo.couponList.get(0).couponNo;
			((OrderConfirmPresenter) presenter).reckonPrice(couponNo, orderType, null, count, null, goodsId + "");
			civ_indent_coupon.setClickable(true);
		} else {
			// With no usable coupon the row is greyed out and made unclickable, so the coupon
			// screen cannot be opened.
			civ_indent_coupon.setContent("暂无可用优惠券", R.color.gray_normal_1);
			civ_indent_coupon.setClickable(false);
			refreshPrices();
		}
	}

	/**
	 * 下单成功
	 */
	@Override public void showOrderInfo(OrderInfoResponse.OrderInfo orderInfo) {
		// Only the order number is passed on to SimplePayActivity; this screen stays open beneath
		// it.
		this.orderInfo = orderInfo;
		AppUtils.showShortToast("创建订单成功!");
		intent = new Intent(this, SimplePayActivity.class);
		intent.putExtra("orderNo", this.orderInfo.orderNo);
		AppUtils.startActivityWithAnim(this, intent);
	}

	/**
	 * 商品查询结果，没有传入订单类型时走这里
	 */
	@Override public void showGoods(List<GoodListResponse.Goods> goods) {
		// Only the first product in the list is used; its id, price and delivery fee replace the
		// intent defaults.
		GoodListResponse.Goods data = goods.get(0);
		//goodsId
		goodsId = data.goodsId;
		// salePrice is a String, and deliveryPrice is a number read directly.
		price = Double.parseDouble(data.salePrice);
		deliveryPrice = data.deliveryPrice;
		tv_goods_name.setText(data.goodsName);
		refreshPrices();

		// The picture is loaded only when its URL starts with "http"; otherwise the image view
		// keeps its current content.
		if (!TextUtils.isEmpty(data.goodsPicture) && data.goodsPicture.startsWith("http")) {
			Glide.with(this).load(data.goodsPicture).into(iv_good);
		}

		// The delivery row is hidden when the fee is zero or less, matching the intent branch of
		// loadInitialData.
		if (deliveryPrice > 0) {
			civ_check_indent_carriage.setContent("+￥" + data.deliveryPrice);
		} else {
			civ_check_indent_carriage.setVisibility(View.GONE);
		}
		// load coupons
		((OrderConfirmPresenter) presenter).loadCoupons(1, orderType, null, null, goodsId + "", 1, 1, 9999);
	}

	/**
	 * Only the first address counts, and only when its isDefault equals 1. Otherwise the
	 * add-address row is shown and the contact fields stay unset.
	 */
	@Override public void showAddresses(List<AddressResponse.AddressBean> addressBeanList) {
		addressList = addressBeanList;
		//addresses
		if (addressList != null
			&& addressList.size() > 0
			&& addressList.get(0).isDefault == 1) {
			// These fields feed the contact checks and the submitOrder arguments, just like an
			// address picked on the address screen.
			tv_contact_name.setText(addressList.get(0).name + " " + addressList.get(0).mobile);
			contactName = addressList.get(0).name;
			contactMobile = addressList.get(0).mobile;
			province = addressList.get(0).province;
			city = addressList.get(0).city;
			district = addressList.get(0).district;
			addressDetail = addressList.get(0).addressDetail;
			tv_contact_detail.setText(
				addressList.get(0).province + addressList.get(0).city + addressList.get(0).district
					+ addressList.get(0).addressDetail);

			tv_address_hint.setVisibility(View.GONE);
			civ_add_address.setVisibility(View.GONE);
			rl_add_address.setVisibility(View.VISIBLE);
		} else {
			// A null list, an empty list and a non-default first entry all take this branch.
			civ_add_address.setVisibility(View.VISIBLE);
			rl_add_address.setVisibility(View.GONE);
		}
		// Called after both branches, so the hint ends up visible exactly when no contact name was
		// set.
		refreshAddressHint();
	}
}
