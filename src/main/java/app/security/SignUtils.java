/*
 * Builds the text to sign in one StringBuilder, hashes its UTF-8 bytes once and formats the digest
 * as two hex digits per byte.
 */
package app.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Works out the x-sign header of a request: SHA-256, in lower-case hex, of the parameters sorted
 * by name as "k=v&...", then "&nonstr=" and the nonce, then the JSON body.
 */
public final class SignUtils {

    public static String sign(String nonStr, String jsonBody, Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts keys by String natural order, so the caller's map order
        // never changes the result. A null key throws NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // Every parameter, the last one included, ends with &, and the body follows the nonce with
        // no separator. For example, params b=2 and a=1, nonce n1 and body {} give
        // a=1&b=2&nonstr=n1{}, and empty params give nonstr=n1{}.
        text.append("nonstr=").append(nonStr).append(jsonBody);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // For a byte, %x formats negative values as unsigned, so -1 becomes ff. The
                // 32-byte digest therefore always yields 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run. If
            // it does, it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
