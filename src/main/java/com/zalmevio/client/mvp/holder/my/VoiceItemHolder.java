/*
 * Renders one selectable speech voice in a list and reacts to its two buttons. createView inflates
 * the item layout and binds the views through VoiceItemHolder$$ViewBinder. bindData remembers the
 * VoiceInfo and fills in the picture, title, description and state icons, and onClick later uses
 * that remembered VoiceInfo. The play button speaks the voice's description in that voice. The
 * select button broadcasts the VoiceInfo on RxBus and saves the choice on the server.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.SpeechError;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.VoiceInfo;
import com.zalmevio.client.listener.SpeechListenerAdapter;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.SpeechHelper;
import com.zalmevio.client.view.TripRecordView;

public class VoiceItemHolder extends BaseItemView<VoiceInfo> implements View.OnClickListener {
	@Bind(R.id.voice_bg) //图像
			ImageView voice_bg;
	@Bind(R.id.voice_content)//内容
			TripRecordView voice_content;
	@Bind(R.id.iv_voice_state)  //默认语音
			public ImageView voice_state;
	@Bind(R.id.voice_play_state) //语音试听
			public ImageView voice_play_state;
	View itemView =null;
	private VoiceInfo voiceInfo;

	/**
	 * The device the voice choice is sent for; it is also compared with the stored device_id to
	 * decide whether the local push voice changes.
	 */
	private final String deviceId;

	public VoiceItemHolder(Activity context, ViewGroup parent, String deviceId) {
		super(context, parent);
		this.deviceId=deviceId;
	}
	/**
	 * Sends the stored user id, the voice id as a string and deviceId. Only a response code of 0
	 * counts as success; any other code leaves preferences untouched and speaks nothing.
	 */
	private void updateVoiceSetting( final VoiceInfo voiceInfo) {
		String userId = PreferenceUtils.getString(activity, "user_id");

		HttpData.getInstance().updateVoice(
				userId, voiceInfo.voiceId+"",deviceId, new BaseSubscriber<Base>(null) {
					@Override
					public void onSuccess(Base base) {
						if (base.code == 0) {
							// push_speaker is written only when this holder's device is the one
							// stored as device_id, so choosing a voice for another device changes
							// nothing locally.
							if(deviceId.equals(PreferenceUtils.getString(activity,"device_id"))){
								PreferenceUtils.saveString(activity,"push_speaker",voiceInfo.voiceCode);
							}
							SpeechHelper.speak(activity,voiceInfo.voiceCode,voiceInfo.voiceTitle+"设置成功！", new SpeechListenerAdapter() {});
								}
					}
				});
	}
	@Override
	protected View createView(ViewGroup parent) {
		itemView = View.inflate(activity, R.layout.item_voice, null);
		ButterKnife.bind(this,itemView);
		voice_content.setTitleColor(R.color.v2_text_color);
		voice_content.setDataColor(R.color.d2);
		return itemView;
	}

    @Override
	protected void bindData(VoiceInfo voiceInfo) {
		this.voiceInfo =voiceInfo;
		// With null data the views keep whatever the previous binding put in them.
		if (voiceInfo!=null){
			if (!TextUtils.isEmpty(voiceInfo.voicePicture)) {
				Glide.with(activity).load(voiceInfo.voicePicture).into(voice_bg);
			} else {
				// Glide.clear cancels any load still pending for this view, so an image requested
				// by an earlier binding of a reused item cannot land after the fallback background
				// is set.
				Glide.clear(voice_bg);
				voice_bg.setImageDrawable(null);
				voice_bg.setBackgroundResource(R.mipmap.voice_bg3);
			}
			voice_content.setTitle(voiceInfo.voiceTitle);
			voice_content.setTitleSize(14);
			voice_content.setTitleDirection(3);
			voice_content.setData(voiceInfo.voiceDesc);
			voice_content.setDataSize(10);
			voice_content.setDataDirection(3);

			// A voiceState of 1 marks the voice currently chosen; any other value shows the normal
			// icon.
			if (voiceInfo.voiceState==1) {
				voice_state.setBackgroundResource(R.mipmap.voice_selected);
			} else {
				voice_state.setBackgroundResource(R.mipmap.voice_normal);
			}
			if(voiceInfo.isOpen){
				voice_play_state.setBackgroundResource(R.mipmap.pause);
			}else {
				voice_play_state.setBackgroundResource(R.mipmap.play);
			}
			voice_state.setOnClickListener(this);
			voice_play_state.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.voice_play_state:
			    voice_play_state.setBackgroundResource(R.mipmap.pause);
				// Disabling the button blocks repeated taps while speaking. It stays disabled
				// until onCompleted restores the play icon and re-enables it.
				voice_play_state.setEnabled(false);
				SpeechHelper.speak(activity,voiceInfo.voiceCode,voiceInfo.voiceDesc, new SpeechListenerAdapter() {
					@Override
					public void onCompleted(SpeechError error) {
						voice_play_state.setBackgroundResource(R.mipmap.play);
						voice_play_state.setEnabled(true);
					}
				});
				break;
            case R.id.iv_voice_state:
                // RxBus listeners receive the chosen VoiceInfo at once, before the server call
                // below has answered.
                RxBus.getInstance().send(voiceInfo);
                updateVoiceSetting(voiceInfo);
                break;
            default:
                break;
		}
	}


}
