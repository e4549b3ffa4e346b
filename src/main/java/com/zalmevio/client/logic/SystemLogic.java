/*
 * Sends app-level requests: an update check, sending and checking a phone verification code, and
 * uploading a photo as Base64 text. Each method builds a NetUtils request and executes it with a
 * typed Callback plus failure and success SystemMessage codes; no method returns a value. The
 * three methods that take a Context parameter use it for both the request and its build step,
 * because the parameter hides the context inherited from BaseLogic. uploadInsurePhoto uses the
 * inherited context instead.
 */
package com.zalmevio.client.logic;

import android.content.Context;
import android.util.Base64;

import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.my.user.bean.UploadResponse;
import com.zalmevio.lib.tools.ImageUtils;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SystemLogic extends BaseLogic implements ISystemLogic {

    public SystemLogic(Context context) {
        super(context);
    }

    @Override
    public void updateApp(Context context) {
        NetUtils.get("http://api.carservice.example/api/system/updateApp", null, context).build(context).execute(new Callback<UpdateResponse>() {
            @Override
            public void onSaveInfo(UpdateResponse updateResponse) {
            }

            @Override
            public void onResponse(UpdateResponse updateResponse) {
            }
        }, MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_FAIL, MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_SUCCESS);
    }

    @Override
    public void sendVerificationCode(Context context, String phone, String type) {
        // The type value is sent beside the mobile number unchanged; nothing here checks it.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        NetUtils.post("http://api.carservice.example/api/system/sendVerificationCode",null,params,context).build(context).execute(new Callback<Base>() {
            @Override
            public void onSaveInfo(Base base) {
            }

            @Override
            public void onResponse(Base base) {
            }
        }, MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_FAIL, MessageStates.SystemMessage.TMBJ_MESSAGE_VERIFICATION_CODE_SUCCESS);
    }

    @Override
    public void checkVerfication(Context context, String phone, String code) {
        // Uses the same mobile key as sendVerificationCode, pairing the number with the code that
        // was entered.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        NetUtils.post("http://api.carservice.example/api/system/checkVerification",null,params,context).build(context).execute(new Callback<Base>() {
            @Override
            public void onSaveInfo(Base base) {

            }

            @Override
            public void onResponse(Base base) {

            }
        },MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_FAIL,MessageStates.SystemMessage.TMBJ_MESSAGE_CHECK_VERIFICATION_SUCCESS);
    }

    @Override
    public void uploadInsurePhoto(String filePath) {
        Map<String,String> params = new HashMap<>();
        // Starts as an empty array but is replaced by the bytes read before it is encoded, because
        // a read failure returns early.
        byte[] bitmapBytes = new byte[0];
        InputStream input = ImageUtils.getImageStream(filePath);
        try {
            bitmapBytes = ImageUtils.input2byte(input);
        } catch ( IOException e ) {
            e.printStackTrace();
            // A failed read stops here, so execute is never reached and no upload request goes out
            // for that photo.
            return;
        }
        // Base64.DEFAULT wraps the output into lines; every 3 input bytes become 4 characters, so
        // a 300-byte image yields 400 characters before the line breaks are added.
        String imgStr = Base64.encodeToString(bitmapBytes,0,bitmapBytes.length,Base64.DEFAULT);
        L.e("imgStr:" + imgStr);

        params.put("imgStr",imgStr);
        // The photo is sent as its encoded bytes only, with no file name, together with the stored
        // user id.
        params.put("userId", SPUtils.getString("tmbj_login_save_userid"));

        NetUtils.post("http://api.carservice.example/api/system/uploadImg",null,params,context).build(context).execute(new Callback<UploadResponse>() {
            @Override
            public void onSaveInfo(UploadResponse response) {

            }

            @Override
            public void onResponse(UploadResponse response) {

            }
        },MessageStates.SystemMessage.UPLOAD_FAIL,MessageStates.SystemMessage.UPLOAD_SUCCESS);
    }

}
