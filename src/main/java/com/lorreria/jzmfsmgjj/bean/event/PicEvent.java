/*
 * Carries one public, mutable path field, which is null until the poster assigns it.
 */
package com.lorreria.jzmfsmgjj.bean.event;

/**
 * Asks the main screen to upload the PDF at path and turn it into pictures.
 */
public class PicEvent {
    public String path;
}
