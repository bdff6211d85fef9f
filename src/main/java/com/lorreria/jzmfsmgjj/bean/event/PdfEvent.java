/*
 * A bare mutable event with two public String fields, both null until the poster sets them.
 */
package com.lorreria.jzmfsmgjj.bean.event;

/**
 * Asks the main screen to upload the file at path for conversion; the result is saved beside
 * savePath.
 */
public class PdfEvent {
    public String path;
    public String savePath;
}
