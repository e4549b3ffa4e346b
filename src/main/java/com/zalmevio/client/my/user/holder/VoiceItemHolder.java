/*
 * Shows one VoiceInfo as a list row: initView inflates the item_voice layout and fills the four
 * bound views, then refreshUI draws the data into them. The row's two icons report taps by posting
 * the bound VoiceInfo through MessageCenter, one as a selection and one as a play or pause
 * request. Their icons reflect the item's selected state and open flag.
 */
package com.zalmevio.client.my.user.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.user.bean.VoiceInfo;
import com.zalmevio.client.view.TripRecordView;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.config.MessageStates;

public class VoiceItemHolder extends BaseHolder<VoiceInfo> {
    @Bind(R.id.voice_bg)
    ImageView voice_bg;
    @Bind(R.id.voice_content)
    TripRecordView voice_content;
    @Bind(R.id.voice_state)
    public ImageView voice_state;
    @Bind(R.id.voice_play_state)
    public ImageView voice_play_state;
    View view=null;
    public VoiceItemHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        view=View.inflate(mContext,R.layout.item_voice,null);
        // refreshUI reads the fields bound here, so they stay null until this runs.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    protected void refreshUI(final VoiceInfo data) {


        // A null item leaves every view as it was.
        if (data!=null){
            if (!TextUtils.isEmpty(data.getVoicePicture())) {
                ImageLoader.getInstance().displayImage(data.getVoicePicture(), voice_bg);
            }else {
                // Cancelling stops an earlier, still running load for this ImageView from putting
                // an old picture back after the fallback is set.
                ImageLoader.getInstance().cancelDisplayTask(voice_bg);
                voice_bg.setImageDrawable(null);
                voice_bg.setBackgroundResource(R.mipmap.voice_bg3);
            }
            voice_content.setTitle(data.getVoiceTitle());
            voice_content.setTitleSize(14);
            voice_content.setTitleDirection(Gravity.LEFT);
            voice_content.setData(data.getVoiceDesc());
            voice_content.setDataSize(10f);
            voice_content.setDataDirection(Gravity.LEFT);
            // A state of 1 shows the selected icon; any other value shows the normal one.
            if (data.getVoiceState()==1){
                voice_state.setBackgroundResource(R.mipmap.voice_selected);
            }else{
                voice_state.setBackgroundResource(R.mipmap.voice_normal);
            }
            // Each refresh replaces the listener, so a tap always sends the item last bound to
            // this row.
            voice_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.SELECT_VOICE_UI, data);
                }
            });
            if (data.isOpen()) {
                voice_play_state.setBackgroundResource(R.mipmap.pause);
            } else {
                voice_play_state.setBackgroundResource(R.mipmap.play);
            }

            voice_play_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.SELECT_VOICE_PLAY, data);

                }
            });


        }
    }


}
