/*
 * Adds nothing to BasePresenter; its view type is plain Object.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {
}
