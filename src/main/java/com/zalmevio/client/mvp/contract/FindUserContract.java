/*
 * Declares View2, which receives a FindUser bean, an UploadBean and a result string through three
 * separate callbacks; showUpload matches UploadContract.View2.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.FindUserResponse;
import com.zalmevio.client.bean.UploadResponse;

public interface FindUserContract {
    interface View2 extends TextCallback {
        void onActionResult(String result);

        void showFindUser(FindUserResponse.FindUser body);

        void showUpload(UploadResponse.UploadBean upload);
    }
}
