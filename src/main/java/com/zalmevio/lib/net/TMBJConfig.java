package com.zalmevio.lib.net;

/**
 * 配置表
 */
public class TMBJConfig {
    public static final String TMBJ_NET_HEADER_GATE = "10000"; //接口服务对应关系常量

    /**
     * Platform value; the note below lists ios and wap as alternatives.
     */
    public static final String TMBJ_NET_HEADER_cli = "android"; //平台
    //    平台（android 或 ios或wap）

    public static final int TMBJ_NET_LOGIN_TIMEOUT=0x1000100; //登录超时
}
