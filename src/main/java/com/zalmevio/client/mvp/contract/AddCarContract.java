package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.AddCarResult;

public interface AddCarContract {
    interface View2 extends TextCallback {
        void showAddCarResult(AddCarResult.CarResult carResult);

        void onActionResult(String result);

        /**
         * onSaveFailed takes no argument and is separate from showAddCarResult, so either can be
         * called without the other.
         */
        void onSaveFailed();
    }
}
