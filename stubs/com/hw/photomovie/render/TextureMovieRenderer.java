/* Stand-in for PhotoMovie's GLTextureMovieRender: shows the current photo in the GLTextureView stand-in, with the
   filter as a colour filter and the segment's transition played over its first fifth. */
package com.hw.photomovie.render;

import com.hw.photomovie.render.GLTextureView;

import com.hw.photomovie.segment.MovieSegment;

/**
 * Each draw resets the view's transforms, then applies in = min(1, progress × 5): at progress 0.1
 * a SCALE segment shows at 0.75 scale, and a segment starting at 0 enters fully.
 */
public class TextureMovieRenderer extends GLMovieRenderer {
    public final GLTextureView view;
    public MovieSegment shown;

    public TextureMovieRenderer(GLTextureView view) {
        this.view = view;
    }

    @Override
    public void setMovieFilter(FilterType filter) {
        super.setMovieFilter(filter);
        view.setColorFilter(filter.colorFilter());
    }

    @Override
    protected void draw(MovieSegment segment, float progress) {
        if (segment != shown && segment.load()) {
            view.setImageBitmap(segment.bitmap);
            view.setColorFilter(filter.colorFilter());
            shown = segment;
        }
        float in = segment.start == 0 ? 1f : Math.min(1f, progress * 5f);
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotationY(0f);
        switch (segment.transition) {
            case GRADIENT:
            case THAW:
                view.setAlpha(in);
                break;
            case SCALE:
            case SCALE_TRANS:
                view.setScaleX(0.5f + in / 2);
                view.setScaleY(0.5f + in / 2);
                break;
            case HORIZONTAL_TRANS:
                view.setTranslationX((1f - in) * view.getWidth());
                break;
            case VERTICAL_TRANS:
                view.setTranslationY((1f - in) * view.getHeight());
                break;
            case WINDOW:
                view.setRotationY((1f - in) * 90f);
                break;
            default:
                break;
        }
    }
}
