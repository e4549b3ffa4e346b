package com.zalmevio.lib.base;

import android.os.Handler;

/**
 * 逻辑处理接口
 */
public interface IBaseLogic {

    /**
     * add handler
     * @param handler
     */
    void addHandler(Handler handler);

    /**
     * romove handler
     * @param handler
     */
    void romoveHander(Handler handler);

    /**
     * How the runnable is run asynchronously is left to each implementing class.
     */
    void invokeAsync(Runnable runnable);

}
