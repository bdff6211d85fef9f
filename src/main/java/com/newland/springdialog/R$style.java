/*
 * Declares an empty final class without any fields or methods.
 */
package com.newland.springdialog;

public final class R$style {
}
