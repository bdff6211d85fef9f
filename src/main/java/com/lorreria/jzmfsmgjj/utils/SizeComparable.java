/*
 * Immutable width and height pair whose equality compares both dimensions while its ordering
 * compares only area, used as the element type of the sorted size sets in SizeMap.
 */
package com.lorreria.jzmfsmgjj.utils;

import androidx.annotation.NonNull;

public class SizeComparable implements Comparable<SizeComparable> {

    private final int mWidth;

    private final int mHeight;

    public SizeComparable(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public boolean equals(Object o) {
        // The null check comes before the identity check, and any object that is not a
        // SizeComparable is unequal.
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof SizeComparable) {
            SizeComparable another = (SizeComparable) o;
            return mWidth == another.mWidth && mHeight == another.mHeight;
        }
        return false;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return mHeight ^ ((mWidth << (Integer.SIZE / 2)) | (mWidth >>> (Integer.SIZE / 2)));
    }

    @NonNull
    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }

    @Override
    public int compareTo(SizeComparable another) {
        // Orders by area, so 1920x1080 (2073600) sorts after 1280x720 (921600); two different
        // sizes with equal area compare as 0.
        return mWidth * mHeight - another.mWidth * another.mHeight;
    }

}
