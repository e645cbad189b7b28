/*
 * Row of fixed system font families, each name drawn in its own font. One Typeface per family is
 * built in the constructor and kept in typefaces, parallel to FAMILIES, so binding and taps reuse
 * them. A tap stores the row's typeface on PhotoEdit and applies it to PhotoEdit's selected text
 * view. This needs the listener to be a TextEditFragment whose editorListener is a PhotoEdit.
 */
package app.creation.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.transition.fragments.editor.TextEditFragment;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

/**
 * Row of the device's built-in font families; a tap puts the font on the text PhotoEdit has
 * selected and keeps it as selectedTypeface.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public static final String[] FAMILIES = {"sans-serif", "serif", "monospace", "sans-serif-condensed",
            "sans-serif-light", "sans-serif-medium", "cursive", "casual", "sans-serif-smallcaps"};
    public final Context context;
    public final FontSelectionListener listener;
    /**
     * Same order and length as FAMILIES; entry i is FAMILIES[i] in normal style.
     */
    public final Typeface[] typefaces = new Typeface[FAMILIES.length];

    public interface FontSelectionListener {
    }

    public FontAdapter(Context context, FontSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        for (int i = 0; i < FAMILIES.length; i++) {
            this.typefaces[i] = Typeface.create(FAMILIES[i], Typeface.NORMAL);
        }
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        holder.fontText.setText(FAMILIES[position]);
        holder.fontText.setTypeface(this.typefaces[position]);
    }

    @Override
    public int getItemCount() {
        return FAMILIES.length;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.fontText = itemView.findViewById(R.id.txtFont);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reaches PhotoEdit through the listener; any other listener type throws
                    // ClassCastException here.
                    PhotoEdit edit = (PhotoEdit) ((TextEditFragment) FontAdapter.this.listener).editorListener;
                    // Kept on PhotoEdit as well as set on the view, so later text can reuse the
                    // choice.
                    edit.selectedTypeface = FontAdapter.this.typefaces[getAdapterPosition()];
                    edit.selectedTextView.setTypeface(edit.selectedTypeface);
                }
            });
        }
    }
}
