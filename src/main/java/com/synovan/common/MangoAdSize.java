/*
 * Fixed set of ad dimensions. The private constructor means only the four constants below exist,
 * and MangoAdView turns the chosen one into a Google AdSize.
 */
package com.synovan.common;

public final class MangoAdSize {

  public static final MangoAdSize BANNER = new MangoAdSize(320, 50);
  public static final MangoAdSize FULL_BANNER = new MangoAdSize(468, 60);
  public static final MangoAdSize LARGE_BANNER = new MangoAdSize(320, 100);
  public static final MangoAdSize FLUID = new MangoAdSize(-1, -2);

  private int width;
  private int height;

  private MangoAdSize(int width, int height) {
    this.height = height;
    this.width = width;
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }
}
