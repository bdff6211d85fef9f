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
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Reads must match the writer's order and types exactly: two strings, then an int.
                // The constructor takes the int first, so its argument order differs from the read
                // order.
                String pluginName = parcel.readString();
                String methodName = parcel.readString();
                int result = parcel.readInt();
                return new StandardDangerousPermission(result, pluginName, methodName);
            case 1:
                // Kinds 1 to 7 read nothing from the parcel. The instance is rebuilt from its type
                // alone, so the writer must write nothing for these types either.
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
                int x = parcel.readInt();
                int y = parcel.readInt();
                // Reads x then y and builds through AspectRatio.create instead of a constructor.
                AspectRatio aspectRatio = AspectRatio.create(x, y);
                return aspectRatio;
            default:
                return null;
        }
    }

    /**
     * Returns an array of the concrete type, so typed array reads do not fail on a cast.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new StandardDangerousPermission[i];
            case 1:
                return new ReadExternalStoragePermission[i];
            case 2:
                return new ReadMediaAudioPermission[i];
            case 3:
                return new ReadMediaImagesPermission[i];
            case 4:
                return new ReadMediaVideoPermission[i];
            case 5:
                return new ReadMediaVisualUserSelectedPermission[i];
            case 6:
                return new WriteExternalStoragePermission[i];
            case 7:
                return new ManageExternalStoragePermission[i];
            case 8:
                return new AspectRatio[i];
            default:
                return new Object[i];
        }
    }
}
