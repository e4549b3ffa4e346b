package com.zalmevio.client.tools.logger;

/**
 * 日志打印器(Printer)的设置
 */
public class Settings {
}
