/*
 * Drives the editor's sticker tab in one ordered test. A tap places a centred sticker on the
 * photo, and undo and redo detach and reattach that same view object while the added-view count
 * follows. Repeated taps then reach the six-view limit, and the refused tap raises a toast.
 */
package app.music.transition.fragments.sticker;

import static com.rentanix.videomakerwithlyrics.activities.PhotoEditTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

@RunWith(RobolectricTestRunner.class)
public class StickerFragmentTest {

    @Test
    public void tapPlacesStickerWithLimitAndUndoRedo() throws Exception {
        PhotoEdit edit = start();
        View stickers = tab(edit, 3).findViewById(R.id.recyclerSticker);
        clickItem(stickers, 2);
        View sticker = lastAdded(edit);
        assertCentred(sticker);
        ImageView image = sticker.findViewById(R.id.imgPhotoEditorImage);
        // getCreatedFromResId tells which drawable the image was built from; the tap on list
        // position 2 must give sticker_3.
        assertEquals(R.drawable.sticker_3, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertSame(edit.photoEditorView, sticker.getParent());
        assertEquals(1, edit.addedViewCount);

        edit.findViewById(R.id.btnUndo).performClick();
        assertNull(sticker.getParent());
        assertEquals(0, edit.addedViewCount);
        edit.findViewById(R.id.btnRedo).performClick();
        assertSame(edit.photoEditorView, sticker.getParent());
        assertEquals(1, edit.addedViewCount);

        // The count is 1 after redo, so the first five of these taps bring it to six and the sixth
        // is refused with the toast.
        for (int i = 0; i < 6; i++) {
            clickItem(stickers, 0);
        }
        assertEquals(6, edit.addedViewCount);
        assertEquals(edit.getString(R.string.max_sticker), ShadowToast.getTextOfLatestToast());
    }
}
