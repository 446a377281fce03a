/*
 * Computes lowercase hex MD5 digests of strings and bytes, and applies them to the app's own
 * signing certificate. getAppSignature finds the first non-null signature bytes of this package
 * and hashes them. verifySignature compares that hash against two fixed values and ends the
 * process when neither matches. A failed package lookup yields an empty string, and a hashing
 * failure yields null.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class SignatureUtils {

  /**
   * getBytes uses the platform default charset, and any exception turns into a null result.
   */
  public static String md5(String string) {
    try {
      return md5Bytes(string.getBytes());
    } catch (Exception e) {
      return null;
    }
  }

    public static String md5Bytes(byte[] bytes) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(bytes);
      byte messageDigest[] = digest.digest();
      // Create Hex String
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < messageDigest.length; i++) {
        // Masking with 0xFF maps a signed byte to the range 0 to 255, so negative bytes don't
        // expand into long hex. A one-digit result gets a leading zero, for example 0x0a becomes
        // "0a", so the 16-byte digest always yields 32 characters.
        String h = Integer.toHexString(0xFF & messageDigest[i]);
        if (h.length() < 2) hexString.append(0);
        hexString.append(h);
      }
      return hexString.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static void verifySignature(Context context) {
    String sign = getAppSignature(context);
    Logger.trace("verTool","verify scode 1 = 7C1CC909D8A4E359CA0CEA681D67D88B");
    Logger.trace("verTool","verify scode 2 = 51E3AD7A53C975301C3F19A08D006053");
    Logger.trace("verTool", "current verify scode  = " + sign);
    // Compared ignoring case, because md5Bytes emits lowercase while the constants are uppercase.
    // A match falls into the empty branch and execution simply continues.
    if (sign.equalsIgnoreCase("51E3AD7A53C975301C3F19A08D006053") || sign.equalsIgnoreCase("7C1CC909D8A4E359CA0CEA681D67D88B")) {
    } else {
        Logger.trace("verTool","verify scode failed");
      // Terminates the whole process immediately when neither value matches.
      System.exit(0);
    }
  }

  public static String getPackageName(Context context) {
    return context.getApplicationInfo().packageName;
  }

  public static String getPackageSignature(Context context, String packageName) {
    String hash = "";
    byte[] signature = null;
    try {
      PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      // first signature with non-null bytes
      for (int i = 0; i < pkgInfo.signatures.length; i++) {
        signature = pkgInfo.signatures[i].toByteArray();
        if (signature != null) {
          break;
        }
      }
      return md5Bytes(signature);
    } catch (Exception e) {
      //ignore
    }
    // Reached only when the package lookup throws, so callers get an empty string rather than null
    // in that case.
    return hash;
  }

  public static String getAppSignature(Context context) {
    return getPackageSignature(context, getPackageName(context));
  }
}
