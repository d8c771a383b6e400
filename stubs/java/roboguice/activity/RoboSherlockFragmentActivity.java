/*
 * Stand-in: the older app imports RoboSherlockFragmentActivity from roboguice.activity, a package no
 * served library has. It hands on to the served roboguice-sherlock class of the same name.
 */
package roboguice.activity;

public class RoboSherlockFragmentActivity extends com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity {
}
