/*
 * A started service that returns null from onBind listens on RxBus for two request codes and
 * answers each with an HTTP call whose outcome goes back onto the same bus. Code 10006 starts a
 * version check and 10007 a server-notify request, and both send the app's version code. On
 * success with the expected response code the response data is forwarded as obj, while any other
 * code or an error sends a plain fallback code. The bus subscription is taken in onCreate and
 * released in onDestroy, and server-notify requests pass at most once per 1000 ms.
 */
package com.zalmevio.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AppVersionResponse;
import com.zalmevio.client.bean.ServerNotifyResponse;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.DeviceUtils;

import rx.functions.Action1;
import rx.Subscription;

/**
 * @Description: 用于app后台更新检测
 */

public class AppService extends Service {

    private Subscription subscription;

    //上次请求的时间，控制频率
    private long lastNotifyTime;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Objects that are not a Message, and any other what code, are ignored.
        subscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof Message) {
                    switch (((Message) o).what) {
                        case 10006:
                            //开始检测app版本号
                            checkAppUpdate();
                            break;
                        case 10007:
                            //开始检测app服务器消息
                            requestServerNotify();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The system calls onCreate before onDestroy, so subscription is set here, and
        // unsubscribing stops this service from reacting to bus events once it is destroyed.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    //检测服务器通知
    private void requestServerNotify() {
        long nowTime = System.currentTimeMillis();
        // A zero lastNotifyTime lets the first request through; after that a request passes only
        // 1000 ms or more after the last one. Example: with lastNotifyTime 5000, a call at 5600 is
        // dropped with no reply (600 < 1000) and a call at 6000 passes.
        if (lastNotifyTime == 0 || nowTime - lastNotifyTime >= 1000) {
            lastNotifyTime = nowTime;
            HttpData.getInstance().getServerNotify(DeviceUtils.getVersionCode(this), new BaseSubscriber<ServerNotifyResponse>(null) {
                @Override
                public void onSuccess(ServerNotifyResponse serverNotifyResponse) {
                    final Message message = Message.obtain();
                    // Only response code 10018 carries data; any other code maps to 10008, the
                    // same code sent on error.
                    if (serverNotifyResponse.code == 10018) {
                        message.what = 10018;
                        message.obj = serverNotifyResponse.data;
                    } else {
                        message.what = 10008;
                    }
                    RxBus.getInstance().send(message);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    final Message message = Message.obtain();
                    message.what = 10008;
                    RxBus.getInstance().send(message);
                }
            });
        }
    }

    //检测app版本号
    private void checkAppUpdate() {
        // Version checks have no throttle: each 10006 message starts a new request.
        HttpData.getInstance().checkUpdate(DeviceUtils.getVersionCode(this), new BaseSubscriber<AppVersionResponse>(null) {
            @Override
            public void onSuccess(AppVersionResponse appVersionResponse) {
                final Message message = Message.obtain();
                if (appVersionResponse.code == 10019) {
                    message.what = 10019;
                    message.obj = appVersionResponse.data;
                } else {
                    message.what = 10009;
                }
                RxBus.getInstance().send(message);
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                // Failure is reported from onErrorFinished, after the BaseSubscriber handling has
                // run through super, and 10009 is the same code sent for a response code other
                // than 10019.
                final Message message = Message.obtain();
                message.what = 10009;
                RxBus.getInstance().send(message);
            }
        });
    }

}
