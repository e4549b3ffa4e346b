/*
 * Declares View2, which receives a list of VoiceInfo and a no-argument hideLoading call.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.VoiceInfo;

import java.util.List;

public interface VoiceListContract {

    interface View2 extends TextCallback {


        void showVoices(List<VoiceInfo> datas);

        void hideLoading();
    }
}
