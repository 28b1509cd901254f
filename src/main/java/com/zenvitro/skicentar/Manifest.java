/*
 * Exposes the app's C2D_MESSAGE permission name as a nested compile-time string constant.
 */
package com.zenvitro.skicentar;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.zenvitro.skicentar.permission.C2D_MESSAGE";
  }
}
