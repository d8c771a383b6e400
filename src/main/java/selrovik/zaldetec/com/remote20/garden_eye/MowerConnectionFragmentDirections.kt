/*
 * Builds the navigation request from the connection screen to the camera screen. The companion
 * factory wraps four values in a private data class. Its arguments getter packs them into a new
 * Bundle under fixed keys each time it is read.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.R

class MowerConnectionFragmentDirections private constructor() {
  private data class ActionMowerConnectionToCamera(
    val cameraId: String,
    val width: Int,
    val height: Int,
    val fps: Int
  ) : NavDirections {
    override val actionId = R.id.action_mower_connection_to_camera

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("camera_id", this.cameraId)
      result.putInt("width", this.width)
      result.putInt("height", this.height)
      result.putInt("fps", this.fps)
      return result
    }
  }

  companion object {
    fun actionMowerConnectionToCamera(
      cameraId: String,
      width: Int,
      height: Int,
      fps: Int
    ): NavDirections = ActionMowerConnectionToCamera(cameraId, width, height, fps)
  }
}
