/*
 * Holds one int constant that identifies the ic_launcher mipmap resource.
 */
package com.obvivio.bravevel;

public final class R$mipmap {
  public static final int ic_launcher = 2131755008;

  private R$mipmap() {}
}
