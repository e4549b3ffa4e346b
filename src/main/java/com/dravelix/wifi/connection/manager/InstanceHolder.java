/*
 * Holds the one ConnectionManager, built when getInstance first loads this class.
 */
package com.dravelix.wifi.connection.manager;

/**
 * <p>
 * 单例加载类
 */
final class InstanceHolder {
    public static final ConnectionManager INSTANCE = new ConnectionManager();
}
