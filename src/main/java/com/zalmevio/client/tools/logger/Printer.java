/*
 * Declares the calls an implementation must provide: t taking a tag and count, init returning
 * Settings, getSettings, message calls with format arguments (one also taking a Throwable), and
 * json and xml.
 */
package com.zalmevio.client.tools.logger;

public interface Printer {

  Printer t(String tag, int methodCount);

  Settings init(String tag);

  Settings getSettings();

  void d(String message, Object... args);

  void e(String message, Object... args);

  void e(Throwable throwable, String message, Object... args);

  void w(String message, Object... args);

  void i(String message, Object... args);

  void v(String message, Object... args);

  void wtf(String message, Object... args);

  void json(String json);

  void xml(String xml);
}
