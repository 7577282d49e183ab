package com.synovan.common;

/**
 * Why a Mango ad failed; the message may be null.
 */
public final class MangoAdError {

  private final String message;

  /**
   * Stored as given, so a null message reaches getMessage unchanged.
   */
  public MangoAdError(String message) {
    this.message = message;
  }

  public final String getMessage() {
    return message;
  }
}
