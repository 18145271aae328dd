/*
 * Names four XML resources with int constants, in name order with rising values.
 */
package com.obvivio.bravevel;

public final class R$xml {
  public static final int backup_rules = 2132148224;

  public static final int data_extraction_rules = 2132148225;

  public static final int network_security_config = 2132148226;

  public static final int provider_paths = 2132148228;

  private R$xml() {}
}
