/*
 * Lists the voices for one device and keeps exactly one marked as selected. onCreate reads
 * deviceId from the intent and the user id from preferences, shows the loading state and asks
 * VoiceListPresenter for the list. showVoices shows the content with a new VoiceAdapter, and
 * hideLoading shows an error view whose click retries. A VoiceInfo posted on RxBus marks the
 * matching entry as selected and all others as not.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.VoiceInfo;
import com.zalmevio.client.mvp.adapter.VoiceAdapter;
import com.zalmevio.client.mvp.contract.VoiceListContract;
import com.zalmevio.client.mvp.presenter.VoiceListPresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import rx.functions.Action1;

import java.util.List;

public class VoiceSettingActivity extends BaseTitleActivity implements VoiceListContract.View2 {

  @Bind(R.id.lv_voice_setting) ListView          lv_voice_setting;
  @Bind(R.id.gtl_base)         GenericTitleLayout gtl_base;
  @Bind(R.id.psl_voice_setting) PageStatusLayout psl_voice_setting;

  Context        context;
  VoiceAdapter   voiceAdapter = null;
  private List<VoiceInfo> voiceInfos;
  private String deviceId = "";
  private String userId;

  protected VoiceListPresenter newPresenter() {
    return new VoiceListPresenter();
  }

  private void initData () {
    context = this;
    setTitleCenter(getString(R.string.string_voice_setting));
    deviceId = getIntent().getStringExtra("deviceId");
    userId = PreferenceUtils.getString(this, "user_id");
  }

  private void loadVoices () {
    psl_voice_setting.showLoading();
    ((VoiceListPresenter) presenter).loadVoiceList(userId, deviceId);
  }

  /**
   * The adapter holds this same list, so state changes made in subscribeVoiceEvents appear after
   * notifyDataSetChanged.
   */
  @Override public void showVoices (List<VoiceInfo> voices) {
    psl_voice_setting.showContent();
    this.voiceInfos = voices;
    voiceAdapter = new VoiceAdapter(this, voiceInfos, deviceId);
    lv_voice_setting.setAdapter(voiceAdapter);
  }

  /**
   * Events that are not a VoiceInfo are ignored. A match is found with VoiceInfo.equals; with
   * three voices and a match at index 1, the states become 0, 1, 0.
   */
  private void subscribeVoiceEvents () {
    loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
      @Override public void call(Object o) {
        if (o instanceof VoiceInfo) {
          int selectPosition = voiceInfos.indexOf(o);
          VoiceInfo selectInfo = voiceInfos.get(selectPosition);
          selectInfo.voiceState = 1;
          for (int i = 0; i < voiceInfos.size(); i++) {
            if (i == selectPosition) {
              voiceInfos.get(i).voiceState = 1;
            } else {
              voiceInfos.get(i).voiceState = 0;
            }
          }
          voiceAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  @Override protected void initViews() {
    setContentView(R.layout.activity_voice);
  }

  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected GenericTitleLayout getTitleBar() {
    return gtl_base;
  }

  /**
   * Shows the error state instead of a spinner; a tap there runs loadVoices again.
   */
  @Override public void hideLoading () {
    psl_voice_setting.showError(new View.OnClickListener() {
      @Override public void onClick (View v) {
        loadVoices();
      }
    });
  }

  /**
   * initData must run first, since loadVoices sends the userId and deviceId it reads.
   */
  @Override protected void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
    loadVoices();
    subscribeVoiceEvents();
  }


}
