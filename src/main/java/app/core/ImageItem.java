/*
 * Plain record of one scanned image: the file path, the image's own id, the album id of its folder
 * and its modification time.
 */
package app.core;

/**
 * One image found by the picker's MediaStore scan; albumId is the id of the AlbumItem of its folder.
 */
public class ImageItem {
    public int albumId;
    public String path;
    public int id;
    public long dateModified;

    public ImageItem(int albumId, String path, int id, long dateModified) {
        this.albumId = albumId;
        this.path = path;
        this.id = id;
        this.dateModified = dateModified;
    }
}
