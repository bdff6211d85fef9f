/*
 * Groups sizes into sorted sets keyed by aspect ratio. Adding a size reduces it by its greatest
 * common divisor and files it under the key whose numerator and denominator match, or under a new
 * key created from the raw width and height. Lookups return the set for an exact key, or else the
 * set for the key whose float value is nearest to the requested one.
 */
package com.lorreria.jzmfsmgjj.utils;

import androidx.collection.ArrayMap;

import com.lorreria.jzmfsmgjj.comm.AspectRatio;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap {
    /**
     * Each set is a TreeSet ordered by area; within one ratio equal area means equal size, so area
     * ordering never merges two different sizes.
     */
    private final ArrayMap<AspectRatio, SortedSet<SizeComparable>> mRatios = new ArrayMap<>();

    public boolean add(SizeComparable size) {
        // The loop body only runs once a ratio exists; the very first size always creates a new
        // entry below.
        for (AspectRatio ratio : mRatios.keySet()) {
            // Reduce the size by its greatest common divisor before comparing
            int divisor = size.getWidth();
            int remainder = size.getHeight();
            // Euclid's algorithm; for 1920x1080 the pairs go 1920,1080 then 1080,840 then 840,240
            // then 240,120 then 120,0, leaving a divisor of 120 and a reduced size of 16 by 9.
            while (remainder != 0) {
                int previous = divisor;
                divisor = remainder;
                remainder = previous % remainder;
            }
            if (ratio.numerator == size.getWidth() / divisor && ratio.denominator == size.getHeight() / divisor) {
                final SortedSet<SizeComparable> sizes = mRatios.get(ratio);
                if (sizes == null) {
                    return true;
                }
                // Returns false only when an equal size is already stored under the matching
                // ratio.
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        // Not found. Create a new entry
        SortedSet<SizeComparable> sizes = new TreeSet<>();
        sizes.add(size);
        // The key is created from the raw width and height, while later matches compare it against
        // the reduced values.
        mRatios.put(AspectRatio.create(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        mRatios.clear();
    }

    public Set<AspectRatio> ratios() {
        return mRatios.keySet();
    }

    public void remove(AspectRatio ratio) {
        mRatios.remove(ratio);
    }

    public SortedSet<SizeComparable> sizes(AspectRatio ratio) {
        if (mRatios.get(ratio) != null) {
            return mRatios.get(ratio);
        } else {
            // Only keys whose float value lies within 1.0 of the requested ratio can be chosen;
            // for example, with 1.78 requested and keys at 1.33 and 2.0, the key at 2.0 wins with
            // distance 0.22.
            float minDistance = 1.0f;
            AspectRatio aspectRatio = ratio;
            for (AspectRatio candidate : ratios()) {
                if (Math.abs(ratio.toFloat() - candidate.toFloat()) < minDistance) {
                    minDistance = Math.abs(ratio.toFloat() - candidate.toFloat());
                    aspectRatio = candidate;
                }
            }
            // When no key lies within 1.0, the requested ratio itself is looked up again and the
            // result is null.
            return mRatios.get(aspectRatio);
        }
    }
}
