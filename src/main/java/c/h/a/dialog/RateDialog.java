/*
 * Rating prompt with five tappable stars. A star tap sets rating and redraws the stars and the
 * submit label, and submit then branches on that value. Four or five stars open the app's store
 * page and record in RatingPrefs that the user rated. One to three stars open an email chooser for
 * feedback, and zero stars shakes the rating bar. Later closes the dialog, or, when fromHome is
 * set, leaves the activity instead.
 */
package c.h.a.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

import app.music.transition.model.RatingPrefs;
import app.util.text.builder.StringBuilders;

public class RateDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * Set from isOpenedFirst; decides whether later closes only the dialog or the whole activity.
     */
    public boolean fromHome;
    public TextView laterView, submitView;
    public ViewGroup ratingBar;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public ImageView[] stars;
    /**
     * Number of filled stars, from 0 to 5. It stays 0 until a star is tapped, and submit treats 0
     * as no choice.
     */
    public int rating;

    public RateDialog(Activity activity, boolean isOpenedFirst) {
        super(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
        stars = new ImageView[5];
        rating = 0;
        this.activity = activity;
        this.fromHome = isOpenedFirst;
        setContentView(R.layout.dialog_smart_rate);
        submitView = findViewById(R.id.tv_submit);
        laterView = findViewById(R.id.tv_later);
        ratingBar = findViewById(R.id.scaleRatingBar);
        submitView.setOnClickListener(this);
        laterView.setOnClickListener(this);
        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        // Index i holds the star for rating i + 1, the order updateStars relies on when filling by
        // index.
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;
    }

    public final void updateStars() {
        // Stars with an index below rating are filled: rating 3 fills stars[0] to stars[2] and
        // blurs stars[3] and stars[4].
        for (int i = 0; i < stars.length; i++) {
            if (i < rating)
                stars[i].setImageResource(R.drawable.ic_star);
            else
                stars[i].setImageResource(R.drawable.ic_star_blur);
        }
        // The label follows the same threshold as the submit branch: below 4 it offers feedback,
        // and from 4 up it offers a store rating.
        if (rating < 4)
            submitView.setText(R.string.rating_dialog_feedback_title);
        else
            submitView.setText(R.string.rating_dialog_submit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.star_1:
                rating = 1;
                updateStars();
                return;
            case R.id.star_2:
                rating = 2;
                updateStars();
                return;
            case R.id.star_3:
                rating = 3;
                updateStars();
                return;
            case R.id.star_4:
                rating = 4;
                updateStars();
                return;
            case R.id.star_5:
                rating = 5;
                updateStars();
                return;
            case R.id.tv_later:
                // From the home flow, later leaves the screen instead of returning to it. A
                // HomeActivity host starts a fresh HomeActivity before finishing, and any other
                // host only finishes.
                if (fromHome) {
                    if (activity instanceof HomeActivity) {
                        // Restart the home screen
                        HomeActivity home = (HomeActivity) activity;
                        home.startActivity(new Intent(home, HomeActivity.class));
                        home.finish();
                    } else activity.finish();
                } else dismiss();
                return;
            case R.id.tv_submit:
                if (rating >= 4) {
                    // The package name is appended to the store's details address, so the page
                    // shown is this app's own listing.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(StringBuilders.startWith("https://play.google.com/store/apps/details?id=").append(activity.getPackageName())
                                    .toString())));
                    // RatingPrefs is created on first use and kept in its static instance field
                    // for later calls.
                    if (RatingPrefs.instance == null) {
                        RatingPrefs.instance = new RatingPrefs(activity);
                    }
                    RatingPrefs prefs = RatingPrefs.instance;
                    // commit() writes synchronously, so the rated flag is stored before this click
                    // returns.
                    prefs.editor.putBoolean("rated", true);
                    prefs.editor.commit();
                    return;
                } else if (rating > 0) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name));
                    this.activity.startActivity(Intent.createChooser(intent, "Send Email"));
                    return;
                } else {
                    // With rating 0, submit does nothing except shake the stars as a hint to pick
                    // one first.
                    ratingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                    return;
                }
            default:
                return;
        }
    }
}
