/*
 * Empty event class carrying no data; only its type matters.
 */
package com.lorreria.jzmfsmgjj.bean.event;

public class RefreshUserInfoEventBus {
}
