/*
 * Holds a single int constant that identifies an array resource.
 */
package com.obvivio.bravevel;

public final class R$array {
  public static final int initial_slider_values = 2130903041;

  private R$array() {}
}
