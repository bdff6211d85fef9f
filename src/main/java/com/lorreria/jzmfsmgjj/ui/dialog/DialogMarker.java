/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.lorreria.jzmfsmgjj.ui.dialog;

public interface DialogMarker {
}
