/*
 * Rebuilds permission objects and aspect ratios from an Android Parcel and allocates matching
 * typed arrays, which is what the Parcelable framework asks of a creator. One instance is created
 * per target type, and both methods branch on the same stored kind.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.common.StandardDangerousPermission;
import com.hjq.permissions.permission.dangerous.ReadExternalStoragePermission;
import com.hjq.permissions.permission.dangerous.ReadMediaAudioPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaImagesPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaVideoPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaVisualUserSelectedPermission;
import com.hjq.permissions.permission.dangerous.WriteExternalStoragePermission;
import com.hjq.permissions.permission.special.ManageExternalStoragePermission;
import com.lorreria.jzmfsmgjj.comm.AspectRatio;

import java.util.ArrayList;

/**
 * One creator serves several Parcelable types, and kind selects which one is read. Kinds 0 to 8
 * have their own case, and any other value, negative ones included, reads nothing.
 * createFromParcel and newArray must keep the same kind-to-type mapping, or arrays of the wrong
 * class are returned.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so every call on one creator reads and allocates the same type.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The read order is name, then group, then fromVersion, so the writing side must
                // write in that order, although the constructor takes fromVersion first. For
                // example, "a", "b", 33 in the parcel gives StandardDangerousPermission(33, "a",
                // "b").
                String name = parcel.readString();
                String group = parcel.readString();
                int fromVersion = parcel.readInt();
                return new StandardDangerousPermission(fromVersion, name, group);
            // Kinds 1 to 7 read nothing from the parcel and build their permission with the
            // argument 0, so the parcel's read position is left unchanged.
            case 1:
                return new ReadExternalStoragePermission(0);
            case 2:
                return new ReadMediaAudioPermission(0);
            case 3:
                return new ReadMediaImagesPermission(0);
            case 4:
                return new ReadMediaVideoPermission(0);
            case 5:
                return new ReadMediaVisualUserSelectedPermission(0);
            case 6:
                return new WriteExternalStoragePermission(0);
            case 7:
                return new ManageExternalStoragePermission(0);
            case 8:
                // Reads x and then y, and passes them to AspectRatio.create. A parcel holding 16
                // and then 9 yields create(16, 9).
                int x = parcel.readInt();
                int y = parcel.readInt();
                AspectRatio aspectRatio = AspectRatio.create(x, y);
                return aspectRatio;
            default:
                return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new StandardDangerousPermission[size];
            case 1:
                return new ReadExternalStoragePermission[size];
            case 2:
                return new ReadMediaAudioPermission[size];
            case 3:
                return new ReadMediaImagesPermission[size];
            case 4:
                return new ReadMediaVideoPermission[size];
            case 5:
                return new ReadMediaVisualUserSelectedPermission[size];
            case 6:
                return new WriteExternalStoragePermission[size];
            case 7:
                return new ManageExternalStoragePermission[size];
            case 8:
                return new AspectRatio[size];
            // Unknown kinds still return an array of the requested size, typed as plain Object[].
            default:
                return new Object[size];
        }
    }
}
