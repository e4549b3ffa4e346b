/*
 * One row of a notification-settings list, showing an alarm item's name, a message checkbox, a
 * sound checkbox and, when the server sends one, a sensitivity-level button. bindData copies the
 * server bean into the views and keeps a reference to it. onClick then changes that same bean and
 * sends each change through HttpData. Turning sound on also turns the message on, and turning the
 * message off also turns sound off. Tapping the level opens a dialog. On confirm, the seek-bar
 * progress is mapped onto a scale that depends on the device model, the new level is sent, and the
 * icon is redrawn once the server answers with code 0.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.QueryListAlarmResponse;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.utils.CodeUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.dialog.ResponseSettingDialog;

public class NotifySettingItemHolder extends BaseItemView<QueryListAlarmResponse.TXTwoResult.TwoResultBean> implements View.OnClickListener {


    @Bind(R.id.cb_msg)
    CheckBox cb_msg;
    @Bind(R.id.cb_sound)
    CheckBox cb_sound;
    @Bind(R.id.tv_notify_content)
    TextView tv_notify_content;
    @Bind(R.id.iv_level)
    ImageView iv_level;
    @Bind(R.id.fl_level)
    FrameLayout fl_level;

    /**
     * Read once, at construction, and passed to all three update requests.
     */
    private final String userId;
    private final String deviceModel;
    private final String deviceId;

    /**
     * Listeners are attached only in bindData, so this is set before any click arrives. The click
     * handlers write state and soundState back into it, so a later rebind shows what the user
     * chose.
     */
    private QueryListAlarmResponse.TXTwoResult.TwoResultBean data;
    /**
     * Parsed from the bean in bindData and overwritten by the dialog's confirm before the request
     * is sent. updateLevelIcon always reads it from here.
     */
    private int sensLevel;

    /**
     * A value of -1 means no drag has ended since the dialog opened. It is reset on every tap of
     * the level button.
     */
    private int progress;
    private ResponseSettingDialog levelDialog;

    public NotifySettingItemHolder(Activity activity, ViewGroup parent, String deviceModel, String deviceId) {
        super(activity, parent);
        this.deviceModel = deviceModel;
        this.deviceId = deviceId;


        userId = PreferenceUtils.getString(activity, "user_id");
    }
    /**
     * The caller has already stored the new level in sensLevel. The icon is redrawn only when the
     * response code is 0, and any other code leaves the old icon.
     */
    private void sendSensLevel(String level, String deviceId) {
        HttpData.getInstance().updateSensLevel(userId, level, deviceId, new BaseSubscriber<Base>(null) {
            @Override
            public void onSuccess(Base response) {
                if (response.code == 0) {
                    updateLevelIcon();
                }
            }

        });
    }
    /**
     * The response is ignored, because the checkbox and the bean were already changed before the
     * call.
     */
    private void sendAlert(String securityId, String state, String deviceId) {
        HttpData.getInstance().updateAlert(userId, securityId, state, deviceId, new BaseSubscriber<Base>(null) {
            @Override
            public void onSuccess(Base response) {

            }
        });
    }
    /**
     * soundState and state are sent together, so the server receives both flags in one request.
     */
    private void sendVoiceAlert(String securityId, String soundState, String state, String deviceId) {
        HttpData.getInstance().updateVoiceAlert(userId, securityId, soundState, state, deviceId, new BaseSubscriber<Base>(null) {
            @Override
            public void onSuccess(Base response) {

            }
        });
    }
    /**
     * Thresholds depend on the device model. Without the Q2 prefix, up to 100 is low, up to 200
     * middle and anything above is high. With the prefix, below 300 is low, below 500 middle and
     * the rest high. A null deviceModel leaves the icon unchanged.
     */
    private void updateLevelIcon() {
        if (deviceModel != null && !CodeUtils.hasQ2Prefix(deviceModel)) {
            if (sensLevel <= 100) {
                iv_level.setBackgroundResource(R.mipmap.icon_low);
            } else if (sensLevel > 100 && sensLevel <= 200) {
                iv_level.setBackgroundResource(R.mipmap.icon_middle);
            } else {
                iv_level.setBackgroundResource(R.mipmap.icon_high);
            }
        } else if (deviceModel != null && CodeUtils.hasQ2Prefix(deviceModel)) {
            if (sensLevel < 300) {
                iv_level.setBackgroundResource(R.mipmap.icon_low);
            } else if (sensLevel >= 300 && sensLevel < 500) {
                iv_level.setBackgroundResource(R.mipmap.icon_middle);
            } else {
                iv_level.setBackgroundResource(R.mipmap.icon_high);
            }
        }
    }
    /**
     * Called from each bindData. Setting this again simply replaces the earlier listener.
     */
    private void setClickListeners() {
        cb_msg.setOnClickListener(this);
        cb_sound.setOnClickListener(this);
        fl_level.setOnClickListener(this);
    }
    @Override
    protected View createView(ViewGroup parent) {
        View layout = View.inflate(activity, R.layout.item_notify_list, null);
        // Fills the @Bind fields through the generated ViewBinder. It must come before any field
        // access in bindData.
        ButterKnife.bind(this, layout);

        return layout;
    }


    @Override
    protected void bindData(QueryListAlarmResponse.TXTwoResult.TwoResultBean data) {
        this.data = data;
        tv_notify_content.setText(data.columnName);

        String state = data.state;
        String soundState = data.soundState;
        // An empty or null level hides the control and leaves sensLevel as it was. A non-numeric
        // value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(data.sensLevel)) {
            fl_level.setVisibility(View.VISIBLE);
            sensLevel = Integer.parseInt(data.sensLevel);
            updateLevelIcon();
        } else {
            fl_level.setVisibility(View.GONE);
        }
        // Only the exact string "Y" checks the box. null or any other value unchecks it.
        if ("Y".equals(state)) {
            cb_msg.setChecked(true);
        } else {
            cb_msg.setChecked(false);
        }
        if ("Y".equals(soundState)) {
            cb_sound.setChecked(true);
        } else {
            cb_sound.setChecked(false);
        }
        setClickListeners();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_level:
                // A fresh dialog and listeners are created on every tap, and progress is reset, so
                // a drag from an earlier dialog cannot leak into this one.
                levelDialog = new ResponseSettingDialog(activity);
                progress = -1;
                levelDialog.setOnLevelChangeListener(new ResponseSettingDialog.OnLevelChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Updated only when a drag ends. If no drag happens in this dialog, it
                        // stays -1 and confirm sends the level the dialog opened with.
                        progress = seekBar.getProgress();
                    }
                });
                levelDialog.setCallBack(new ResponseSettingDialog.Callback() {
                    @Override
                    public void onLeftClick() {
                        levelDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // map the seek bar progress onto the sensitivity range of the device model
                        if (progress < 0) {
                            // No drag happened, so sensLevel keeps the level shown.
                        } else if (progress <= 33) {
                            if (!TextUtils.isEmpty(deviceModel) && !CodeUtils.hasQ2Prefix(deviceModel)) {
                                // Progress 0..33 maps to 20..100; for example, 16 gives 20 +
                                // 80*16/33 = 58. An empty or null deviceModel falls through to the
                                // else branches below.
                                sensLevel = (int) (20 + 80 * ((float) progress / 33));
                            } else {
                                // Q2-prefix or empty models map 0..33 onto 0..300. For example, 11
                                // gives 11/33*300 = 100.
                                sensLevel = (int) (((float) progress / 33) * 300);
                            }
                        } else if (progress > 33
                                && progress <= 66) {
                            if (!TextUtils.isEmpty(deviceModel) && !CodeUtils.hasQ2Prefix(deviceModel)) {
                                // Progress 34..66 maps to about 100..200. For example, 50 gives
                                // 100 + 17*100/33 = 151.5, truncated to 151.
                                sensLevel = (int) (100 + (((float) progress-33) * 100 / 33));
                            } else {
                                // Progress 34..66 maps to about 300..500. For example, 50 gives
                                // 300 + 17*200/33 = 403.
                                sensLevel = (int) (300 + (((float) progress-33) * 200 / 33));
                            }
                        } else {
                            if (!TextUtils.isEmpty(deviceModel) && !CodeUtils.hasQ2Prefix(deviceModel)) {
                                // Progress 67 and up starts at about 200 and reaches 500 at 100,
                                // since 200 + 34*300/34 = 500.
                                sensLevel = (int) (200 + (((float) progress-66) * 300 / 34));
                            } else {
                                // Progress 67 and up starts at about 500 and reaches 700 at 100.
                                sensLevel = (int) (500 + (((float) progress-66) * 200 / 34));
                            }
                        }
                        // The level goes out as a decimal string. The dialog is dismissed right
                        // after, without waiting for the answer.
                        sendSensLevel(sensLevel + "", deviceId);
                        levelDialog.dismiss();
                    }
                });
                // The bar opens on the scale that confirm maps back from: models without the Q2
                // prefix pass 1 (20..500) and the rest pass 2 (0..700), as in the mapping above.
                if (!TextUtils.isEmpty(deviceModel) && !CodeUtils.hasQ2Prefix(deviceModel)) {
                    levelDialog.setSensLevelProgress(sensLevel, 1);
                } else {
                    levelDialog.setSensLevelProgress(sensLevel, 2);
                }
                levelDialog.show();
                break;
            case R.id.cb_sound:

                // The CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state.
                if (cb_sound.isChecked()) {
                    data.soundState = "Y";
                    if (!cb_msg.isChecked()) {
                        // setChecked does not fire onClick, so the message request has to be sent
                        // here by hand, before the voice request that carries state "Y".
                        cb_msg.setChecked(true);
                        data.state ="Y";
                        sendAlert(data.securityId, data.state, deviceId);
                    }
                } else {
                    data.soundState = "N";
                }
                // Sent in both branches. Turning sound off keeps the current message state in the
                // request.
                sendVoiceAlert(data.securityId, data.soundState, data.state, deviceId);
                break;
            case R.id.cb_msg:

                if (cb_msg.isChecked()) {
                    data.state = "Y";
                } else {
                    data.state = "N";
                    // Turning the message off forces sound off. The voice request goes out with
                    // both flags "N", and then the box is unchecked without triggering another
                    // click.
                    if (cb_sound.isChecked()) {
                        data.soundState = "N";
                        sendVoiceAlert(data.securityId, data.soundState, data.state, deviceId);
                        cb_sound.setChecked(false);
                    }
                }
                // Always sent, whichever way the message box was toggled.
                sendAlert(data.securityId, data.state, deviceId);
                break;
            default:
                break;
        }
    }




}
