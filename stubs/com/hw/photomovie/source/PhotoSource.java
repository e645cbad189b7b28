/* Stand-in for PhotoMovie's PhotoSource: the ordered photos a movie is made of. */
package com.hw.photomovie.source;

import java.util.ArrayList;
import java.util.List;

public class PhotoSource {
    public final List<FilePhoto> photos;

    public PhotoSource(List<FilePhoto> photos) {
        this.photos = new ArrayList<>(photos);
    }
}
