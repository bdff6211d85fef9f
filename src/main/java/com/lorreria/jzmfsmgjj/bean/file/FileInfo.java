package com.lorreria.jzmfsmgjj.bean.file;

/**
 * JSON item of FileData.info; no field of it is read by the app.
 */
public class FileInfo {
}
