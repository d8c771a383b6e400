/*
 * Stand-in: the older app imports RoboSherlockActivity from roboguice.activity, a package no served
 * library has. It hands on to the served roboguice-sherlock class of the same name.
 */
package roboguice.activity;

public class RoboSherlockActivity extends com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity {
}
