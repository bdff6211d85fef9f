package app.util;

import androidx.constraintlayout.core.utils.GridCore;

import com.artifex.mupdf.file.FileLibUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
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
            case 0:
                LocalMedia lhs = (LocalMedia) obj;
                LocalMedia rhs = (LocalMedia) obj2;
                // Arguments are swapped, so the order is descending by E with the largest first.
                return Long.compare(rhs.E, lhs.E);
            case 1:
                LocalMediaFolder lhs2 = (LocalMediaFolder) obj;
                LocalMediaFolder rhs2 = (LocalMediaFolder) obj2;
                // Descending by e. Folders where either b() is null compare as equal.
                return lhs2.b() != null && rhs2.b() != null ? Integer.compare(rhs2.e, lhs2.e) : 0;
            case 2:
                return GridCore.a((String) obj, (String) obj2);
            case 3:
                return FileLibUtil.a((File) obj, (File) obj2);
            case 4:
                // Ascending per Double.compareTo: NaN sorts last and -0.0 sorts before 0.0.
                return ((Double) obj).compareTo((Double) obj2);
            default:
                return FileUtil.compareFiles((File) obj, (File) obj2);
        }
    }
}
