/*
 * Declares an empty final class that has no fields or methods.
 */
package com.lanrovex.ads;

public final class R$id {
}
