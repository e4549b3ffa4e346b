/*
 * Declares View2, which extends TextCallback and adds one callback taking a list of DataError
 * beans.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.DataErrorResponse;

import java.util.List;

public interface DataErrorContract {
    interface View2 extends TextCallback {
        void showDataErrors(List<DataErrorResponse.DataError> dataErrors);
    }
}
