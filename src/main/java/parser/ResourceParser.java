/*
 * Streams the binary manifest of the asset path identified by cookie through an XmlResourceParser.
 * It fills an AndroidManifest from two kinds of start tags and skips every other event.
 */
package parser;

import android.content.Context;
import android.content.res.XmlResourceParser;

import manifest.AndroidManifest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Reads the package and the uses-permission names from the manifest of the apk behind cookie.
 */
public final class ResourceParser {

    public static AndroidManifest parseResource(int cookie, Context context) throws IOException, XmlPullParserException {
        AndroidManifest manifest = new AndroidManifest();
        XmlResourceParser parser = context.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml");
        try {
            // Permission names sit in the android namespace. The manifest tag's package attribute
            // has no namespace, so it is read with null.
            String android = "http://schemas.android.com/apk/res/android";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("manifest".equals(parser.getName())) {
                    manifest.packageName = parser.getAttributeValue(null, "package");
                } else if ("uses-permission".equals(parser.getName())) {
                    // A tag without the attribute adds null, because getAttributeValue returns
                    // null for a missing attribute.
                    manifest.items.add(parser.getAttributeValue(android, "name"));
                }
            }
        } finally {
            // Closing in finally releases the parser even when parsing throws.
            parser.close();
        }
        return manifest;
    }
}
