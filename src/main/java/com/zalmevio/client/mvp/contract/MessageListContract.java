/*
 * Declares View2, whose single callback takes a list of MessageItemBean entries from MessageBean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.MessageBean;

import java.util.List;

public interface MessageListContract {
    interface View2 extends TextCallback {
        void showMessages(List<MessageBean.MessageItemBean> list);
    }
}
