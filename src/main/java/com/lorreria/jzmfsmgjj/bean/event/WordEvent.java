/*
 * Carries one public, mutable path field, which is null until the poster assigns it.
 */
package com.lorreria.jzmfsmgjj.bean.event;

/**
 * Asks the main screen to upload the document at path for conversion.
 */
public class WordEvent {
    public String path;
}
