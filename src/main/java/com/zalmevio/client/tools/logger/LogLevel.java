package com.zalmevio.client.tools.logger;

/**
 * Two levels only: FULL prints every log, NONE suppresses all output.
 */
public enum LogLevel {
  /** Prints all logs */
  FULL,

  /** No logs will be printed */
  NONE
}
