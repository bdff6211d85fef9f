/*
 * Declares an empty final class; no fields or methods are defined.
 */
package com.lanrovex.ads;

public final class R$raw {
}
