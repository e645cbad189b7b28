/*
 * Mutable holder for one catalogue entry; HomeCallback builds it with the JSON title as fileName,
 * url as downloadUrl and name as displayName.
 */
package app.music.transition;

public class MusicTrack {
    public String fileName = null;
    public String downloadUrl = null;
    public String category = null;
    public String categoryId = null;
    public String displayName = null;

    public MusicTrack(String fileName, String composer, String downloadUrl, String category, String categoryId,
                      String displayName) {
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.category = category;
        this.categoryId = categoryId;
        this.displayName = displayName;
    }
}
