/*
 * Drives the photo editor's emoji tab through Robolectric in a single ordered test. It checks the
 * emoji grid, then the view a tap places on the photo and the timed hiding of that view's close
 * button and border. It then removes the view with its close button and checks the cap on placed
 * views. Each later count depends on the views that earlier steps added or removed, so the steps
 * cannot be reordered.
 */
package app.music.transition.fragments.editor;

import static com.rentanix.videomakerwithlyrics.activities.PhotoEditTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

@RunWith(RobolectricTestRunner.class)
public class EmojiFragmentTest {

    @Test
    public void tapPlacesEmojiWithControlsUpToSixViews() throws Exception {
        PhotoEdit edit = start();
        // The editor opens with tab position 1 selected, before any other tab is asked for.
        assertEquals(1, edit.tabLayout.getSelectedTabPosition());
        RecyclerView emojiList = tab(edit, 2).findViewById(R.id.recyclerEmoji);
        // The grid has seven columns and exactly one cell for each entry of the emoji string
        // array.
        assertEquals(7, ((GridLayoutManager) emojiList.getLayoutManager()).getSpanCount());
        assertEquals(edit.getResources().getStringArray(R.array.photo_editor_emoji).length,
                emojiList.getAdapter().getItemCount());
        TextView cell = emojiList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtEmoji);
        assertEquals("\uD83D\uDE00", cell.getText().toString());

        clickItem(emojiList, 0);
        View emoji = lastAdded(edit);
        assertCentred(emoji);
        assertEquals("\uD83D\uDE00", ((TextView) emoji.findViewById(R.id.tvPhotoEditorText)).getText().toString());
        assertSame(edit.photoEditorView, emoji.getParent());
        View close = emoji.findViewById(R.id.imgPhotoEditorClose);
        View border = emoji.findViewById(R.id.frmBorder);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNotNull(border.getBackground());
        // Close button and border are asserted shown first, then 2.5 seconds of main-looper time
        // must hide the button and clear the border background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, close.getVisibility());
        assertNull(border.getBackground());

        // performClick runs the listener even though the button is GONE, and it detaches the emoji
        // so the added-view count is back to zero.
        close.performClick();
        assertNull(emoji.getParent());
        assertEquals(0, edit.addedViewCount);

        // Seven taps starting from zero: six views are added and the seventh is refused with the
        // max-sticker toast, so at most six views can be placed.
        for (int i = 0; i < 7; i++) {
            clickItem(emojiList, 1);
        }
        assertEquals(6, edit.addedViewCount);
        assertEquals(edit.getString(R.string.max_sticker), ShadowToast.getTextOfLatestToast());
    }
}
