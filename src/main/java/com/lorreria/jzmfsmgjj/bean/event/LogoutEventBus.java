/*
 * Fieldless class; only its type tells this event apart from others.
 */
package com.lorreria.jzmfsmgjj.bean.event;

public class LogoutEventBus {
}
