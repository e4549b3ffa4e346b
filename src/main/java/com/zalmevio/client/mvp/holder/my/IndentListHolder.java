/*
 * Renders one order of the user's order list as a row and wires its actions. createView inflates
 * item_indent_list and binds the views. bindData then fills them from an OrderItem: the header
 * icon and name depend on orderType, and nested switches on orderType and orderStatus decide which
 * action button shows and how it looks. The btn_last click handler picks its action from the label
 * text set in those switches, so the label strings in both places must stay in step. chooseItems
 * and intent are fields kept across binds, and the dial dialog reads the chooseItems filled by the
 * latest bindData.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.bean.OrderListResponse;
import com.zalmevio.client.mvp.activity.home.BusinessDetailActivity;
import com.zalmevio.client.mvp.activity.home.UploadPhotoActivity;
import com.zalmevio.client.mvp.activity.indent.SimplePayActivity;
import com.zalmevio.client.mvp.activity.my.CommitAccessActivity;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.view.dialog.CheckInfoDialog;
import com.zalmevio.client.view.dialog.InterviewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的ViewHolder
 */
public class IndentListHolder extends BaseItemView<OrderListResponse.OrderItem>{

    @Bind(R.id.tv_business_name)
    TextView tv_business_name;
    @Bind(R.id.iv_service_icon)
    ImageView iv_service_icon;
    @Bind(R.id.iv_indent_arrow)
    ImageView iv_indent_arrow;
    @Bind(R.id.tv_service_name)
    TextView tv_service_name;
    @Bind(R.id.tv_indent_status)
    TextView tv_indent_status;

    @Bind(R.id.btn_last)
    TextView btn_last;
    @Bind(R.id.btn_before_last)
    TextView btn_before_last;
    @Bind(R.id.iv_business_icon)
    ImageView iv_business_icon;
    @Bind(R.id.tv_orderRealPrice)
    TextView tv_orderRealPrice;
    @Bind(R.id.rl_indent_list_shopinfo)
    RelativeLayout rl_indent_list_shopinfo;
    @Bind(R.id.rl_item_menu)
    RelativeLayout rl_item_menu;
    @Bind(R.id.tv_service_count)
    TextView tv_service_count;
    /**
     * Both dialogs are created anew on each click, and these fields only keep the last one made.
     */
    CheckInfoDialog checkInfoDialog;
    BottomDialog bottomDialog;
    /**
     * Holds the dial dialog titles, one for each entry of data.orderMobileList and in the same
     * order, so an index picked in the dialog also indexes that list.
     */
    private List<ChooseItem> chooseItems = new ArrayList<>();
    /**
     * Shared by the click handlers below, each of which assigns a new Intent before starting its
     * activity.
     */
    Intent intent;

    public IndentListHolder(Activity activity, ViewGroup parent) {
        super(activity,parent);
    }

