/*
 * Declares an empty final class with no declared members at all.
 */
package com.newland.springdialog;

public final class R$dimen {
}
