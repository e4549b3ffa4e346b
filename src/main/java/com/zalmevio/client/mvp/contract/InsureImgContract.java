package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.InsureImgResponse;

public interface InsureImgContract {
    interface View2 extends TextCallback {
        /**
         * Receives the nested InsureImg bean, separate from onActionResult.
         */
        void showInsureImg(InsureImgResponse.InsureImg insureImg);

        void onActionResult(String result);
    }
}
