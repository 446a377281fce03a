/*
 * Builds the app's folder paths on external storage, chooses where edited images are saved, names
 * new images and finds the latest saved one. Most paths are strings derived from ROOT_DIR, which
 * is fixed when the class loads. Only getTempDir creates its folder on demand, and
 * createDirectories makes the rest. getSaveDir reads and may reset the directory settings in
 * SettingUtil, and both getLastFile and newUniqueImagePath go through it. The camera helpers put
 * the capture file in the temp folder.
 */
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
  private static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/Easy Retouch/";
  private static final String MATERIAL_DIR = ROOT_DIR + "material/";
  public static final String AD_INFO_DIR = ROOT_DIR + "advertisement_info/";
  private static final String CAMERA_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
  /**
   * Not final: createDirectories replaces it with a folder named by a string resource, so callers
   * that run before then see this initial path.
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
  
  public static String getCacheFilePath(String key)
  {
    // The file is named by the key's hash code, so distinct keys with equal hashes share one file.
    // For "abc" the name is 96354.jpg, and a negative hash keeps its minus sign.
    key = key.hashCode() + ".jpg";
    return getCacheDir() + key;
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
  
  public static File getLastFile(Context context)
  {
    String saveDir = getSaveDir();
    String latestName = findLatestImage(new File(saveDir));
    Map<String, String> pathsByName = new TreeMap<>(new Comparator<String>()
    {
      public int compare(String name1, String name2)
      {
        return name2.compareTo(name1);
      }
    });
    // At most one entry is ever put in the map, so the result is the latest image from
    // findLatestImage, or null when the save folder has none.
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
  
  public static Uri getPendingOutputUri(Intent intent)
  {
    return cameraOutputUri;
  }
  
  public static String getRootDir()
  {
    return ROOT_DIR;
  }
  
  public static String getSaveDir()
  {
    // A custom folder is used only while it exists as a directory; otherwise the settings are
    // reset to the root folder, so this getter can write settings.
    if (SettingUtil.isDirectoryDefault()) {
      return ROOT_DIR;
    }
    File customDir = new File(SettingUtil.getDefaultDirectoryPath());
    if ((customDir.exists()) && (customDir.isDirectory())) {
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
  
  public static Uri getTempCameraUri(Intent intent)
  {
    // Calling getTempDir here creates the temp folder if it is missing.
    return Uri.fromFile(new File(getTempDir(), "PhotoEditorCamera.jpg"));
  }
  
  public static String getTempDir()
  {
    String tempDir = ROOT_DIR + ".temp/";
    File dir = new File(tempDir);
    // getCacheDir, getGifTempDir and getCacheFilePath create the temp folder through this call,
    // but not their own subfolders.
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return tempDir;
  }
  
  public static String getVideoTempDir()
  {
    return ROOT_DIR + ".video_temp/";
  }
  
  private static String findLatestImage(final File dir)
  {
    String latestName = null;
    if (dir == null) {
      return null;
    }
    String[] names = dir.list(new FilenameFilter()
    {
      public boolean accept(File file, String name)
      {
        // Accepts names made of img_ plus .jpg or .png in any letter case, and only when the file
        // exists and is not empty.
        if (Pattern.matches("^(img_).*\\.(jpg|png)$", name.toLowerCase()))
        {
          file = new File(file + File.separator + name);
          if ((file.exists()) && (file.length() > 0L)) {
            return true;
          }
        }
        return false;
      }
    });
    // list returns null when dir is not a readable directory, and the result is then null.
    if ((names != null) && (names.length > 0))
    {
      if (names.length > 1) {
        // oldest first, equal times ordered by name
        Arrays.sort(names, new Comparator<String>()
        {
          public int compare(String name1, String name2)
          {
            File file1 = new File(dir.getPath() + File.separator + name1);
            File file2 = new File(dir.getPath() + File.separator + name2);
            long time1;
            long time2 = 0L;
            // A file that vanished after listing counts as modified at time 0, so it sorts first.
            if (file1.exists()) {
              time1 = file1.lastModified();
            } else {
              time1 = 0L;
            }
            if (file2.exists()) {
              time2 = file2.lastModified();
            }
            if (time1 != time2) {
              return time1 > time2 ? 1 : -1;
            }
            return name1.compareTo(name2);
          }
        });
      }
      // After sorting, the newest name is last: with IMG_a.jpg modified at 100 and img_b.PNG at
      // 200, img_b.PNG is returned.
      latestName = names[(names.length - 1)];
    }
    Logger.trace("Directories", "root is " + dir.getAbsolutePath());
    Logger.trace("Directories", "lastest filename is " + latestName);
    return latestName;
  }
  
  public static void putCameraOutput(Intent intent)
  {
    try
    {
      // Creates the temp folder and an empty capture file so the URI points at an existing file.
      // On IOException the stack trace is printed and no output extra is set.
      new File(getTempDir()).mkdirs();
      File cameraFile = new File(getTempDir(), "PhotoEditorCamera.jpg");
      if (!cameraFile.exists()) {
        cameraFile.createNewFile();
      }
      // "output" is the value of MediaStore.EXTRA_OUTPUT, the key camera intents read for the
      // capture destination.
      intent.putExtra("output", Uri.fromFile(cameraFile));
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public static void createDirectories(Context context)
  {
    new File(getRootDir()).mkdirs();
    new File(getSettingsDir()).mkdirs();
    new File(getTempDir()).mkdirs();
    new File(getGifTempDir()).mkdirs();
    new File(getCameraDir()).mkdirs();
    new File(getMaterialTempDir()).mkdirs();
    new File(getCacheDir()).mkdirs();
    // Must run before the emoji folder is made, so that the folder named by the resource is the
    // one created.
    loadEmojiFolderName(context);
    new File(getEmojiDir()).mkdirs();
    new File(getHistoryDir()).mkdirs();
    new File(EMOJI_DIR).mkdirs();
    new File(getLongCacheDir()).mkdirs();
    new File(getDapianTvDir()).mkdirs();
    if (!new File(getSaveDir()).exists()) {
      SettingUtil.setDirectoryIsDefault(true);
    }
  }
  
  private static void loadEmojiFolderName(Context context)
  {
    String folderName = context.getString(R.string.emoji_save_folder_name);
    EMOJI_DIR = Environment.getExternalStorageDirectory() + "/" + folderName + "/";
  }
  
  public static String newEmojiName()
  {
    Date now = new Date(System.currentTimeMillis());
    // The pattern yyyyMMddhhmmss gives 14 digits after the prefix; hh is the 12-hour field, and
    // the name only changes once per second.
    return "EMOJI_" + new SimpleDateFormat("yyyyMMddhhmmss").format(now);
  }
  
  public static String newImageName()
  {
    Date now = new Date(System.currentTimeMillis());
    return "IMG_" + new SimpleDateFormat("yyyyMMddhhmmss").format(now);
  }
  
  public static String newTimestampImageName()
  {
    Date now = new Date(System.currentTimeMillis());
    return "IMG_" + new SimpleDateFormat("yyyyMMddhhmmss").format(now);
  }
  
  public static String newUniqueImagePath()
  {
    // Tries the suffixes _1, _2 and so on until FileUtils.hasFile reports no match in the save
    // folder; if IMG_x_1 exists the result ends in IMG_x_2. The returned path has no extension.
    String name = newImageName();
    int i = 1;
    while (FileUtils.hasFile(getSaveDir(), name + "_" + String.valueOf(i), 0)) {
      i++;
    }
    return getSaveDir() + name + "_" + String.valueOf(i);
  }
}
