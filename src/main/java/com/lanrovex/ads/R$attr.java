/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanrovex.ads;

public final class R$attr {
}
