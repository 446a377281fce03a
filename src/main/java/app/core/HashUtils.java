/*
 * Hashes bytes with MD5 and writes the digest as a number in the given radix, base 36 by default;
 * any failure yields null.
 */
package app.core;

import java.math.BigInteger;
import java.security.MessageDigest;

public class HashUtils {

    private static final String TAG = "CodecUtils";

    public static String hash(final byte[] value) {
        return hashToRadix(value, Character.MAX_RADIX);
    }

    public static String hashToRadix(final byte[] value, final int radix) {
        final MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(value);
            // abs() drops the sign of the signed digest value.
            return new BigInteger(messageDigest.digest()).abs().toString(radix);
        } catch (Exception e) {
            return null;
        }
    }

}
