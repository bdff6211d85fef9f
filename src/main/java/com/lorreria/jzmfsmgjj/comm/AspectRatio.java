/*
 * Represents a width-to-height ratio. The create method reduces the pair by its greatest common
 * divisor and returns one shared instance per reduced pair, taken from a two-level sparse cache
 * keyed first by numerator and then by denominator. Equality compares both fields, and ordering
 * compares the float quotients. The constructor and CREATOR do not reduce and bypass the cache.
 * The Parcel form is numerator then denominator, and CREATOR reads them back in that order.
 */
package com.lorreria.jzmfsmgjj.comm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SparseArrayCompat;

public class AspectRatio implements Comparable, Parcelable {
    /**
     * Outer keys are reduced numerators. Each value maps a reduced denominator to its single
     * instance, so create(4, 2) and create(2, 1) return the same object.
     */
    public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> ratioCache = new SparseArrayCompat<>(16);

    public final int numerator;
    public final int denominator;

    public AspectRatio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public static AspectRatio create(int numerator, int denominator) {
        // greatest common divisor of numerator and denominator
        int divisor = numerator;
        int rest = denominator;
        // Euclid's algorithm, for example on 1920 and 1080: the remainders are 840, 240, 120 and
        // then 0, so divisor ends at 120 and the ratio becomes 16:9. With a zero denominator the
        // divisor is the numerator, so 4:0 becomes 1:0. With both values zero the division below
        // throws ArithmeticException.
        while (rest != 0) {
            int remainder = divisor % rest;
            divisor = rest;
            rest = remainder;
        }
        numerator = numerator / divisor;
        denominator = denominator / divisor;

        // Two lookups find the instance. A missing numerator row gets a new inner array, and a
        // missing denominator in an existing row gets a new entry.
        SparseArrayCompat<AspectRatio> denominators = ratioCache.get(numerator);
        AspectRatio ar;

        if (denominators == null) {
            ar = new AspectRatio(numerator, denominator);
            denominators = new SparseArrayCompat<>();
            denominators.put(denominator, ar);
            ratioCache.put(numerator, denominators);
        } else {
            ar = denominators.get(denominator);
            if (ar == null) {
                ar = new AspectRatio(numerator, denominator);
                denominators.put(denominator, ar);
            }
        }

        return ar;
    }

    public final float toFloat() {
        return (float) numerator / denominator;
    }

    @Override
    public final int compareTo(Object o) {
        AspectRatio another = (AspectRatio) o;
        if (equals(another)) {
            return 0;
        } else if (this.toFloat() - another.toFloat() > 0) {
            return 1;
        } else {
            return -1;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) obj;
            return numerator == ratio.numerator && denominator == ratio.denominator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = numerator;
        // Swaps the numerator's 16-bit halves and XORs in the denominator, for example 16:9 gives
        // (16 << 16) ^ 9 = 1048585.
        return denominator ^ ((n << (Integer.SIZE >> 1)) | (n >>> (Integer.SIZE >> 1)));
    }

    @Override
    public final String toString() {
        return numerator + ":" + denominator;
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt is the numerator,
            // matching writeToParcel.
            return new AspectRatio(source.readInt(), source.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numerator);
        dest.writeInt(denominator);
    }
}
