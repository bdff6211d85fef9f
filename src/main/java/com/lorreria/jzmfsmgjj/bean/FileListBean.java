/*
 * Wraps a File with a selection flag and sorts newest first by modification time. It can be
 * written to and rebuilt from a Parcel, which stores the flag as a byte followed by the file's
 * path.
 */
package com.lorreria.jzmfsmgjj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.File;

public class FileListBean implements Comparable<FileListBean>, Parcelable {
    private File file;
    private boolean isSelected;

    public FileListBean() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // Newest file first
    @Override
    public int compareTo(FileListBean o) {
        // The arguments are swapped so larger times come first: files changed at 200 and 100 order
        // as 200, 100. A missing file reports 0 and so sorts last. Both files must be non-null.
        return Long.compare(o.getFile().lastModified(), getFile().lastModified());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // Only the path is written. The Parcel constructor must read the byte and then the string
        // in this same order. A null file is written as a null string and read back as null.
        dest.writeString(file == null ? null : file.getPath());
    }

    public FileListBean(Parcel in) {
        this.isSelected = in.readByte() != 0;
        String path = in.readString();
        this.file = path == null ? null : new File(path);
    }

    public static final Parcelable.Creator<FileListBean> CREATOR = new Parcelable.Creator<FileListBean>() {
        @Override
        public FileListBean createFromParcel(Parcel source) {
            return new FileListBean(source);
        }

        @Override
        public FileListBean[] newArray(int size) {
            return new FileListBean[size];
        }
    };
}
