/*
 * Turns a Retrofit response body into a Base-derived object with Gson, and first reads the
 * top-level code and massage fields to react to server status. The body is read once into a string
 * and parsed as a JsonObject to pick out those two fields. The reaction is handed to
 * AppUtils.postTask, and the same text is then deserialized in full into the target type.
 */
package com.zalmevio.client.protocol.converter;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class MyGsonResponseBodyConverter<T extends Base> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept in json and reused by fromJson below; a
        // body that is not a JSON object makes getAsJsonObject throw.
        String json = value.string();
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonPrimitive primitive = object.getAsJsonPrimitive("code");
        // A missing code counts as 0, which the task treats as nothing to report.
        final int code = primitive != null ? primitive.getAsInt() : 0;
        JsonElement element = object.get("massage");
        final String message = element != null ? element.getAsString() : null;
        LogUtils.logError("devuser", ",type:" + (this.type instanceof ParameterizedType));
        // Server error codes become app events on the bus; other messages are shown to the user
        AppUtils.postTask(new Runnable() {
            @Override
            public void run() {
                if (code != 0) {
                    Message m = Message.obtain();
                    // Example: code 10004 with massage "x" sends a Message with what 10002 and obj
                    // "x"; 10003 or 10017 send what 10005 with no obj.
                    switch (code) {
                        case 10003:
                        case 10017:
                            m.what = 10005;
                            RxBus.getInstance().send(m);
                            return;
                        case 10004:
                            m.what = 10002;
                            m.obj = message;
                            RxBus.getInstance().send(m);
                            return;
                        case 10016:
                            m.what = 10006;
                            RxBus.getInstance().send(m);
                            return;
                        default:
                            // A message such as "  " is skipped because trimming and removing
                            // spaces leaves it empty.
                            if (code != 10019 && code != 10020 && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(message.trim().replaceAll(" ", "")) && !message.contains("行程数据")) {
                                AppUtils.showShortToast(message);
                            }
                            return;
                    }
                }
            }
        });
        // The object is built whatever the code was, so callers still get a T for error responses.
        return (T) this.gson.fromJson(json, this.type);
    }
}
