/*
 * Orders values by kind. Kind 4 compares Double values in ascending numeric order, and any other
 * kind passes the two objects, cast to File, to FileUtil.compareFiles.
 */
package app.util;

import com.lorreria.jzmfsmgjj.utils.file.FileUtil;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 4:
                return ((Double) first).compareTo((Double) second);
            default:
                return FileUtil.compareFiles((File) first, (File) second);
        }
    }
}
