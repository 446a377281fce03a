/*
 * A plain holder that AlbumPresenter reads to show the name and count, and whose selected flag it
 * toggles on each tap.
 */
package app.core;

/**
 * One folder of images in the picker's album strip. path is null for the "All pictures" album.
 * The scan creates an album with its first image and counts each further one, so count starts at 1.
 */
public class AlbumItem {
    public int id;
    public String name;
    public String path;
    public String coverPath;
    public int coverId;
    public long coverDate;
    public int count = 1;
    /**
     * Unlike the public fields, this flag is reached through accessors. AlbumPresenter clears it
     * on every album before setting it on the tapped one.
     */
    private boolean selected;

    public AlbumItem(int id, String name, String path, String coverPath, int coverId, long coverDate,
            boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.coverPath = coverPath;
        this.coverId = coverId;
        this.coverDate = coverDate;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
