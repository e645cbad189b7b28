/* Stand-in for PhotoMovie's GLMovieRenderer; the copy constructor carries the filter over to a recording renderer. */
package com.hw.photomovie.render;

public class GLMovieRenderer extends MovieRenderer {

    public GLMovieRenderer() {
    }

    public GLMovieRenderer(GLMovieRenderer source) {
        this.filter = source.filter;
    }
}
