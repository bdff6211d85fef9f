/*
 * Plain result holder: a found flag plus an untyped ArrayList of items.
 */
package app.media;

import java.util.ArrayList;

public final class MediaScanResult {
    public boolean   found;
    public ArrayList items;
}
