/*
 * Declares two calls: downloading an APK from a URL, and fetching customer info.
 */
package com.zalmevio.client.logic.i;

import android.content.Context;

import com.zalmevio.lib.base.IBaseLogic;

public interface IOtherLogic extends IBaseLogic{

    void downloadApk(Context context, String downloadUrl);

    void getCustomerInfo();

}
