/*
 * Finds the list, title bar and status layout of VoiceSettingActivity by id and stores them in its
 * fields. bind needs the layout to be set first, because every lookup is required. unbind sets the
 * three fields back to null.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class VoiceSettingActivity$$ViewBinder<T extends VoiceSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup fail, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lv_voice_setting = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_voice_setting, "field 'lv_voice_setting'"), R.id.lv_voice_setting, "field 'lv_voice_setting'");
    target.gtl_base = (GenericTitleLayout) finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
    target.psl_voice_setting = (PageStatusLayout) finder.castView((View) finder.findRequiredView(source, R.id.psl_voice_setting, "field 'psl_voice_setting'"), R.id.psl_voice_setting, "field 'psl_voice_setting'");
  }

  @Override public void unbind(T target) {
    target.lv_voice_setting = null;
    target.gtl_base = null;
    target.psl_voice_setting = null;
  }
}
