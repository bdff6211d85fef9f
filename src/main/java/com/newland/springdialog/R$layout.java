/*
 * Declares an empty final class with no fields or methods.
 */
package com.newland.springdialog;

public final class R$layout {
}
