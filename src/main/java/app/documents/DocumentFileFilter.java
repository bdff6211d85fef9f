/*
 * Selects files by a numeric mode: 0 admits a fixed set of document suffixes, 1 spreadsheets, 2
 * PDFs, 3 Word files, and any other value admits every non-directory.
 */
package app.documents;

import java.io.File;
import java.io.FileFilter;

import app.common.Logger;

public final class DocumentFileFilter implements FileFilter {
    /**
     * Set once at construction, so each filter instance keeps one rule.
     */
    public final int mode;

    public DocumentFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.mode) {
            case 0:
                String name = file.getName();
                // Suffix matching is case-sensitive, so "REPORT.PDF" is rejected.
                return name.endsWith(".pptx")
                        || name.endsWith(".pdf")
                        || name.endsWith(".doc")
                        || name.endsWith(".xls")
                        || name.endsWith(".docx")
                        || name.endsWith(".xlsx")
                        || name.endsWith("isphoto")
                        || name.endsWith(".txt");
            case 1:
                Logger.log(new Object[]{"name--->" + file.getName()});
                return file.getName().endsWith(".xls") || file.getName().endsWith(".xlsx");
            case 2:
                return file.getName().endsWith(".pdf");
            case 3:
                Logger.log(new Object[]{"name--->" + file.getName()});
                return file.getName().endsWith(".doc") || file.getName().endsWith(".docx");
            default:
                // Unlike the suffix modes, this asks the file system, so directories are excluded
                // whatever their name.
                return !file.isDirectory();
        }
    }
}
