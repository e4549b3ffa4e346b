/*
 * Declares a presenter with no requests, bound to a view of type Object.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<Object> {
}
