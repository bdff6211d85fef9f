/*
 * Holds the attribute array that StickyScrollView's constructor reads: index 0 is a drawable,
 * index 1 a dimension.
 */
package com.lanrovex.ads;

public final class R$styleable {
	public static final int[] StickyScrollView = { 2130904225, 2130904226 };
}
