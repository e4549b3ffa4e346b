/*
 * Declares View2 with showUpload and onActionResult, both also declared in FindUserContract.View2.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.UploadResponse;

public interface UploadContract {
    interface View2 extends TextCallback {

        void showUpload(UploadResponse.UploadBean upload);

        void onActionResult(String result);
    }
}
