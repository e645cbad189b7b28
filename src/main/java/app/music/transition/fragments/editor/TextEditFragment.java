/*
 * Supplies the text-styling controls for the photo editor: alignment buttons, a horizontal font
 * list, bold, italic and all-caps toggles, and a color picker. Every action is forwarded to the
 * PhotoEdit reached by casting editorListener, either as an alignment code, a style code, or a
 * color set directly on its selectedTextView. Each tap on the color button builds a
 * ColorPickerDialogBuilder by hand. It configures the wheel, the optional lightness and alpha
 * sliders, the hex field and the preview swatches, and only then creates and shows the dialog.
 */
package app.music.transition.fragments.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.ColorPreviewClickListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import app.creation.ui.FontAdapter;
import app.music.transition.callbacks.EditorCallback;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;
import com.rentanix.videomakerwithlyrics.view.MovieRoundFrameLayout;
import com.rentanix.videomakerwithlyrics.view.ToggleImageButton;

public class TextEditFragment extends Fragment implements View.OnClickListener, FontAdapter.FontSelectionListener {
    /**
     * Every use casts it to PhotoEdit, so the object assigned here must be a PhotoEdit.
     */
    public EditorCallback editorListener;
    /**
     * Receives this fragment as its FontSelectionListener.
     */
    public FontAdapter fontAdapter;
    public RecyclerView fontList;
    public ImageView leftAlignButton;
    public ImageView centerAlignButton;
    public ImageView rightAlignButton;
    public ToggleImageButton boldButton;
    public MovieRoundFrameLayout colorPickerButton;
    public ToggleImageButton italicButton;
    public ToggleImageButton allCapsButton;

