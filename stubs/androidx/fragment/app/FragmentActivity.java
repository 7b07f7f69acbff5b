/*
 * Stand-in for androidx.fragment.app.FragmentActivity (androidx is not served here): an Activity
 * that the app's screens extend; the fragment machinery is not used by this code.
 */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
