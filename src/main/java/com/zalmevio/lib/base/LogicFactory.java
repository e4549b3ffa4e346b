/*
 * Keeps a static registry mapping each logic class to one shared instance, filled by registerLogic
 * and read by getLogicByClass.
 */
package com.zalmevio.lib.base;

import java.util.HashMap;
import java.util.Map;

/**
 * LogicFactory
 */
public class LogicFactory {
    private static Map<Class<? extends IBaseLogic>, IBaseLogic> LOGICS_CACHE = new HashMap<Class<? extends IBaseLogic>, IBaseLogic>();

    private LogicFactory(){
    }

    public static void registerLogic(Class<? extends IBaseLogic> key, IBaseLogic value){
        LOGICS_CACHE.put(key, value);
    }
    public static <E> E getLogicByClass(Class<E> clazz) {
        // Returns null if nothing was registered for that class.
        return (E) LOGICS_CACHE.get(clazz);
    }
}
