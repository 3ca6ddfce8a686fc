/*
 * Stand-in for AdMob's ad size (the SDK is not served by any registry here): a width and height
 * in dp.
 */
package com.google.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
