/*
 * Launches L200MenuActivity for the current robot and waits for its result, using the fragment's
 * context and its navigation arguments.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.content.Intent

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.L200MenuActivity

internal class StartMenuActivityAction(private val fragment: RobotPagerFragment) : () -> Unit {
    override fun invoke() {
        Intent(fragment.requireContext(), L200MenuActivity::class.java).apply {
            // The extra key is a bare string, so any reader of the robot id must use exactly
            // "_RobotIdKey_".
            putExtra("_RobotIdKey_", fragment.args.robotId)
            // The result comes back to the fragment's onActivityResult tagged with
            // LxxMenuActivity.MENU_RC, even though the class launched is L200MenuActivity.
            fragment.startActivityForResult(this, LxxMenuActivity.MENU_RC)
        }
    }
}
