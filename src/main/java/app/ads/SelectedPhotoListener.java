/*
 * Wraps a SelectedPhoto activity as an EditorHost, keeping only that reference and declaring no
 * methods.
 */
package app.ads;

import com.rentanix.videomakerwithlyrics.activities.SelectedPhoto;

import app.music.transition.fragments.editor.EmojiFragment.EditorHost;

public class SelectedPhotoListener implements EditorHost {
	public final SelectedPhoto activity;

	public SelectedPhotoListener(SelectedPhoto activity) {
		this.activity = activity;
	}
}
