/*
 * Builds the navigation directions for the two exits from the user-choice screen. The connection
 * route carries no arguments, so it uses ActionOnlyNavDirections. The video-list route wraps an
 * optional filename in a private data class that exposes it as a Bundle. The constructor is
 * private, so callers reach these routes only through the companion factories.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.R

class UserActionSelectionFragmentDirections private constructor() {
    /**
     * Being a data class, two instances compare equal when their filenameSelection values match.
     */
    private data class ActionUserChoiceFragmentToVideoListFragment(
        val filenameSelection: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_userChoiceFragment_to_videoListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is written even when filenameSelection is null, so the receiving side
                // sees the key present with a null value.
                result.putString("filenameSelection", this.filenameSelection)
                return result
            }
    }

    companion object {
        fun actionUserChoiceFragmentToConnectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userChoiceFragment_to_connection_fragment)

        fun actionUserChoiceFragmentToVideoListFragment(filenameSelection: String?):
                NavDirections = ActionUserChoiceFragmentToVideoListFragment(filenameSelection)
    }
}
