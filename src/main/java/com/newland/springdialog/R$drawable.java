/*
 * Declares an empty final class; no fields or methods are defined.
 */
package com.newland.springdialog;

public final class R$drawable {
}
