/*
 * Declares View2, adding to TextCallback one callback that receives a TroubleCodeBean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.TroubleCode;

public interface TroubleCodeContract {
    interface View2 extends TextCallback {
        void showTroubleCode(TroubleCode.TroubleCodeBean troubleCodeBean);
    }
}
