/*
 * Has no fields or methods; only its type marks this event.
 */
package com.lorreria.jzmfsmgjj.bean.event;

public class RefreshFileListEventBus {
}
