/*
 * Gives BasePresenter a concrete class for screens whose view type is Object.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;

public class DefaultPresenter extends BasePresenter<Object> {
}
