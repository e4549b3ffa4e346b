/*
 * Sends two requests that take no car id: one downloads an app package under a fixed local file
 * name and one fetches customer-service info. Each is executed through NetUtils with a typed
 * callback, a fail code and a success code.
 */
package com.zalmevio.client.logic;

import android.content.Context;

import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.logic.i.IOtherLogic;
import com.zalmevio.client.my.bean.CustomerInfo;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.lib.net.callback.FileCallBack;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OtherLogic extends BaseLogic implements IOtherLogic {
    public OtherLogic(Context context) {
        super(context);
    }

    /**
     * Gives FileCallBack the fixed name tmbj.apk under Constants.TMBJ_DOWNFILE_ROOT, so every call
     * uses the same target file name; the context parameter hides the inherited field for this
     * request.
     */
    @Override
    public void downloadApk(Context context, String url) {
        NetUtils.get(url, null, context).build(context).
                execute(new FileCallBack(Constants.TMBJ_DOWNFILE_ROOT, "tmbj.apk") {
                    @Override
                    public void inProgress(float progress) {
                        // Progress is multiplied by 100 and truncated by the int cast, so 0.5 is
                        // sent as 50 and 0.999 as 99.
                        sendMessage(MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_PROGRESS,(int)(progress*100));
                    }

                    @Override
                    public void onSaveInfo(File file) {


                    }

                    @Override
                    public void onResponse(File file) {

                    }
                }, MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL, MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_SUCCESS);
    }

    /**
     * Takes no arguments: relatedCode is always SYS_OFFICIAL_WEBSITE, and the reply is read as
     * CustomerInfo.
     */
    @Override
    public void getCustomerInfo() {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("relatedCode", "SYS_OFFICIAL_WEBSITE");
        NetUtils.post("http://api.service.example/api/publicUrl/getCustomerServiceInfo",null,paramMap,context).build(context).execute(new Callback<CustomerInfo>() {
            @Override
            public void onSaveInfo(CustomerInfo o) {

            }

            @Override
            public void onResponse(CustomerInfo o) {

            }
        },MessageStates.OtherMessage.GET_CUSTOMER_INFO_FAIL,MessageStates.OtherMessage.GET_CUSTOMER_INFO_SUCCESS);

    }
}