    /**
     * 创建view
     */
    @Override
    protected View createView(ViewGroup parent) {
        // The view is inflated with a null root, so the layout's root params apply only once it is
        // added to a parent. ButterKnife.bind fills the @Bind fields from this view and must run
        // before bindData touches any of them.
        View view = View.inflate(activity, R.layout.item_indent_list,null);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * 绑定数据
     */
    @Override
    protected void bindData(final OrderListResponse.OrderItem data) {
        //根据不同的类型处理商铺或个人信息,和展示的数据
        if (data.orderType == 3) {//商铺
            // Shop orders (type 3) show the shop name and an arrow only when the order has a name.
            // Otherwise the header shows the app name with no arrow, and that also turns off the
            // header click further down.
            iv_business_icon.setBackgroundResource(R.mipmap.shop_icon);
            if (!TextUtils.isEmpty(data.orderName)) {//有产品名称
                tv_business_name.setText(data.shopName);
                iv_indent_arrow.setVisibility(View.VISIBLE);
            } else {
                tv_business_name.setText(activity.getString(R.string.app_name));
                iv_indent_arrow.setVisibility(View.GONE);
            }
        } else {
            // Type 0 shows the shop name with the insurance icon. Every other non-shop type shows
            // the app name with the generic icon. Neither shows the arrow.
            if (data.orderType == 0) {
                iv_business_icon.setBackgroundResource(R.mipmap.icon_insuran);
                tv_business_name.setText(data.shopName);
            } else {
                tv_business_name.setText(activity.getString(R.string.app_name));
                iv_business_icon.setBackgroundResource(R.mipmap.order_list_icon);
            }
            iv_indent_arrow.setVisibility(View.GONE);
        }


        // The count label shows only for a positive goodsCount, so 2 gives "共2件", while 0 or a
        // negative value hides it.
        if (data.goodsCount > 0) {
            tv_service_count.setVisibility(View.VISIBLE);
            tv_service_count.setText("共" + data.goodsCount +"件");
        } else {
            tv_service_count.setVisibility(View.GONE);
        }

        // The header is clickable only when its text is not the app name. This reads back the text
        // set just above, so a shop whose name equals the app name is also made unclickable. A
        // clickable header still does nothing when shopInfoId is empty.
        if (!activity.getString(R.string.app_name).equals(tv_business_name.getText().toString().trim())) {
            rl_indent_list_shopinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.shopInfoId)) {
                        Intent intent = new Intent(activity, BusinessDetailActivity.class);
                        intent.putExtra("shopInfoId",data.shopInfoId );
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            // setOnClickListener makes a view clickable even when given null, so
            // setClickable(false) must come after it for a recycled row that was clickable before.
            rl_indent_list_shopinfo.setOnClickListener(null);
            rl_indent_list_shopinfo.setClickable(false);
        }
        // Only values starting with "http" are loaded through Glide. For anything else, a pending
        // Glide request on this recycled view is cleared before the default image is set, so an
        // older load cannot overwrite it.
        if (!TextUtils.isEmpty(data.orderIcon) && data.orderIcon.startsWith("http")) {
            Glide.with(activity).load(data.orderIcon).placeholder(R.mipmap.icon_default_indent_list).into(iv_service_icon);
        } else {
            Glide.clear(iv_service_icon);
            iv_service_icon.setImageResource(R.mipmap.icon_default_indent_list);
        }
        // Empty values set "" so a recycled row does not keep the previous order's text.
        if (!TextUtils.isEmpty(data.orderName)) {
            tv_service_name.setText(data.orderName);
        } else {
            tv_service_name.setText("");
        }
        if (!TextUtils.isEmpty(data.orderStatusTxt)) {//订单状态
            tv_indent_status.setText(data.orderStatusTxt);
        } else {
            tv_indent_status.setText("");
        }
        //点击电话联系弹窗数据
        List<OrderListResponse.OrderItem.OrderMobile> orderMobileList = data.orderMobileList;
        // The list is a field reused by the dial dialog. It is cleared on every bind.
        chooseItems.clear();
        // A null or empty list leaves chooseItems empty, so the dial dialog then has no entries to
        // pick.
        if (orderMobileList != null && orderMobileList.size() > 0) {
            for (int i = 0; i < orderMobileList.size(); i++) {
                // Each title has the form "name-mobile". The dial handler takes the mobile of the
                // entry at the same index of orderMobileList.
                ChooseItem chooseItem = new ChooseItem(orderMobileList.get(i).name +"-"+ orderMobileList.get(i).mobile,null,AppUtils.getColorRes(R.color.text_main));
                chooseItems.add(chooseItem);
            }
        }

        // When present, orderRealPrice must parse as a double (Double.valueOf throws
        // NumberFormatException otherwise). It is then formatted by AppUtils.formatDoubleTrimmed
        // and shown after the yuan sign.
        if (!TextUtils.isEmpty(data.orderRealPrice)) {
            tv_orderRealPrice.setText("￥" + AppUtils.formatDoubleTrimmed(Double.valueOf(data.orderRealPrice)));
        }
        //默认设置按钮
        btn_before_last.setVisibility(View.GONE);
        // Defaults before the switch: the second button is hidden and the menu row is shown. The
        // branches turn on only the buttons they need, and their default cases hide the row. An
        // orderType matched by no case hides the row as well.
        rl_item_menu.setVisibility(View.VISIBLE);
        // orderType picks a group of statuses and orderStatus picks the button within it. For
        // example, type 3 with status 60 shows "发布评价" in red, which the click handler turns into
        // opening CommitAccessActivity.
        switch (data.orderType){
            case 0://保险

                // Insurance orders: status 10 is the only case in the whole switch that shows both
                // buttons, upload on btn_before_last and dial on btn_last.
                switch (data.orderStatus) {
                    case 10://待上传资料
                        btn_before_last.setText("上传资料");
                        btn_before_last.setVisibility(View.VISIBLE);

                        btn_last.setTextColor(activity.getResources().getColor(R.color.qtz_blue_bg));
                        btn_last.setBackgroundResource(R.drawable.shape_blue_frame);
                        btn_last.setText("拨号联系");
                        btn_last.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 20 and 50 use the red outline style. Status 30 uses the
                    // white-on-pay style shared by every payment case.
                    case 20://待确认订单-保险
                        btn_last.setText("确认订单");
                        btn_last.setVisibility(View.VISIBLE);

                        btn_last.setTextColor(activity.getResources().getColor(R.color.red));
                        btn_last.setBackgroundResource(R.drawable.shape_red_stroke);
                        break;
                    case 30://待付款-保险
                        btn_last.setText("付款");
                        btn_last.setVisibility(View.VISIBLE);

                        btn_last.setTextColor(Color.WHITE);
                        btn_last.setBackgroundResource(R.drawable.shape_pay);
                        break;
                    // Status 40 shows the dial button, whose dialog lists the phone entries built
                    // from orderMobileList.
                    case 40:
                        btn_last.setText("拨号联系");
                        btn_last.setVisibility(View.VISIBLE);

                        btn_last.setTextColor(activity.getResources().getColor(R.color.qtz_blue_bg));
                        btn_last.setBackgroundResource(R.drawable.shape_blue_frame);
                        break;
                    case 50://待确认面签-保险
                        btn_last.setText("确认面签");
                        btn_last.setVisibility(View.VISIBLE);

                        btn_last.setTextColor(activity.getResources().getColor(R.color.red));
                        btn_last.setBackgroundResource(R.drawable.shape_red_stroke);
                        break;
                    default:
                        rl_item_menu.setVisibility(View.GONE);
                        btn_last.setVisibility(View.GONE);
                        btn_before_last.setVisibility(View.GONE);
                        break;
                }

                break;
            // Types 1 and 6 share one branch, and payment at status 30 is their only action.
            case 1:
            case 6:
                switch (data.orderStatus) {
                    case 30://待付款
                        btn_last.setText("付款");
                        btn_last.setVisibility(View.VISIBLE);

                        btn_last.setTextColor(Color.WHITE);
                        btn_last.setBackgroundResource(R.drawable.shape_pay);
                        break;
                    default:
                        rl_item_menu.setVisibility(View.GONE);
                        btn_last.setVisibility(View.GONE);
                        break;
                }
                break;
            // Shop orders add the review action at status 60 to payment and dialing.
            case 3:
                switch (data.orderStatus) {
                    case 30://待付款
                        btn_last.setVisibility(View.VISIBLE);
                        btn_last.setText("付款");
                        btn_last.setTextColor(Color.WHITE);
                        btn_last.setBackgroundResource(R.drawable.shape_pay);
                        break;
                    case 40:
                        btn_last.setTextColor(activity.getResources().getColor(R.color.qtz_blue_bg));
                        btn_last.setBackgroundResource(R.drawable.shape_blue_frame);
                        btn_last.setText("拨号联系");
                        btn_last.setVisibility(View.VISIBLE);
                        break;
                    case 60://待评价
                        btn_last.setVisibility(View.VISIBLE);
                        btn_last.setText("发布评价");
                        btn_last.setTextColor(activity.getResources().getColor(R.color.red));
                        btn_last.setBackgroundResource(R.drawable.shape_red_stroke);
                        break;
                    default:
                        rl_item_menu.setVisibility(View.GONE);
                        btn_last.setVisibility(View.GONE);
                        break;
                }
                break;
            // Goods orders confirm receipt at status 50. That click posts the order on RxBus
            // instead of opening a screen.
            case 4://货物
                switch (data.orderStatus) {
                    case 30://待付款-货物
                        btn_last.setText("付款");
                        btn_last.setVisibility(View.VISIBLE);

                        btn_last.setTextColor(Color.WHITE);
                        btn_last.setBackgroundResource(R.drawable.shape_pay);
                        break;
                    case 40:
                        btn_last.setTextColor(AppUtils.getColorRes(R.color.qtz_blue_bg));
                        btn_last.setBackgroundResource(R.drawable.shape_blue_frame);
                        btn_last.setText("拨号联系");
                        btn_last.setVisibility(View.VISIBLE);
                        break;
                    case 50://待收货-货物
                        btn_last.setVisibility(View.VISIBLE);
                        btn_last.setText("确认收货");
                        btn_last.setVisibility(View.VISIBLE);
                        btn_last.setTextColor(activity.getResources().getColor(R.color.red));
                        btn_last.setBackgroundResource(R.drawable.shape_red_stroke);
                        break;
                    default:
                        rl_item_menu.setVisibility(View.GONE);
                        btn_last.setVisibility(View.GONE);
                        break;
                }
                break;
            // Types with no case, such as 2 or 5, show no button at all.
            default:
                rl_item_menu.setVisibility(View.GONE);
                btn_last.setVisibility(View.GONE);
                break;
        }

        //付款(去支付)/拨号联系
        btn_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("付款".equals(btn_last.getText().toString())) {
                    intent = new Intent(activity, SimplePayActivity.class);
                    intent.putExtra("orderNo",data.orderNo );
                    activity.startActivity(intent);
                } else if ("拨号联系".equals(btn_last.getText().toString())) {
                    bottomDialog = new BottomDialog(activity);
                    bottomDialog.showAlert(null, chooseItems, new BottomDialog.OnAlertSelectId() {
                        @Override
                        public void onClick(int which) {
                            // The dialog index also indexes orderMobileList. A negative value
                            // counts as no choice, and the handler returns without dialing.
                            if (which < 0) return;
                            // Takes the mobile of the entry the "name-mobile" title was built from.
                            String customServicePhone = data.orderMobileList.get(which).mobile;
                            DeviceUtils.callPhone(activity, customServicePhone);
                        }
                    });
                } else if ("发布评价".equals(btn_last.getText().toString())) {
                    //  跳去发布评论页面
                   intent = new Intent(activity, CommitAccessActivity.class);
                    // The review screen receives the order's number, time, icon URL (under the key
                    // "shopImg"), name, type and shop name.
                    intent.putExtra("orderNo",data.orderNo );
                    intent.putExtra("orderTime",data.orderTime );
                    intent.putExtra("shopImg",data.orderIcon );
                    intent.putExtra("orderName",data.orderName );
                    intent.putExtra("orderType",data.orderType );
                    intent.putExtra("shopName",data.shopName );
                    activity.startActivity(intent);
                } else if ("确认订单".equals(btn_last.getText().toString())) {
                    // Insurance orders open a confirmation dialog, and other types go to the
                    // payment screen instead.
                    if (Integer.valueOf("0")== data.orderType) {
                        checkInfoDialog = new CheckInfoDialog(activity,data.orderNo );
                        // The dialog shows the compulsory, commercial and total premium. It is
                        // shown only when insureConfirmInfo is present, so without it the click
                        // does nothing.
                        if (data.insureConfirmInfo != null) {
                            checkInfoDialog.setSALIContent(data.insureConfirmInfo.jqxPrice);//交强险
                            checkInfoDialog.setCommercial(data.insureConfirmInfo.syxPrice);//商业险
                            checkInfoDialog.setTotalPrice(data.insureConfirmInfo.totalPrice);//保费
                            checkInfoDialog.show();
                        }
                    } else {
                        intent = new Intent(activity, SimplePayActivity.class);
                        intent.putExtra("orderNo",data.orderNo );
                        activity.startActivity(intent);
                    }
                }else if ("确认面签".equals(btn_last.getText().toString())) {
                    // Without insureConfirmInfo there are no policy numbers to show, so the click
                    // returns without a dialog.
                    if (data.insureConfirmInfo == null) return;
                    InterviewDialog interviewDialog = new InterviewDialog(activity);
                    interviewDialog.setInterviewNo(data.insureConfirmInfo.insureNo);
                    interviewDialog.setTrafficInsureNo(data.insureConfirmInfo.jqxInsureNo);
                    interviewDialog.setListener(new InterviewDialog.OnInterviewListener() {
                        @Override
                        public void onSubmit() {
                            // On submit the whole OrderItem is posted on RxBus, and the follow-up
                            // is left to its subscribers.
                            RxBus.getInstance().send(data);
                        }
                    });
                    interviewDialog.show();
                }else if ("确认收货".equals(btn_last.getText().toString())) {
                    // Receipt confirmation is posted on RxBus with the same OrderItem payload as
                    // the interview submit.
                    RxBus.getInstance().send(data);
                }
            }
        });
        //上传资料
        btn_before_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on every bind, but the button is visible only for insurance
                // status 10, the only case that shows it.
                intent = new Intent(activity, UploadPhotoActivity.class);
                intent.putExtra("orderNo",data.orderNo );
                activity.startActivity(intent);
            }
        });
    }
}
