/*
 * Declares an empty interface with no constants or methods.
 */
package com.lorreria.jzmfsmgjj.utils.conf;

public interface AppConfUtils {
}
