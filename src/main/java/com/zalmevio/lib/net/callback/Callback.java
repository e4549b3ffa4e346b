/*
 * Base for network callbacks. parseNetworkResponse stores any token found in the response headers,
 * then turns the JSON body into the subclass's type argument. onResponse routes the result by its
 * Base code to MessageCenter: "0" sends the success id and then calls onSaveInfo, "-100" sends the
 * login-timeout id with the message text, and any other code sends the fail id. onError posts a
 * network-error message.
 */
package com.zalmevio.lib.net.callback;

import com.google.gson.Gson;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.net.TMBJConfig;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Raw-typed no-op instance: parsing yields null and errors and responses are ignored, so no
     * token is saved and no message is sent.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {

        @Override
        public Object parseNetworkResponse(Response response) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onResponse(Object response, int fail, int success) {
        }

        @Override
        public void onSaveInfo(Object response) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };

    /**
     *  调用接口调用之前的方法
     * @param request
     */
    public void onBefore(Request request) {
    }

    /**
     * 	调用接口调用之后的方法
     */
    public void onAfter() {
    }

    /**
     * 回调方法进度
     * @param progress
     */
    public void inProgress(float progress) {
    }

    /**
     * 保存token，并按子类的泛型参数解析返回的json
     * @param response
     * @return
     * @throws Exception
     */
    public T parseNetworkResponse(Response response) throws Exception {
        if (response.headers()!=null){
            saveToken(response.headers());
        }

        // OkHttp lets the body be read only once, and string() consumes it.
        String string = response.body().string();
        L.e(response.request().url() + "的返回数据" + string);
        Gson gson = new Gson();
        // The type argument is taken from the direct superclass, so callers must subclass with a
        // concrete type such as new Callback<Base>() {…}; a raw subclass makes the cast to
        // ParameterizedType throw ClassCastException.
        Type superclass_type = getClass().getGenericSuperclass();
        ParameterizedType p = (ParameterizedType) superclass_type;
        Type finalNeedClass = p.getActualTypeArguments()[0];
        return gson.fromJson(string, finalNeedClass);
    }


    /**
     * 解析头部获取token；
     * @param header
     */
    public void saveToken(Headers header){
        for (int i=0;i<header.size();i++){
            // Every header whose value contains tmbj-token= is stored, so when there are several
            // such headers the last one wins.
            if(header.value(i).contains("tmbj-token=")){
                // Keeps the text before the first semicolon, or the whole value if there is none;
                // for example, "tmbj-token=ab12; Path=/" stores "ab12".
                int iend=header.value(i).indexOf(";");
                if (iend < 0) {
                    iend = header.value(i).length();
                }
                // 将tmbj-token 保存sp；
                SPUtils.setValue("tmbj_token", header.value(i).substring(0, iend).replace("tmbj-token=", ""));
                L.e("token：1");
            }
        }
    }

    /**
     *  当调用接口发生异常后调用退方法
     * @param call
     * @param e
     */
    public void onError(Call call, Exception e) {
        MessageCenter.getInstance().sendNetWorkErrorMessage();
        e.printStackTrace();
    }

    /**
     * 服务器返回后，实时返回的正值
     * @param response
     * @param fail
     * @param success
     */
    public void onResponse(T response,int fail,int success){
        // The response must be a Base; any other type throws ClassCastException here.
        Base base=(Base)response;
        if("0".equals(base.getCode())){
            MessageCenter.getInstance().sendMessage(success, response);
            onSaveInfo(response);
            return;
        }else if ("-100".equals(base.getCode())){
            //code =-100 登录超时；
            MessageCenter.getInstance().sendMessage(TMBJConfig.TMBJ_NET_LOGIN_TIMEOUT,((Base) response).getMassage());
        }else {
            MessageCenter.getInstance().sendMessage(fail,((Base) response).getMassage());
        }
    }

    /**
     * 请求成功后做相应的逻辑处理
     * @param response
     */
    public abstract void onSaveInfo(T response);


    /**
     * 系统只抛出需要的数据； 异常以及信息码，本接口中不返回
     *
     * @param response
     */
    public abstract void onResponse(T response);
}
