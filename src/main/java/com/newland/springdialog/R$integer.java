/*
 * Declares an empty final class with neither fields nor methods.
 */
package com.newland.springdialog;

public final class R$integer {
}
