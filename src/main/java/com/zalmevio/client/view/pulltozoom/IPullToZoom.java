/*
 * Declares what a pull-to-zoom view exposes: the enable and header-hiding flags, the root view of
 * type T, the header and zoom views, the zoom state, and styled-attribute handling.
 */
package com.zalmevio.client.view.pulltozoom;

import android.content.res.TypedArray;
import android.view.View;

/**
 * @Description: 下拉放大控件规范
 */
public interface IPullToZoom<T extends View> {
  /**
   * 下拉放大是否可用
   */
  boolean isPullToZoomEnabled();

  /**
   * 下拉放大时是否隐藏header
   */
  boolean isHideHeader();

  boolean isParallax();

  /**
   * 获取下拉放大View
   */
  T getPullRootView();

  /**
   * 获取Header View
   */
  View getHeaderView();

  /**
   * 获取放大View
   */
  View getZoomView();

  /**
   * 是否正在放大
   */
  boolean isZooming();

  /**
   * 处理属性
   */
  void handleStyledAttributes(TypedArray attrs);
}
