/*
 * Holds one int constant that identifies an animation resource.
 */
package com.obvivio.bravevel;

/**
 * The class is final with a private constructor, so it serves only as a holder for static
 * constants.
 */
public final class R$anim {
  public static final int scale_audio_record = 2130772012;

  private R$anim() {}
}
