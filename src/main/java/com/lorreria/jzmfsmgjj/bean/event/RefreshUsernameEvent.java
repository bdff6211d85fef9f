/*
 * The name is fixed once by the constructor. The final field and its lone getter keep it from
 * being replaced.
 */
package com.lorreria.jzmfsmgjj.bean.event;

/**
 * Posted when the nickname was changed on the server; carries the new name.
 */
public class RefreshUsernameEvent {
    private final String name;

    public RefreshUsernameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
