/*
 * Shows the "my" tab: the user's name, signature and avatar from ClientConfig, plus menu rows that
 * open other activities. onCreateView inflates the layout and wires each row to onClick; onResume
 * refreshes the name and avatar and puts the Wi-Fi and reminder rows into one of three states
 * based on stored OBD keys. handleStateMessage refreshes the avatar or text from ClientConfig when
 * matching messages arrive; a message payload only decides whether the avatar is reloaded, not
 * which URL is used.
 */
package com.zalmevio.client.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.component.widget.MyFramentView;
import com.zalmevio.client.view.roundimageview.RoundedImageView;
import com.zalmevio.client.model.user.UpdateIcon;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.client.ui.my.about.AboutActivity;
import com.zalmevio.client.ui.my.bxjy.BXJYActivity;
import com.zalmevio.client.ui.my.car.CarListActivity;
import com.zalmevio.client.ui.my.message.MessageActivity;
import com.zalmevio.client.ui.my.txsz.TiXingSettingActivity;
import com.zalmevio.client.ui.my.user.UserInfoActivity;
import com.zalmevio.client.ui.my.wifi.WifiMangerActivity;
import com.zalmevio.client.config.MessageStates;

/**
 * <p>
 * 我的模块
 * </p>
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "MyFragment";
    /**
     * ClientConfig key read in isShowWifiAndTips; a non-empty value without an activated OBD gives
     * the partly unlocked state.
     */
    public static final String SERIAL_NUM = "serial_num";
    /**
     * Kept as fields because isShowWifiAndTips changes their title, color and clickability on
     * every resume.
     */
    private MyFramentView fragment_my_wifi_mfv, fragment_my_txsz_mfv;
    private TextView my_user_name, my_sign_name;
    private RoundedImageView my_user_icon;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.TMBJ_MESSAGE_FINDUSERINFO_FAIL:

            // The payload must be an UpdateIcon; its URL only gates the refresh, and the image
            // shown is the one stored under "user_usericon".
            UpdateIcon icon = (UpdateIcon) msg.obj;
            if(icon != null && icon.getData() != null && icon.getData().getUrl() != null) {
                ImageLoader.getInstance().displayImage(ClientConfig.getString("user_usericon"),
                    my_user_icon);
            }

            break;

            case MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS:// 更新用户信息成功
            // Shows the stored phone as the name and the stored signature, each only when
            // non-empty, so an empty value leaves the old text in place.
            if(!TextUtils.isEmpty(ClientConfig.getString("user_phone"))
                && ClientConfig.getString("user_phone").length() > 0) {
                my_user_name.setText(ClientConfig.getString("user_phone"));
            }
            if(!TextUtils.isEmpty(ClientConfig.getString("user_sign"))
                && ClientConfig.getString("user_sign").length() > 0) {
                my_sign_name.setText(ClientConfig.getString("user_sign"));
            }
            break;

            default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my, null);
        view.findViewById(R.id.fragment_my_wdyy_mfv).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_car_mfv).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_user_mfv).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_bxjy_mfv).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_about_mfv).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_message_mfv).setOnClickListener(this);

        // The Wi-Fi row's id ends in 1, and that same id is the one onClick matches.
        fragment_my_wifi_mfv = (MyFramentView) view.findViewById(R.id.fragment_my_wifi_mfv1);
        fragment_my_wifi_mfv.setOnClickListener(this);

        fragment_my_txsz_mfv = (MyFramentView) view.findViewById(R.id.fragment_my_txsz_mfv);
        fragment_my_txsz_mfv.setOnClickListener(this);

        my_user_name = (TextView) view.findViewById(R.id.my_user_name);
        my_sign_name = (TextView) view.findViewById(R.id.my_sign_name);
        my_user_icon = (RoundedImageView) view.findViewById(R.id.my_user_icon);

        // Falls back to a default string when no signature is stored; the name is filled later in
        // onResume.
        if(!TextUtils.isEmpty(ClientConfig.getString("user_sign"))
            && ClientConfig.getString("user_sign").length() > 0) {
            my_sign_name.setText(ClientConfig.getString("user_sign"));
        } else {
            my_sign_name.setText(getString(R.string.aijiance_share_13));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the row states follow OBD keys changed on other screens.
        isShowWifiAndTips();
        // A stored username wins; without one the phone number is shown, which may itself be
        // empty.
        String name = ClientConfig.getString("user_username");
        if(!StringUtils.isEmpty(name)) {
            my_user_name.setText(name);
        } else {
            my_user_name.setText(ClientConfig.getString("user_phone"));
        }

        // The avatar loads only when a URL is stored; otherwise the layout's image stays.
        if(!StringUtils.isEmpty(ClientConfig.getString("user_usericon"))) {
            ImageLoader.getInstance().displayImage(ClientConfig.getString("user_usericon"), my_user_icon);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 我的预约
            case R.id.fragment_my_wdyy_mfv:
            // Each target gets an empty Bundle, and goTo is given the host activity.
            Bundle bb = new Bundle();
            goTo(getActivity(), Webview4JSActivity.class, bb);
            break;
            case R.id.fragment_my_message_mfv:
            Bundle b = new Bundle();
            goTo(getActivity(), MessageActivity.class, b);
            break;
            case R.id.fragment_my_wifi_mfv1:
            Bundle c = new Bundle();
            goTo(getActivity(), WifiMangerActivity.class, c);
            break;

            case R.id.fragment_my_txsz_mfv:
            Bundle d = new Bundle();
            goTo(getActivity(), TiXingSettingActivity.class, d);
            break;
            // 我的车辆
            case R.id.fragment_my_car_mfv:
            // Clears "car_index" in ClientConfig before opening the car list.
            ClientConfig.setValue("car_index", "");
            goTo(getActivity(), CarListActivity.class, new Bundle());
            break;
            // 个人信息
            case R.id.fragment_my_user_mfv:
            goTo(getActivity(), UserInfoActivity.class, new Bundle());
            break;
            case R.id.fragment_my_bxjy_mfv:
            goTo(getActivity(), BXJYActivity.class, new Bundle());
            break;
            // 关于我们
            case R.id.fragment_my_about_mfv:
            goTo(getActivity(), AboutActivity.class, new Bundle());
            break;

            default:
            break;
        }
    }

    // 是否显示Wifi管理
    private void isShowWifiAndTips() {
        // Fully unlocked only when a serial is stored under "jiehe_obd_xuliehao" and "current_car"
        // is true: both rows become clickable with the normal title color.
        if(!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))
            && ClientConfig.getBoolean("current_car")) { // 已经激活了OBD
            fragment_my_wifi_mfv.setTitle(getString(R.string.wifi_manger_ui_wifigl));
            fragment_my_txsz_mfv.setTitle(getString(R.string.qtz_model_my_txsz));
            fragment_my_txsz_mfv.setTitleColor(Color.parseColor("#70808C"));
            fragment_my_wifi_mfv.setTitleColor(Color.parseColor("#70808C"));
            fragment_my_txsz_mfv.setClickable(true);
            fragment_my_wifi_mfv.setClickable(true);
        } else if(!TextUtils.isEmpty(ClientConfig.getString(SERIAL_NUM)))  {// 没有激活OBD 只是扫码成功了
            fragment_my_wifi_mfv.setTitle(getString(R.string.wifi_manger_ui_wifigl) + "(未解锁)");
            fragment_my_txsz_mfv.setTitle(getString(R.string.qtz_model_my_txsz));
            fragment_my_txsz_mfv.setClickable(true);
            fragment_my_wifi_mfv.setClickable(false);
            fragment_my_txsz_mfv.setTitleColor(Color.parseColor("#70808C"));
            fragment_my_wifi_mfv.setTitleColor(Color.parseColor("#33333333"));
        } else { // 一台OBD也没有激活
            fragment_my_txsz_mfv.setClickable(false);
            fragment_my_wifi_mfv.setClickable(false);
            fragment_my_txsz_mfv.setTitleColor(Color.parseColor("#33333333"));
            fragment_my_wifi_mfv.setTitleColor(Color.parseColor("#33333333"));
            fragment_my_wifi_mfv.setTitle(getString(R.string.wifi_manger_ui_wifigl) + "(未解锁)");
            fragment_my_txsz_mfv.setTitle(getString(R.string.qtz_model_my_txsz) + "(未解锁)");
        }
    }
}
