/*
 * Builds the navigation action from the camera screen to the video viewer. It carries the video
 * URI under the "videoUri" key.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.R

/**
 * Generates navigation directions from the camera fragment.
 * Leads to the video viewer fragment.
 */
class CameraFragmentDirections private constructor() {
  private data class ActionCameraFragmentToVideoViewerFragment(
    val videoUri: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_camera_fragment_to_videoViewerFragment

    /**
     * A new Bundle is built on each access. The key must match the one the viewer reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoUri", this.videoUri)
        return result
      }
  }

  companion object {
    fun actionCameraFragmentToVideoViewerFragment(videoUri: String): NavDirections =
        ActionCameraFragmentToVideoViewerFragment(videoUri)
  }
}
