/*
 * Filled by ResourceParser: packageName comes from the manifest tag, and items gets one entry per
 * uses-permission tag.
 */
package manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * What the permission checks read from the app's manifest: its package and the permissions it
 * declares.
 */
public final class AndroidManifest {

    public String packageName;
    public final List<String> items = new ArrayList<>();
}
