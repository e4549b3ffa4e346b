/*
 * Attaches the five view fields of DownLoadZIPActivity to views looked up by id in the inflated
 * layout, and clears them again on unbind. The fields can only be used between bind and unbind.
 */
package com.zalmevio.client.car.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class DownLoadZIPActivity$$ViewBinder<T extends com.zalmevio.client.car.activity.DownLoadZIPActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when source has no view with that id.
   * castView converts the found view to the field's declared type. So a layout lacking any of
   * these ids stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_close_iv, "field 'download_close_iv'");
    target.download_close_iv = finder.castView(view, R.id.download_close_iv, "field 'download_close_iv'");
    view = finder.findRequiredView(source, R.id.download_peizi_tv, "field 'download_peizi_tv'");
    target.download_peizi_tv = finder.castView(view, R.id.download_peizi_tv, "field 'download_peizi_tv'");
    view = finder.findRequiredView(source, R.id.ll_download, "field 'll_download'");
    target.ll_download = finder.castView(view, R.id.ll_download, "field 'll_download'");
    view = finder.findRequiredView(source, R.id.pb_load_size, "field 'pb_load_size'");
    target.pb_load_size = finder.castView(view, R.id.pb_load_size, "field 'pb_load_size'");
    view = finder.findRequiredView(source, R.id.download_zip_hpw, "field 'download_zip_hpw'");
    target.download_zip_hpw = finder.castView(view, R.id.download_zip_hpw, "field 'download_zip_hpw'");
  }

  /**
   * Setting each field to null drops the activity's references to the views, so none is held after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.download_close_iv = null;
    target.download_peizi_tv = null;
    target.ll_download = null;
    target.pb_load_size = null;
    target.download_zip_hpw = null;
  }
}
