/*
 * Shows the user's selectable voices in a list and lets the user choose one or preview it. Loading
 * starts in onCreate and again in onReload through the user logic object, using the saved user id.
 * Results and list-item events all arrive as messages in handleStateMessage. The data list and
 * adapter set on a successful load are shared by the later cases. Choosing a voice stores the
 * entry in the item field, so the update-success case knows which entry to mark.
 */
package com.zalmevio.client.my.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iflytek.cloud.SpeechError;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.user.adapter.VoiceAdapter;
import com.zalmevio.client.my.user.bean.VoiceInfo;
import com.zalmevio.client.my.user.bean.VoiceListResponse;
import com.zalmevio.client.utils.SpeakListener;
import com.zalmevio.client.utils.Tools;
import com.zalmevio.client.views.XListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class VoiceSettingActivity extends BaseTitleActivity {
    @Bind(R.id.voice_xlistview)
    XListView voice_xlistview;
    VoiceAdapter adapter = null;
    IUserLogic mUserLogic;
    VoiceListResponse mVoiceListResponse;
    Context mContext;

    @Override
    protected void initLogics() {
        super.initLogics();
        // initData calls getUserVoiceList on this object, so it has to be set before initData
        // runs.
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View contentView = View.inflate(this, R.layout.activity_voice, null);
        // voice_xlistview stays null until this bind, and both initEvent and the load-success case
        // read it.
        ButterKnife.bind(this, contentView);
        setTitle(getString(R.string.string_voice_setting));
        return contentView;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onReload() {
        initData();
    }

    private void initData() {
        mContext = this;
        // Nothing is returned here; the list is applied only when the load-success case in
        // handleStateMessage runs.
        mUserLogic.getUserVoiceList(SPUtils.getString("tmbj_login_save_userid"));
    }

    private ArrayList<VoiceInfo> data;
    /**
     * Last voice chosen. The update-success case reads it to find which entry to
     * mark.
     */
    VoiceInfo item = null;

    // Message codes: voice list loaded / failed, voice update succeeded / failed, item selected, item preview
    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.GET_USER_VOICE_LIST_SUCCESS:
                mVoiceListResponse = (VoiceListResponse)msg.obj;
                // A null response leaves data and adapter as they were, so after a failed first
                // load both are still null.
                if (mVoiceListResponse != null) {
                    data = mVoiceListResponse.getData();
                    adapter = new VoiceAdapter(this, data);
                    voice_xlistview.setAdapter(adapter);
                }
                break;
            case MessageStates.UserMessage.GET_USER_VOICE_LIST_FAIL:
                String errorInfo = (String)msg.obj;
                showToast(errorInfo);
                break;
            case MessageStates.UserMessage.GET_USER_UPDATE_VOICE_SUCCESS:
                // Stores the chosen voice code in preferences under "push_speaker".
                SPUtils.setValue("push_speaker", item.getVoiceCode());
                // The loop below does this again and then gives state 0 to every other index. For
                // example, with three entries and item at index 1 the states become 0, 1, 0.
                data.get(data.indexOf(item)).setVoiceState(1);
                for (int i = 0; i < data.size(); i++) {
                    if (i == data.indexOf(item)) {
                        data.get(i).setVoiceState(1);
                    } else {
                        data.get(i).setVoiceState(0);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case MessageStates.UserMessage.GET_USER_UPDATE_VOICE_FAIL:
                errorInfo = (String)msg.obj;
                showToast(errorInfo);
                break;
            case MessageStates.UIMessage.SELECT_VOICE_UI:
                item = (VoiceInfo)msg.obj;
                // Sends the update for the chosen voice id. The toast and the spoken confirmation
                // follow at once, before the update's success or fail message comes back.
                mUserLogic.updateVoice(SPUtils.getString("tmbj_login_save_userid"), item.getVoiceId() + "");
                showToast(item.getVoiceTitle() + "设置成功！");
                Tools.playVoice(mContext, item.getVoiceCode(), item.getVoiceTitle() + "设置成功！", new SpeakListener() {

                });
                break;
            case MessageStates.UIMessage.SELECT_VOICE_PLAY:
                // This local item is separate from the field, so a preview does not change which
                // entry a later update-success marks.
                VoiceInfo item = (VoiceInfo)msg.obj;
                data.get(data.indexOf(item)).setOpen(true);

                // Only the previewed entry is marked open. For example, previewing the third of
                // four entries gives false, false, true, false.
                for (int i = 0; i < data.size(); i++) {
                    if (i == data.indexOf(item)) {
                        data.get(i).setOpen(true);
                    } else {
                        data.get(i).setOpen(false);
                    }
                }
                Tools.playVoice(mContext, item.getVoiceCode(), item.getVoiceDesc(), new SpeakListener() {
                    @Override
                    public void onCompleted(SpeechError error) {
                        // When playback completes, files under the sound folder are deleted, every
                        // entry is closed again and the list is redrawn.
                        FileUtils.deleteAllFile("./sdcard/sound");

                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setOpen(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // Redraws at once so the open mark shows while the voice is playing.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void initEvent() {
        // Turns off both pull-to-load and pull-to-refresh, so the list shows only what a single
        // request returned.
        voice_xlistview.setPullLoadEnable(false);
        voice_xlistview.setPullRefreshEnable(false);
    }
}
