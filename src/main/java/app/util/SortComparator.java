package app.util;

import com.lorreria.jzmfsmgjj.utils.file.FileUtil;

import java.io.File;
import java.util.Comparator;

/**
 * kind fixes the element type. Mixing in elements of another type throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                // Ascending per Double.compareTo: NaN sorts last and -0.0 sorts before 0.0.
                return ((Double) obj).compareTo((Double) obj2);
            default:
                return FileUtil.compareFiles((File) obj, (File) obj2);
        }
    }
}
