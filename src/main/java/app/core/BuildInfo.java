/*
 * Holds fixed build constants; DEBUG is parsed from the string "true", so it is always true.
 */
package app.core;

public final class BuildInfo
{
  public static final String BUILD_TYPE = "debug";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String FLAVOR = "";
  public static final String LIBRARY_PACKAGE = "com.bumptech.glide";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "4.8.0";
}
