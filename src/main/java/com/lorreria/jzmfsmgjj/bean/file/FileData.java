/*
 * Pairs an int code with a FileInfo. getInfo substitutes a new, unstored FileInfo for null, while
 * toString prints the raw field and so shows null when it is absent.
 */
package com.lorreria.jzmfsmgjj.bean.file;

import androidx.annotation.NonNull;

public class FileData {
    private int code;
    private FileInfo info;

    public int getCode() {
        return code;
    }

    public FileInfo getInfo() {
        return info == null ? new FileInfo() : info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(FileInfo info) {
        this.info = info;
    }

    @NonNull
    @Override
    public String toString() {
        return "FileData{" +
                "code=" + code +
                ", info=" + info +
                '}';
    }
}
