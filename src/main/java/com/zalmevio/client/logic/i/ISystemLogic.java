/*
 * Declares the update check, the verification code send and check, and the photo upload that
 * SystemLogic implements; only the first three take a Context.
 */
package com.zalmevio.client.logic.i;

import android.content.Context;

import com.zalmevio.lib.base.IBaseLogic;

public interface ISystemLogic extends IBaseLogic {

    void updateApp(Context context);
    void sendVerificationCode(Context context, String phone, String type);
    void checkVerfication(Context context,String phone,String code);

    //上传图片 参数：imgStr,base64图片格式
    void uploadInsurePhoto(String filePath);


}
