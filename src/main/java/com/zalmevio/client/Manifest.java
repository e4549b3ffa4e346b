package com.zalmevio.client;

public final class Manifest {
  public static final class permission {
    /**
     * Full permission name, prefixed with the application id com.zalmevio.client.
     */
    public static final String MIPUSH_RECEIVE="com.zalmevio.client.permission.MIPUSH_RECEIVE";
  }
}
