/*
 * Shared int constant 0x10001 (65537); interface fields are implicitly public static final.
 */
package com.lorreria.jzmfsmgjj.bean.event;

public interface EventBusCode {
    int event = 0x10001;
}
