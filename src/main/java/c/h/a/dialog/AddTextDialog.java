/*
 * Dialog for editing a piece of text. It opens with text passed in its arguments, lets the user
 * clear the field, and on done writes the text into the photo editor's selected text view and
 * closes.
 */
package c.h.a.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

public class AddTextDialog extends DialogFragment implements View.OnClickListener {

    public EditText editText;
    /**
     * Set by whoever shows the dialog. The done branch casts it to PhotoEdit, so it must be that
     * activity and non-null before tv_done is tapped.
     */
    public AddTextCallback callback;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clear only empties the field; nothing is written back until done.
        if (id == R.id.tv_clear) {
            editText.setText("");
        } else if (id == R.id.tv_done) {
            AddTextCallback addTextCallback = callback;
            String text = editText.getText().toString();
            ((PhotoEdit) addTextCallback).selectedTextView.setText(text);
            dismiss();

        }
    }

    public interface AddTextCallback {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_addtext, container, false);
        editText = view.findViewById(R.id.dialog_add_edittext);
        view.findViewById(R.id.tv_clear).setOnClickListener(this);
        view.findViewById(R.id.tv_done).setOnClickListener(this);
        // Arguments must be set before the dialog is shown. A missing "editext" key gives null,
        // which leaves the field empty.
        editText.setText(getArguments().getString("editext"));
        return view;
    }
}
