/*
 * Declares an empty final class that has no fields or methods.
 */
package com.newland.springdialog;

public final class R$color {
}
