package androidx.transition;

/**
 * The app's rename task of MoreDocDialogFrm: a the sheet, b the folder, c the file to rename
 * (EditNameDialogFrm does the rename).
 */
public final class a_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public a_2(Object host, Object parentPath, Object file) {
        this.a = host;
        this.b = parentPath;
        this.c = file;
    }
}
