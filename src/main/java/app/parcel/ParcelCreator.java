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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.magical.ViewParams;
import com.lorreria.jzmfsmgjj.comm.AspectRatio;

import java.util.ArrayList;

/**
 * One creator serves several Parcelable types, and kind selects which one is read. Kinds 0 to 10
 * have their own case, and any other value, negative ones included, falls through to ViewParams.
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
        LocalMediaFolder mediaFolder;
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
            case 9:
                LocalMedia media = new LocalMedia(0);
                // D starts at -1, but the parcel value read further down always replaces it once
                // all reads succeed. Every read below must follow the writer field by field, or
                // every later field shifts.
                media.D = -1L;
                media.a = parcel.readLong();
                media.b = parcel.readString();
                media.c = parcel.readString();
                media.d = parcel.readString();
                media.e = parcel.readString();
                media.f = parcel.readString();
                media.g = parcel.readString();
                media.h = parcel.readString();
                media.i = parcel.readString();
                media.j = parcel.readLong();
                // Booleans travel as one byte each, and any nonzero byte reads as true.
                media.k = parcel.readByte() != 0;
                media.l = parcel.readByte() != 0;
                media.m = parcel.readInt();
                media.n = parcel.readInt();
                media.o = parcel.readString();
                media.p = parcel.readInt();
                media.q = parcel.readByte() != 0;
                media.r = parcel.readByte() != 0;
                media.s = parcel.readInt();
                media.t = parcel.readInt();
                media.u = parcel.readInt();
                media.v = parcel.readInt();
                media.w = parcel.readInt();
                media.x = parcel.readInt();
                media.y = parcel.readFloat();
                media.z = parcel.readLong();
                media.A = parcel.readByte() != 0;
                media.B = parcel.readString();
                media.C = parcel.readString();
                media.D = parcel.readLong();
                media.E = parcel.readLong();
                media.F = parcel.readString();
                media.G = parcel.readByte() != 0;
                media.H = parcel.readByte() != 0;
                media.I = parcel.readByte() != 0;
                return media;
            case 10:
                mediaFolder = new LocalMediaFolder(0);
                // The defaults for a, g and h are all replaced by the reads below.
                mediaFolder.a = -1L;
                mediaFolder.g = new ArrayList();
                mediaFolder.h = 1;
                mediaFolder.a = parcel.readLong();
                mediaFolder.b = parcel.readString();
                mediaFolder.c = parcel.readString();
                mediaFolder.d = parcel.readString();
                mediaFolder.e = parcel.readInt();
                mediaFolder.f = parcel.readByte() != 0;
                // Reads a list written with writeTypedList. It comes back null if a null list was
                // written, which replaces the empty default above.
                mediaFolder.g = parcel.createTypedArrayList(LocalMedia.CREATOR);
                mediaFolder.h = parcel.readInt();
                mediaFolder.i = parcel.readByte() != 0;
                return mediaFolder;
            default:
                // Four ints are read in order a, b, c, d.
                ViewParams viewParams = new ViewParams(0);
                viewParams.a = parcel.readInt();
                viewParams.b = parcel.readInt();
                viewParams.c = parcel.readInt();
                viewParams.d = parcel.readInt();
                return viewParams;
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
            case 9:
                return new LocalMedia[i];
            case 10:
                return new LocalMediaFolder[i];
            default:
                return new ViewParams[i];
        }
    }
}
