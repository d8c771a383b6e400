/*
 * Builds navigation actions away from the saving sheet. The video list action packs a nullable
 * file name into its argument Bundle, while the user choice action carries only an action id. The
 * private constructor leaves the companion factories as the only entry points.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.R

class VideoSavingDialogSheetDirections private constructor() {
  private data class ActionVideoSavingDialogToVideoListFragment(
    val filenameSelection: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_videoSavingDialog_to_videoListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads this string key by name, and a null file name is stored as a null
        // entry.
        result.putString("filenameSelection", this.filenameSelection)
        return result
      }
  }

  companion object {
    fun actionVideoSavingDialogToVideoListFragment(filenameSelection: String?): NavDirections =
        ActionVideoSavingDialogToVideoListFragment(filenameSelection)

    fun actionVideoSavingDialogToUserChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoSavingDialog_to_userChoiceFragment)
  }
}
