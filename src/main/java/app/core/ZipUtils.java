/*
 * Packs and unpacks zip archives with java.util.zip, using default locations under the app's files
 * directory in "decoration/". unzip streams each entry of an archive to disk after ensureInside
 * confirms its resolved path stays under the output directory. unzipToTemp wraps unzip with a
 * per-archive folder under UNZIP_TEMP_DIR. zipDirectory recurses through addEntryToZip, while
 * zipFiles writes a flat list of files; both finish and close their ZipOutputStream themselves.
 */
package app.core;

import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Computed when the class is first loaded, from the files directory of
     * MainApplication.getInstance().
     */
    public static final String DECORATION_DIR = MainApplication.getInstance()
            .getFilesDir() + "/decoration/";
    public static final String ZIPS_DIR = DECORATION_DIR + "zips/";
    public static final String PICS_ZIP = ZIPS_DIR + "pics.zip";
    public static final String UNZIP_TEMP_DIR = DECORATION_DIR
            + "unziptemp/";

    public static void unzip(String zipFileString, String outPathString) throws Exception {
        File outpath = new File(outPathString);
        if (!outpath.exists()) {
            outpath.mkdirs();
        }
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(
                zipFileString));
        ZipEntry zipEntry;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            String entryName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // Directory entry names end in "/", which is cut off here: "a/b/" becomes "a/b".
                entryName = entryName.substring(0, entryName.length() - 1);
                File dir = new File(outPathString + File.separator + entryName);
                ensureInside(outpath, dir, entryName);
                dir.mkdirs();
            } else {

                File file = new File(outPathString + File.separator + entryName);
                ensureInside(outpath, file, entryName);

                // Parents are made here because a file entry can come before, or without, an entry
                // for its directory.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                while ((len = inZip.read(buffer)) != -1 && len != 0) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }
        inZip.close();
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. The
     * separator-terminated prefix stops a sibling such as "/out2" from passing for base "/out". An
     * entry such as "../x" resolves outside the base and raises IOException before anything is
     * created.
     */
    private static void ensureInside(File baseDir, File target, String entryName) throws IOException {
        String base = baseDir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = target.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
    }

    public static InputStream openZipEntry(String zipPath, String entryName) throws Exception {
        ZipFile zipFile = new ZipFile(zipPath);
        // entryName must match the name stored in the archive exactly, e.g. "dir/a.png".
        ZipEntry entry = zipFile.getEntry(entryName);
        return zipFile.getInputStream(entry);
    }

    /**
     * path is a directory prefix ending in a separator, and srcFile is a name within it. A file
     * becomes one entry named srcFile. A directory recurses into each child with itself appended
     * to path, so child entries get bare child names: zipping /x/photos that holds sub/a.png
     * stores it as "a.png". An empty directory is written as an entry named srcFile plus a
     * separator.
     */
    private static void addEntryToZip(String path, String srcFile,
            ZipOutputStream zos) throws Exception {
        if (zos == null) {
            return;
        }

        File folder = new File(path + srcFile);

        if (folder.isFile()) {
            ZipEntry zipEntry = new ZipEntry(srcFile);
            FileInputStream fis = new FileInputStream(folder);
            zos.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[4096];

            while ((len = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
            fis.close();
            zos.closeEntry();
        } else {
            String fileList[] = folder.list();
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(srcFile + File.separator);
                zos.putNextEntry(zipEntry);
                zos.closeEntry();
            }

            for (int i = 0; i < fileList.length; i++) {
                addEntryToZip(path + srcFile + File.separator, fileList[i], zos);
            }
        }
    }

    public static void zipDirectory(String srcFolder, String desZipFile)
            throws Exception {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(desZipFile));
        File folder = new File(srcFolder);
        // Starts with the folder's parent as path and the folder's own name as srcFile.
        addEntryToZip(folder.getParent() + File.separator, folder.getName(), zos);
        zos.finish();
        zos.close();
    }

    /**
     * True only when the path exists and this process may read it.
     */
    public static boolean isFileUsable(String path) {
        File file = new File(path);
        return file.exists() && file.canRead();
    }

    public static void zipFiles(String[] filesPath, String desZipFile) throws Exception {
        // create zip dir
        File zipDir = new File(ZIPS_DIR);
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }
        File deszipfile = new File(desZipFile);
        // An existing destination is deleted first, so the archive is rebuilt from scratch.
        if (deszipfile.exists()) {
            deszipfile.delete();
        }

        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(desZipFile));

        for (int i = 0; i < filesPath.length; i++) {
            File file = new File(filesPath[i]);
            // Directories and missing paths fail isFile() and are skipped. Entries use bare file
            // names, so two inputs with the same name make putNextEntry throw a ZipException for
            // the duplicate.
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(file.getName());
                FileInputStream fis = new FileInputStream(file);
                zos.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];

                while ((len = fis.read(buffer)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
                fis.close();
            }
        }
        zos.finish();
        zos.close();

    }

    public static String unzipToTemp(String zipPath) throws Exception {
        // unzip into a temp folder named after the archive
        File unzipTempFileDir = new File(UNZIP_TEMP_DIR);
        if (!unzipTempFileDir.exists()) {
            unzipTempFileDir.mkdirs();
        }

        int count = unzipTempFileDir.list().length + 1;
        // The folder is named after the archive with every ".zip" or ".ZIP" removed, e.g.
        // "pics.zip" gives UNZIP_TEMP_DIR + "pics/".
        String dirTemp = UNZIP_TEMP_DIR + new File(zipPath).getName().replace(".zip", "").replace(".ZIP", "") + "/";
        File fileTemp = new File(dirTemp);
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        } else {
            // File.delete removes only an empty directory; if files remain, the folder is kept and
            // unzip overwrites those with matching names.
            fileTemp.delete();
            fileTemp.mkdirs();
        }
        ZipUtils.unzip(zipPath, dirTemp);

        return dirTemp;
    }

}
