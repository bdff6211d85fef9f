/*
 * Declares an empty final class, holding no fields and no methods.
 */
package com.lanrovex.ads;

public final class R$string {
}
