package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.pritenia.erase.photo.clonestamp.R;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class StoragePaths
{
  private static final String APP_FOLDER_NAME = "Easy Retouch";
  private static final String LOG_TAG = "Directories";
  public static final String IMG_PREFIX = "IMG_";
  public static final String EMOJI_PREFIX = "EMOJI_";
  public static final String PHOTO_CAMERA_FILE_NAME = "PhotoEditorCamera.jpg";
  /**
   * Built once, when the class loads, from the external storage root.
   */
  private static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/Easy Retouch/";
  private static final String MATERIAL_DIR = ROOT_DIR + "material/";
  public static final String AD_INFO_DIR = ROOT_DIR + "advertisement_info/";
  private static final String CAMERA_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
  /**
   * Replaced by loadEmojiFolderName; until that runs it holds this default folder.
   */
  public static String EMOJI_DIR = Environment.getExternalStorageDirectory() + "/表情相册/";
  public static final String FACE_STAR_FILE = ROOT_DIR + ".temp/facestar.jpg";
  private static Uri cameraOutputUri = null;
  
  public static String getAppFolderName()
  {
    return "Easy Retouch";
  }
  
  public static String getCacheDir()
  {
    return getTempDir() + "/cache/";
  }
  
  public static String getCacheFilePath(String paramString)
  {
    // Uses the key's hashCode, so distinct keys can share a file and negative hashes give names
    // like "-5.jpg". For example, "a" gives "97.jpg".
    paramString = paramString.hashCode() + ".jpg";
    return getCacheDir() + paramString;
  }
  
  public static String getCameraDir()
  {
    return CAMERA_DIR;
  }
  
  public static String getCrashLogDir()
  {
    return ROOT_DIR + "CrashLogs/";
  }
  
  public static String getDapianTvDir()
  {
    return MATERIAL_DIR + "dapian_tv/";
  }
  
  public static String getEmojiDir()
  {
    return EMOJI_DIR;
  }
  
  public static String getGifTempDir()
  {
    return getTempDir() + "gif_temp/";
  }
  
  public static String getHistoryDir()
  {
    return ROOT_DIR + ".history_head/";
  }
  
  /**
   * The map holds at most one entry, so the result is the newest matching image in the save
   * directory, or null when there is none.
   */
  public static File getLastFile(Context paramContext)
  {
    String saveDir = getSaveDir();
    String latestName = findLatestImage(new File(saveDir));
    Map<String, String> pathsByName = new TreeMap<>(new Comparator<String>()
    {
      public int compare(String paramAnonymousString1, String paramAnonymousString2)
      {
        return paramAnonymousString2.compareTo(paramAnonymousString1);
      }
    });
    if (latestName != null) {
      pathsByName.put(latestName, saveDir + "/" + latestName);
    }
    String lastFilePath;
    if (!pathsByName.isEmpty()) {
      lastFilePath = pathsByName.values().iterator().next();
    } else {
      lastFilePath = null;
    }
    Logger.trace("Directories", "lastFilePath is ============ " + lastFilePath);
    return lastFilePath != null ? new File(lastFilePath) : null;
  }
  
  public static String getLongCacheDir()
  {
    return ROOT_DIR + "longcache/";
  }
  
  public static String getMaterialDir()
  {
    return MATERIAL_DIR;
  }
  
  public static String getMaterialTempDir()
  {
    return ROOT_DIR + ".temp/material/";
  }
  
  public static Uri getPendingOutputUri(Intent paramIntent)
  {
    return cameraOutputUri;
  }
  
  public static String getRootDir()
  {
    return ROOT_DIR;
  }
  
  /**
   * A custom directory is used only if it exists and is a directory. Otherwise the settings are
   * reset to the default and ROOT_DIR is returned.
   */
  public static String getSaveDir()
  {
    if (SettingUtil.isDirectoryDefault()) {
      return ROOT_DIR;
    }
    File localFile = new File(SettingUtil.getDefaultDirectoryPath());
    if ((localFile.exists()) && (localFile.isDirectory())) {
      return SettingUtil.getDefaultDirectoryPath();
    }
    SettingUtil.setDirectoryIsDefault(true);
    SettingUtil.setDefaultDirectoryPath(ROOT_DIR);
    return ROOT_DIR;
  }
  
  public static String getSettingsDir()
  {
    return ROOT_DIR + "settings/";
  }
  
  /**
   * Always the same file, so each capture overwrites the previous one.
   */
  public static Uri getTempCameraUri(Intent paramIntent)
  {
    return Uri.fromFile(new File(getTempDir(), "PhotoEditorCamera.jpg"));
  }
  
  public static String getTempDir()
  {
    // Creates the directory as a side effect of every call.
    String str = ROOT_DIR + ".temp/";
    File localFile = new File(str);
    if (!localFile.exists()) {
      localFile.mkdirs();
    }
    return str;
  }
  
  public static String getVideoTempDir()
  {
    return ROOT_DIR + ".video_temp/";
  }
  
  /**
   * Returns the name of the most recently modified non-empty "img_*.jpg" or "img_*.png" file,
   * matched case-insensitively. Returns null when the directory cannot be listed or nothing
   * matches.
   */
  private static String findLatestImage(final File paramFile)
  {
    String str = null;
    if (paramFile == null) {
      return null;
    }
    String[] localObject = paramFile.list(new FilenameFilter()
    {
      public boolean accept(File paramAnonymousFile, String paramAnonymousString)
      {
        if (Pattern.matches("^(img_).*\\.(jpg|png)$", paramAnonymousString.toLowerCase()))
        {
          paramAnonymousFile = new File(paramAnonymousFile + File.separator + paramAnonymousString);
          if ((paramAnonymousFile.exists()) && (paramAnonymousFile.length() > 0L)) {
            return true;
          }
        }
        return false;
      }
    });
    if ((localObject != null) && (localObject.length > 0))
    {
      if (localObject.length > 1) {
        // oldest first, equal times ordered by name
        Arrays.sort(localObject, new Comparator<String>()
        {
          public int compare(String paramAnonymousString1, String paramAnonymousString2)
          {
            File localFile1 = new File(paramFile.getPath() + File.separator + paramAnonymousString1);
            File localFile2 = new File(paramFile.getPath() + File.separator + paramAnonymousString2);
            long l1;
            long l2 = 0L;
            // A file that vanished during the sort counts as time 0, so it sorts first.
            if (localFile1.exists()) {
              l1 = localFile1.lastModified();
            } else {
              l1 = 0L;
            }
            if (localFile2.exists()) {
              l2 = localFile2.lastModified();
            }
            if (l1 != l2) {
              return l1 > l2 ? 1 : -1;
            }
            return paramAnonymousString1.compareTo(paramAnonymousString2);
          }
        });
      }
      // After the ascending sort the last name is the newest.
      str = localObject[(localObject.length - 1)];
    }
    Logger.trace("Directories", "root is " + paramFile.getAbsolutePath());
    Logger.trace("Directories", "lastest filename is " + str);
    return str;
  }
  
  /**
   * Puts the temp camera file under the "output" extra, creating it empty first. If that fails,
   * the trace is printed and the intent is left without the extra.
   */
  public static void putCameraOutput(Intent paramIntent)
  {
    try
    {
      new File(getTempDir()).mkdirs();
      File localFile = new File(getTempDir(), "PhotoEditorCamera.jpg");
      if (!localFile.exists()) {
        localFile.createNewFile();
      }
      paramIntent.putExtra("output", Uri.fromFile(localFile));
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
  
  public static void createDirectories(Context paramContext)
  {
    new File(getRootDir()).mkdirs();
    new File(getSettingsDir()).mkdirs();
    new File(getTempDir()).mkdirs();
    new File(getGifTempDir()).mkdirs();
    new File(getCameraDir()).mkdirs();
    new File(getMaterialTempDir()).mkdirs();
    new File(getCacheDir()).mkdirs();
    // Must run before the emoji directory is created so that the localized folder name is used.
    loadEmojiFolderName(paramContext);
    new File(getEmojiDir()).mkdirs();
    new File(getHistoryDir()).mkdirs();
    new File(EMOJI_DIR).mkdirs();
    new File(getLongCacheDir()).mkdirs();
    new File(getDapianTvDir()).mkdirs();
    if (!new File(getSaveDir()).exists()) {
      SettingUtil.setDirectoryIsDefault(true);
    }
  }
  
  private static void loadEmojiFolderName(Context paramContext)
  {
    String folderName = paramContext.getString(R.string.emoji_save_folder_name);
    EMOJI_DIR = Environment.getExternalStorageDirectory() + "/" + folderName + "/";
  }
  
  public static String newEmojiName()
  {
    Date localDate = new Date(System.currentTimeMillis());
    // "hh" is a 12-hour clock, so hours 01 and 13 format alike. Names repeat within one second.
    return "EMOJI_" + new SimpleDateFormat("yyyyMMddhhmmss").format(localDate);
  }
  
  public static String newImageName()
  {
    Date localDate = new Date(System.currentTimeMillis());
    return "IMG_" + new SimpleDateFormat("yyyyMMddhhmmss").format(localDate);
  }
  
  public static String newTimestampImageName()
  {
    Date localDate = new Date(System.currentTimeMillis());
    return "IMG_" + new SimpleDateFormat("yyyyMMddhhmmss").format(localDate);
  }
  
  /**
   * Appends the first free suffix from 1 upward, for example "IMG_<stamp>_1" and then "_2". The
   * returned path has no extension.
   */
  public static String newUniqueImagePath()
  {
    String str = newImageName();
    int i = 1;
    while (FileUtils.hasFile(getSaveDir(), str + "_" + String.valueOf(i), 0)) {
      i++;
    }
    return getSaveDir() + str + "_" + String.valueOf(i);
  }
}
