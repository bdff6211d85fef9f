/*
 * Declares an empty final class with no declared members at all.
 */
package com.lanrovex.ads;

public final class R$layout {
}
