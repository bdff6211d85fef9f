/*
 * Empty class with no fields; only its type distinguishes this event.
 */
package com.lorreria.jzmfsmgjj.bean.event;

public class LoginEventBus {
}
