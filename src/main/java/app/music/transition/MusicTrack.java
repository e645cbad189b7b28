package app.music.transition;

/**
 * Plain holder of track metadata as strings; every field may be null.
 */
public class MusicTrack {
    public String title = null;
    public String artist = null;
    public String album = null;
    public String duration = null;
    public String path = null;

    /**
     * The composer argument is accepted but not stored.
     */
    public MusicTrack(String title, String composer, String artist, String album, String duration, String path) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.path = path;
    }
}
