/*
 * Base activity whose attachBaseContext passes the given context straight to AppCompatActivity, so
 * subclasses get the default behaviour.
 */
package app.ads;

import android.content.Context;

public class BaseAppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
}
