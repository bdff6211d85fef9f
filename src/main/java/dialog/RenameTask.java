/*
 * Immutable holder of three untyped references for the rename step; whoever reads a field must
 * cast it back to its real type.
 */
package dialog;

/**
 * The rename task of MoreDocDialogFrm: host the sheet, parentPath the folder, file the file to rename
 * (EditNameDialogFrm does the rename).
 */
public final class RenameTask {
    public final Object host;
    public final Object parentPath;
    public final Object file;

    public RenameTask(Object host, Object parentPath, Object file) {
        this.host = host;
        this.parentPath = parentPath;
        this.file = file;
    }
}
