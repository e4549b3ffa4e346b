/*
 * Connects each view field of a BaseShopHolder to its widget in an inflated item layout, and later
 * clears those references. bind looks up every id in the source view through the ButterKnife
 * Finder, casts the result to the field's declared type and stores it in the target.
 * findRequiredView throws, with a message naming the quoted field, when an id is absent from the
 * layout, so every listed id must exist in it. unbind sets the same twenty-six fields back to null
 * so the holder no longer keeps the views. A field added to one method must also be added to the
 * other.
 */
package com.zalmevio.client.base;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * The type bound lets this binder fill these fields on any BaseShopHolder subclass passed as the
 * target.
 */
public class BaseShopHolder$$ViewBinder<T extends BaseShopHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind by the holder's constructor. The single
   * local view is reused for every lookup, and each lookup is followed by the cast that stores it.
   * A failing lookup stops binding at that field, so any field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.tv_service_allprice, "field 'tv_service_allprice'");
    target.tv_service_allprice = finder.castView(view, R.id.tv_service_allprice, "field 'tv_service_allprice'");
    // The layout id is spelled tv_service_fristprice while the field and the message use
    // tv_service_firstprice. Errors therefore name the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_service_fristprice, "field 'tv_service_firstprice'");
    target.tv_service_firstprice = finder.castView(view, R.id.tv_service_fristprice, "field 'tv_service_firstprice'");
    // view_top_shop_divider is declared as a plain View, so the found view is stored without a
    // castView call.
    view = finder.findRequiredView(source, R.id.view_top_shop_divider, "field 'view_top_shop_divider'");
    target.view_top_shop_divider = view;
    // fl_shop_type is the container that the holder empties and refills with shop type icons on
    // each refresh.
    view = finder.findRequiredView(source, R.id.fl_shop_type, "field 'fl_shop_type'");
    target.fl_shop_type = finder.castView(view, R.id.fl_shop_type, "field 'fl_shop_type'");
    view = finder.findRequiredView(source, R.id.ll_top_shop, "field 'll_top_shop'");
    target.ll_top_shop = finder.castView(view, R.id.ll_top_shop, "field 'll_top_shop'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tv_book'");
    target.tv_book = finder.castView(view, R.id.tv_book, "field 'tv_book'");
    view = finder.findRequiredView(source, R.id.tv_book2, "field 'tv_book2'");
    target.tv_book2 = finder.castView(view, R.id.tv_book2, "field 'tv_book2'");
    view = finder.findRequiredView(source, R.id.iv_shop_img, "field 'iv_shop_img'");
    target.iv_shop_img = finder.castView(view, R.id.iv_shop_img, "field 'iv_shop_img'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
    view = finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tv_shop_distance'");
    target.tv_shop_distance = finder.castView(view, R.id.tv_shop_distance, "field 'tv_shop_distance'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_service_name2, "field 'tv_service_name2'");
    target.tv_service_name2 = finder.castView(view, R.id.tv_service_name2, "field 'tv_service_name2'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    view = finder.findRequiredView(source, R.id.tv_service_price2, "field 'tv_service_price2'");
    target.tv_service_price2 = finder.castView(view, R.id.tv_service_price2, "field 'tv_service_price2'");
    view = finder.findRequiredView(source, R.id.rl_top_service1, "field 'rl_top_service1'");
    target.rl_top_service1 = finder.castView(view, R.id.rl_top_service1, "field 'rl_top_service1'");
    view = finder.findRequiredView(source, R.id.rl_top_service2, "field 'rl_top_service2'");
    target.rl_top_service2 = finder.castView(view, R.id.rl_top_service2, "field 'rl_top_service2'");
    // rl_no_shop is the placeholder that setTopShopFail shows in place of ll_top.
    view = finder.findRequiredView(source, R.id.rl_no_shop, "field 'rl_no_shop'");
    target.rl_no_shop = finder.castView(view, R.id.rl_no_shop, "field 'rl_no_shop'");
    view = finder.findRequiredView(source, R.id.ll_recommend_business, "field 'll_recommend_business'");
    target.ll_recommend_business = finder.castView(view, R.id.ll_recommend_business, "field 'll_recommend_business'");
    // The detail views are package-private in BaseShopHolder, so the binder can assign them only
    // because it is in the same package.
    view = finder.findRequiredView(source, R.id.tv_service_detail, "field 'tv_service_detail'");
    target.tv_service_detail = finder.castView(view, R.id.tv_service_detail, "field 'tv_service_detail'");
    view = finder.findRequiredView(source, R.id.tv_service_detail2, "field 'tv_service_detail2'");
    target.tv_service_detail2 = finder.castView(view, R.id.tv_service_detail2, "field 'tv_service_detail2'");
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tv_service_content'");
    target.tv_service_content = finder.castView(view, R.id.tv_service_content, "field 'tv_service_content'");
    view = finder.findRequiredView(source, R.id.tv_service_content2, "field 'tv_service_content2'");
    target.tv_service_content2 = finder.castView(view, R.id.tv_service_content2, "field 'tv_service_content2'");
    // The two content_line views are the separators that are shown and hidden together with the
    // remark text on each toggle.
    view = finder.findRequiredView(source, R.id.tv_service_content_line, "field 'tv_service_content_line'");
    target.tv_service_content_line = finder.castView(view, R.id.tv_service_content_line, "field 'tv_service_content_line'");
    view = finder.findRequiredView(source, R.id.tv_service_content_line2, "field 'tv_service_content_line2'");
    target.tv_service_content_line2 = finder.castView(view, R.id.tv_service_content_line2, "field 'tv_service_content_line2'");
  }

  /**
   * Nulls each field bound above, in the same order. After this runs, any holder method that
   * touches a view would throw NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ll_top = null;
    target.tv_service_allprice = null;
    target.tv_service_firstprice = null;
    target.view_top_shop_divider = null;
    target.fl_shop_type = null;
    target.ll_top_shop = null;
    target.tv_book = null;
    target.tv_book2 = null;
    target.iv_shop_img = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_distance = null;
    target.tv_service_name = null;
    target.tv_service_name2 = null;
    target.tv_service_price = null;
    target.tv_service_price2 = null;
    target.rl_top_service1 = null;
    target.rl_top_service2 = null;
    target.rl_no_shop = null;
    target.ll_recommend_business = null;
    target.tv_service_detail = null;
    target.tv_service_detail2 = null;
    target.tv_service_content = null;
    target.tv_service_content2 = null;
    target.tv_service_content_line = null;
    target.tv_service_content_line2 = null;
  }
}