    /**
     * Maps each alignment button to a code for applyTextAlignment: 1 left, 2 center, 3 right.
     * Clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_align_center:
                ((PhotoEdit) this.editorListener).applyTextAlignment(2);
                return;
            case R.id.btn_align_left:
                ((PhotoEdit) this.editorListener).applyTextAlignment(1);
                return;
            case R.id.btn_align_right:
                ((PhotoEdit) this.editorListener).applyTextAlignment(3);
                return;
            default:
                return;
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_image_text_movie, container, false);
        leftAlignButton = rootView.findViewById(R.id.btn_align_left);
        centerAlignButton = rootView.findViewById(R.id.btn_align_center);
        rightAlignButton = rootView.findViewById(R.id.btn_align_right);

        fontList = rootView.findViewById(R.id.recyclerFont);
        // A fixed size lets RecyclerView skip re-measuring the list itself when its items change.
        fontList.setHasFixedSize(true);
        fontList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        fontAdapter = new FontAdapter(getActivity(), this);
        fontList.setAdapter(fontAdapter);
        leftAlignButton.setOnClickListener(this);
        rightAlignButton.setOnClickListener(this);
        centerAlignButton.setOnClickListener(this);

        boldButton = rootView.findViewById(R.id.btn_bold);
        italicButton = rootView.findViewById(R.id.btn_italic);
        allCapsButton = rootView.findViewById(R.id.btn_all_caps);
        colorPickerButton = rootView.findViewById(R.id.btn_picker_color_text);
        // A fresh builder, set of views and dialog are made on every tap, so nothing set here
        // carries over between openings.
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds and shows the text color picker dialog
                ColorPickerDialogBuilder colorPicker =
                        new ColorPickerDialogBuilder(TextEditFragment.this.getActivity());
                colorPicker.builder.P.mTitle = "Select color";
                colorPicker.colorPickerView.setRenderer(
                        ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER));
                colorPicker.colorPickerView.setDensity(12);
                // Runs only through the positive button below. It writes the chosen color to
                // selectedTextView, which must therefore be set by the time OK is pressed.
                ColorPickerClickListener clickListener = new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int color, Integer[] colors) {
                        ((PhotoEdit) TextEditFragment.this.editorListener).selectedTextView.setTextColor(color);
                    }
                };
                colorPicker.builder.P.mPositiveButtonText = "OK";
                // OK puts the chosen color on the selected text.
                colorPicker.builder.P.mPositiveButtonListener =
                        new PositiveButtonClickListener(colorPicker, clickListener);
                colorPicker.builder.P.mNegativeButtonText = "Cancel";
                // The listener is empty, so Cancel just closes the dialog and leaves the text
                // color unchanged.
                colorPicker.builder.P.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                };
                // The builder's context, the activity passed above, is used for every view
                // inflated below.
                Context context = colorPicker.builder.P.mContext;
                Integer[] colors = colorPicker.initialColors;
                // Index of the starting color within colors; the null check below falls back to white
                // when that entry is empty.
                int initialIndex = colorPicker.getStartOffset(colors);
                // Both the array and the start index go into the picker view before setColor,
                // which shows colors[initialIndex].
                colorPicker.colorPickerView.initialColors = colors;
                colorPicker.colorPickerView.colorSelection = initialIndex;
                Integer initialColor = colors[initialIndex];
                colorPicker.colorPickerView.setColor(initialColor == null ? Color.WHITE : initialColor, true);
                colorPicker.colorPickerView.setShowBorder(colorPicker.isBorderEnabled);
                // Each optional part is added to pickerContainer in turn after the wheel, in this
                // order: lightness slider, alpha slider, hex field, preview row. The sliders and
                // the hex field each start from getStartColor.
                if (colorPicker.isLightnessSliderEnabled) {
                    // Full width, with the height taken from default_slider_height converted to
                    // pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                    colorPicker.lightnessSlider = new LightnessSlider(context);
                    colorPicker.lightnessSlider.setLayoutParams(layoutParams);
                    colorPicker.pickerContainer.addView(colorPicker.lightnessSlider);
                    colorPicker.colorPickerView.setLightnessSlider(colorPicker.lightnessSlider);
                    colorPicker.lightnessSlider.setColor(colorPicker.getStartColor(colorPicker.initialColors));
                    colorPicker.lightnessSlider.setShowBorder(colorPicker.isBorderEnabled);
                }
                if (colorPicker.isAlphaSliderEnabled) {
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                    colorPicker.alphaSlider = new AlphaSlider(context);
                    colorPicker.alphaSlider.setLayoutParams(layoutParams2);
                    colorPicker.pickerContainer.addView(colorPicker.alphaSlider);
                    colorPicker.colorPickerView.setAlphaSlider(colorPicker.alphaSlider);
                    colorPicker.alphaSlider.setColor(colorPicker.getStartColor(colorPicker.initialColors));
                    colorPicker.alphaSlider.setShowBorder(colorPicker.isBorderEnabled);
                }
                if (colorPicker.isColorEditEnabled) {
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    colorPicker.colorEdit = (EditText) View.inflate(context, R.layout.color_edit, null);
                    colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    colorPicker.colorEdit.setSingleLine();
                    colorPicker.colorEdit.setVisibility(View.GONE);
                    // Leaves room for '#' plus two hex digits per channel: "#AARRGGBB" with alpha
                    // is 9 characters, and "#RRGGBB" without it is 7.
                    int maxLength = colorPicker.isAlphaSliderEnabled ? 9 : 7;
                    colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    colorPicker.pickerContainer.addView(colorPicker.colorEdit, layoutParams3);
                    // Starts with the hex of the start color, including alpha digits only when the
                    // alpha slider is on, which matches the length limit above.
                    colorPicker.colorEdit.setText(Utils.getHexString(
                            colorPicker.getStartColor(colorPicker.initialColors), colorPicker.isAlphaSliderEnabled));
                    colorPicker.colorPickerView.setColorEdit(colorPicker.colorEdit);
                }
                if (colorPicker.isPreviewEnabled) {
                    // The preview row is inflated hidden and filled with one color_selector swatch
                    // per leading non-null color.
                    colorPicker.colorPreview = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
                    colorPicker.colorPreview.setVisibility(View.GONE);
                    colorPicker.pickerContainer.addView(colorPicker.colorPreview);
                    if (colorPicker.initialColors.length != 0) {
                        int i = 0;
                        while (true) {
                            // The preview row stops at the first null entry or at the limit pickerCount,
                            // whichever comes first, so a partly filled color array shows only its
                            // leading colors.
                            if (i >= colorPicker.initialColors.length || i >= colorPicker.pickerCount
                                    || colorPicker.initialColors[i] == null) {
                                break;
                            }
                            // For example, initialColors {red, blue, null, green} with pickerCount
                            // 5 stops at index 2, giving two swatches, and green is not shown.
                            LinearLayout swatch = (LinearLayout) View.inflate(context, R.layout.color_selector, null);
                            ((ImageView) swatch.findViewById(R.id.image_preview))
                                    .setImageDrawable(new ColorDrawable(colorPicker.initialColors[i]));
                            colorPicker.colorPreview.addView(swatch);
                            i++;
                        }
                    } else {
                        ((ImageView) View.inflate(context, R.layout.color_selector, null))
                                .setImageDrawable(new ColorDrawable(Color.WHITE));
                    }
                    colorPicker.colorPreview.setVisibility(View.VISIBLE);
                    // Picks which swatch to mark as selected, defaulting to the first when null.
                    Integer selectedIndex = colorPicker.getStartOffset(colorPicker.initialColors);
                    if (colorPicker.colorPreview != null) {
                        colorPicker.colorPickerView.colorPreview = colorPicker.colorPreview;
                        if (selectedIndex == null) {
                            selectedIndex = 0;
                        }
                        int childCount = colorPicker.colorPreview.getChildCount();
                        // Swatches are wired only when the row has children and is visible; it was
                        // made visible just above.
                        if (!(childCount == 0 || colorPicker.colorPreview.getVisibility() != View.VISIBLE)) {
                            for (int i = 0; i < childCount; i++) {
                                View childAt = colorPicker.colorPreview.getChildAt(i);
                                if (childAt instanceof LinearLayout) {
                                    LinearLayout swatch = (LinearLayout) childAt;
                                    // The swatch at the start offset gets a white background as
                                    // its selection mark; with offset 1, the second swatch is
                                    // marked.
                                    if (i == selectedIndex) {
                                        swatch.setBackgroundColor(Color.WHITE);
                                    }
                                    ImageView imageView = (ImageView) swatch.findViewById(R.id.image_preview);
                                    imageView.setClickable(true);
                                    // The tag carries the swatch's index for
                                    // ColorPreviewClickListener, which shares the picker view. The
                                    // index matches initialColors because swatches were added in
                                    // array order.
                                    imageView.setTag(i);
                                    imageView.setOnClickListener(new ColorPreviewClickListener(colorPicker.colorPickerView));
                                }
                            }
                        }
                    }
                }
                // Builds the dialog from everything set on builder.P above, so any change to the
                // title, buttons or listeners must come before this line.
                colorPicker.builder.create().show();
            }
        });
        // Style codes sent to applyTextStyle: 1 for bold and italic, 2 for bold only, 3 for italic
        // only, 4 for neither. Each toggle's listener reads the other toggle, so the code reflects
        // both. For example, with italic on, checking bold sends 1 and unchecking it sends 3.
        boldButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (TextEditFragment.this.italicButton.isChecked()) {
                        ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(1);
                    } else {
                        ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(2);
                    }
                } else if (TextEditFragment.this.italicButton.isChecked()) {
                    ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(3);
                } else {
                    ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(4);
                }
            }
        });
        // Mirrors the bold listener with the roles swapped: with bold on, checking italic sends 1
        // and unchecking it sends 2.
        italicButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (TextEditFragment.this.boldButton.isChecked()) {
                        ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(1);
                    } else if (!TextEditFragment.this.boldButton.isChecked()) {
                        ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(3);
                    }
                } else if (TextEditFragment.this.boldButton.isChecked()) {
                    ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(2);
                } else if (!TextEditFragment.this.boldButton.isChecked()) {
                    ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(4);
                }
            }
        });
        // All caps uses its own pair of codes, 5 for on and 6 for off, independent of the bold and
        // italic state.
        allCapsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(5);
                } else {
                    ((PhotoEdit) TextEditFragment.this.editorListener).applyTextStyle(6);
                }
            }
        });
        return rootView;
    }


}
