/*
 * Static file helpers: recursive deletion by age or all at once, size and name calculations, a
 * media-store path lookup, and small read and write wrappers around java.io. Several of the I/O
 * methods catch their own exceptions, print the stack trace and return a neutral value (0, null,
 * false or a partial result) rather than throwing. When a plain delete() fails, which is the
 * normal case for a non-empty directory, the age-based sweeps fall back to
 * deleteDirectoryContents. deleteOldFiles runs that fallback synchronously through
 * deleteDirectoryNow. deleteOldFilesWithFilter runs it on an AsyncTask through
 * deleteDirectoryAsync.
 */
package com.pritenia.photo.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class FileUtil {

    /**
     * Deletes entries under f modified before beforeTime, in the milliseconds of File.lastModified,
     * recursing into subdirectories before testing the directory itself. Returns the number
     * removed by delete(). A null f or a non-directory gives 0, and an exception stops the scan
     * with the count so far.
     */
    public static int deleteOldFiles(File f, long beforeTime) {
        int deletedFilesCount = 0;
        if (f != null && f.isDirectory()) {
            try {
                for (File child : f.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFilesCount += deleteOldFiles(child, beforeTime);
                    }

                    if (child.lastModified() < beforeTime) {
                        // File.delete fails on a non-empty directory; the fallback then removes
                        // its direct children and the directory, but that removal is not added to
                        // the count.
                        if (child.delete())
                            deletedFilesCount++;
                        else
                            deleteDirectoryNow(child.getAbsolutePath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return deletedFilesCount;
    }

    /**
     * Same sweep as deleteOldFiles, but the filter applies only at the top level: matching
     * subdirectories are swept by the unfiltered deleteOldFiles. A failed delete falls back to
     * deleteDirectoryAsync, whose work finishes after this method returns and is not counted.
     */
    public static int deleteOldFilesWithFilter(File f, long beforeTime, FilenameFilter filter) {
        int deletedFilesCount = 0;
        if (f != null && f.isDirectory()) {
            try {
                for (File child : f.listFiles(filter)) {
                    if (child.isDirectory()) {
                        deletedFilesCount += deleteOldFiles(child, beforeTime);
                    }

                    if (child.lastModified() < beforeTime) {
                        if (child.delete())
                            deletedFilesCount++;
                        else
                            deleteDirectoryAsync(child.getAbsolutePath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return deletedFilesCount;
    }

    /**
     * Deletes a file, or a directory bottom-up after each child is deleted recursively. Returns
     * false only when the path does not exist. The result of every delete() is ignored, so true
     * does not mean everything was removed. A path that exists but is neither file nor directory
     * is left alone and still gives true.
     */
    public static boolean deleteFileRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists())
            return false;
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
            return true;
        }

        if (!fileOrDirectory.isDirectory())
            return true;

        File[] children = fileOrDirectory.listFiles();
        if (children == null || children.length == 0) {
            fileOrDirectory.delete();
            return true;
        }

        for (int i = 0; i < children.length; ++i) {
            FileUtil.deleteFileRecursively(children[i]);
        }

        fileOrDirectory.delete();
        return true;
    }

    public static boolean deleteFileByPath(String pathName) {
        File f = new File(pathName);
        return deleteFileRecursively(f);
    }

    /**
     * Depth-first clear: files are deleted, subdirectories are cleared recursively, then the
     * directory itself is deleted. A null listing skips straight to deleting the path. Returns
     * true whether or not the deletes succeeded.
     */
    public static boolean clearDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory())
                    clearDirectory(file);
                else
                    file.delete();
            }
        }

        directory.delete();

        return true;
    }

    public static String sanitizeFileName(String name) {
        // The character class is followed by *, so each run of colon, space, slash, asterisk,
        // question mark, double quote, angle brackets or pipe is removed; "a b/c?.jpg" becomes
        // "abc.jpg". A name made only of those characters becomes the literal "null".
        String result = name.replaceAll("[: /\\*?\"<>|]*", "");
        if ("".equals(result)) {
            result = "null";
        }
        return result;
    }

    /**
     * Sums the lengths of all regular files under f and also adds each subdirectory's own
     * length(). A null f or a non-directory gives 0, so passing a single file yields 0, not its
     * size.
     */
    public static long getFolderSize(File f) {
        long size = 0;
        if (f == null) {
            return 0;
        }
        if (!f.isDirectory()) {
            // 不是目录
            return 0;
        }
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isFile()) {
                size = size + flist[i].length();
            } else if (flist[i].isDirectory()) {
                size = size + flist[i].length();
                size = size + getFolderSize(flist[i]);
            }

        }
        return size;
    }

    /**
     * Returns the text after the last dot of the name, "unknown" if it has no dot, or null for an empty name.
     */
    public static String getFileExtension(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        // For "a.tar.gz" the last dot is the one before "gz", so "gz" is returned; "name." gives
        // the empty string.
        int dotIndex = filename.lastIndexOf('.');
        return (dotIndex < 0) ? "unknown" : filename.substring(dotIndex + 1);
    }

    /**
     * Returns the last path segment of a url without its query, or a random UUID when the query contains a slash.
     */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        // Example: for "/img/p.jpg?v=1", end is the '?' index and beginIndex the last '/', giving
        // "p.jpg". With no slash at all, beginIndex is -1 and the name starts at index 0. When the
        // last slash lies after the '?', as in "/p?x=a/b", a random UUID is returned instead.
        int end = url.lastIndexOf('?');
        int beginIndex = url.lastIndexOf("/");
        String filename;
        if (end > 0 && beginIndex >= end) {
            filename = UUID.randomUUID().toString();
        } else {
            filename = url.substring(beginIndex + 1, end < 0 ? url.length() : end);
        }
        return filename;
    }

    /**
     * Takes the text after the last '/' and cuts it at the first dot, so "dir/a.b.c" gives "a" and
     * ".hidden" gives the empty string.
     */
    public static String getFileNameWithoutExtension(String filePath) {
        if (filePath == null) {
            return null;
        }
        String filename = filePath;
        if (filePath.contains("/")) {
            filename = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        }
        if (filename.contains(".")) {
            filename = filename.substring(0, filename.indexOf("."));
        }
        return filename;
    }

    /**
     * Reads the media DATA column for the URI through Activity.managedQuery, so context must be an
     * Activity. A failed cast or query error is swallowed and gives null. Only the first row is
     * read; on an empty result getString throws, which is caught, so null is returned.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String[] proj = {
                MediaStore.Images.Media.DATA
        };
        String result = null;
        Cursor cursor = null;
        try {
            cursor = ((Activity) context).managedQuery(contentUri, proj, null, null, null);
            if (cursor == null)
                return null;
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            if (columnIndex != -1) {
                result = cursor.getString(columnIndex);
            }
        } catch (Exception e) {

        }
        return result;
    }

    public enum SaveType {
        /**
         * png type
         */
        SAVE_TYPE_PNG,
        /**
         * jpg type
         */
        SAVE_TYPE_JPG,
    }

    public static boolean fileExistsWithType(String folder, String name,
            SaveType type) {
        // folder and name are joined directly, so folder must end with a separator; a null type
        // adds no extension.
        String saveName = name
                + (type == SaveType.SAVE_TYPE_PNG ? ".png" : (type == SaveType.SAVE_TYPE_JPG ? ".jpg"
                        : ""));
        File file = new File(folder + saveName);
        return file.exists();
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        File file = new File(path);
        return file.exists();
    }

    /**
     * Reads the file and returns its lines joined by \r\n, trimmed.
     */
    public static String readFileToString(String path) {
        BufferedReader reader = null;
        String line = null;
        StringBuilder buffer = new StringBuilder();

        try {
            // Line endings are rewritten to \r\n, and trim() also strips leading and trailing
            // whitespace of the content itself. A missing or unreadable file yields what was read
            // so far, possibly the empty string.
            reader = new BufferedReader(new FileReader(path));
            while ((line = reader.readLine()) != null) {
                buffer.append(line + "\r\n");

            }
            reader.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return buffer.toString().trim();
    }

    /**
     * 
     * @param filePath the path of the file.
     * @param offset start offset to read the file attributes.
     * @param length size of attribute you want to read.-1 for all
     */
    public static byte[] readFileBytes(String filePath, int offset, int length) {
        if (filePath == null)
            return null;

        File file = new File(filePath);
        if (!file.exists())
            return null;

        // -1 is replaced by the whole file length before the checks, so any offset above 0 with -1
        // fails the range check. A 100-byte file with offset 10 and length -1 gives 10 + 100 >
        // 100, so null is returned.
        if (length == -1) {
            length = (int) file.length();
        }

        if (offset < 0)
            return null;

        if (length <= 0)
            return null;

        // The requested window must lie inside the file; an empty file already returns null at the
        // length check above.
        if (offset + length > (int) file.length())
            return null;

        RandomAccessFile raf = null;
        byte[] readBytes = null;
        // If the read fails after the array is allocated, that array is returned unfilled or
        // partly filled rather than null.
        try {
            raf = new RandomAccessFile(filePath, "r");
            readBytes = new byte[length];
            raf.seek(offset);
            raf.readFully(readBytes);
            raf.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return readBytes;
    }

    /**
     * Deletes only the direct children, then the directory. A nested non-empty subdirectory cannot
     * be removed by File.delete, and then the directory delete fails too. Returns false only when
     * the path does not exist.
     */
    public static boolean deleteDirectoryContents(String path) {
        try {
            File dir = new File(path);

            if (!dir.exists())
                return false;

            File[] files = dir.listFiles();
            for (File child : files) {
                child.delete();
            }
            dir.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Runs deleteDirectoryContents in the background on the first path argument only; its result
     * is discarded.
     */
    public static class ClearDirectoryTask extends AsyncTask<String, Void, Void> {

        @Override
        public Void doInBackground(String... params) {
            String path = params[0];
            deleteDirectoryContents(path);

            return null;
        }

    }

    public static void deleteDirectoryAsync(String path) {
        // Returns at once; the deletion happens later and callers get no signal when it is done.
        new ClearDirectoryTask().execute(path);
    }

    public static void deleteDirectoryNow(String path) {
        deleteDirectoryContents(path);
    }

    /**
     * FileWriter uses the platform default charset; append chooses between extending and
     * truncating the file. Errors are only printed, and the finally block closes the writer
     * whether or not the write succeeded.
     */
    public static void writeStringToFile(String path, String contents, boolean append) {
        FileWriter out = null;
        try {
            out = new FileWriter(path, append);
            out.write(contents);
            out.flush();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static boolean writeInternalFile(Context context, String fileName, String data) {
        return writeInternalFileWithCharset(context, fileName, data, "UTF-8");
    }

    /**
     * Writes into the app's private files directory with MODE_PRIVATE, replacing any existing
     * file; null data returns false without opening the file.
     */
    public static boolean writeInternalFileWithCharset(Context context, String fileName, String data, String charset) {
        if (data == null) {
            return false;
        }
        try {
            FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(data.getBytes("UTF-8"));
            outputStream.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean writeExternalFile(String filePath, String data) {
        return writeExternalFileWithCharset(filePath, data, "UTF-8");
    }

    /**
     * Writes only when external storage reports the "mounted" state and data is non-null. A
     * directory at the target path is cleared and deleted first so a file can take its place; the
     * file is overwritten, not appended.
     */
    public static boolean writeExternalFileWithCharset(String filePath, String data, String charset) {
        final String storageState = Environment.getExternalStorageState();
        if (storageState.equals("mounted") && data != null) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    FileUtil.clearDirectory(file);
                }
                FileOutputStream out = new FileOutputStream(file);
                out.write(data.getBytes(charset));
                out.close();
                return true;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }
}
