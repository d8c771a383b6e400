/*
 * Plays a looping video over each augmented image that ARCore recognizes, drawing the video onto a
 * model attached to an anchor at the image's centre. After the host calls start(), the scene's
 * update listener runs onUpdate each frame. onUpdate dismisses the current video and plays a new
 * one when a new image becomes tracked, and it pauses or resumes the video as the active image's
 * tracking method changes. The MediaPlayer, ExternalTexture, model and anchor node are created
 * once and reused for every image. The player is reset between videos and released on destroy.
 */
package selrovik.zaldetec.com.remote20.ar

import android.animation.ValueAnimator
import android.graphics.RectF
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.graphics.rotationMatrix

import com.google.ar.core.AugmentedImage
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.rendering.ExternalTexture
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.ArFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ArVideoFragment: ArFragment() {
    /**
     * Gets the ArViewModel from the parent fragment, so the two share it; requireParentFragment
     * throws if this fragment has no parent fragment.
     */
    private val viewModel: ArViewModel by lazy {
        requireParentFragment().getViewModel<ArViewModel>()
    }

    // ArScene variables
    private lateinit var externalTexture: ExternalTexture
    private lateinit var videoRenderable: ModelRenderable
    private lateinit var videoAnchorNode: VideoAnchorNode
    /**
     * Created in onCreate and reused for every video; dismissArVideo resets it so a new data
     * source can be set.
     */
    private lateinit var mediaPlayer: MediaPlayer

    private var mPlaying: Boolean = false
    /**
     * The image whose video is bound to the anchor node, or null after a dismiss.
     */
    private var activeAugmentedImage: AugmentedImage? = null
    /**
     * Where playback paused when full tracking was lost; 0 means there is nothing to resume.
     */
    private var currentPlaybackPosition: Int = 0

    companion object {
        private const val TAG = "ArVideoFragment"

        /**
         * Prints to standard output with the tag prefix instead of going through Log.
         */
        fun LOG(message: String) {
            println("${TAG} - $message")
        }
    }

    /** Lifecycle */
    //region
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaPlayer = MediaPlayer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragView = super.onCreateView(inflater, container, savedInstanceState)

        // disabled the standard plane detection
        planeDiscoveryController.hide()
        // Playback is anchored to augmented images rather than planes, so plane hints and plane
        // rendering are switched off.
        planeDiscoveryController.setInstructionView(null)

        arSceneView.planeRenderer.isEnabled = false
        arSceneView.isLightEstimationEnabled = false

        return fragView
    }

    override fun getSessionConfiguration(session: Session): Config {
        val config = super.getSessionConfiguration(session)

        config.lightEstimationMode = Config.LightEstimationMode.DISABLED
        config.focusMode = Config.FocusMode.AUTO
        // With LATEST_CAMERA_IMAGE, the session's update does not block waiting for a new camera
        // frame.
        config.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE

        // Passes this same config object to the view model before it is returned to ArFragment.
        viewModel.start(config, session)

        return config
    }
    //endregion

    /** Setup functions */
    //region
    private fun createArScene() {
        // create
        externalTexture = ExternalTexture()
        // The player decodes into the texture's surface, which the model's material samples as
        // "videoTexture".
        mediaPlayer.setSurface(externalTexture.surface)

        // create model
        ModelRenderable.builder()
            .setSource(requireContext(), R.raw.augmented_video_model)
            .build()
            .thenAccept { renderable ->
                videoRenderable = renderable

                renderable.isShadowCaster = false
                renderable.isShadowReceiver = false

                // This runs asynchronously, so videoRenderable stays unset until the model has
                // loaded.
                renderable.material.setExternalTexture("videoTexture", externalTexture)
            }
            .exceptionally {
                Log.e(TAG, "Could not create ModelRenderable", it)
                null
            }

        // anchor node
        videoAnchorNode = VideoAnchorNode().apply {
            // The node stays in the scene for the fragment's life; only its anchor and renderable
            // are swapped per image.
            setParent(arSceneView.scene)
        }
    }
    //endregion

    // Setup
    //region
    fun start() {
        // Order matters: the scene objects must exist before subscribe lets onUpdate use them.
        initializeSession()
        createArScene()
        subscribe()
    }

    private fun subscribe() {
        arSceneView.scene.addOnUpdateListener(::onUpdate)
    }
    //endregion

    /** Rendering functions */
    //region
    fun onUpdate(frameTime: FrameTime) {
        val frame = arSceneView.arFrame
        println("AR FRAG-> $frame -> Tracking:  ${frame?.camera?.trackingState}")
        // Frames where the camera itself is not tracking are skipped entirely.
        if (frame == null || frame.camera.trackingState != TrackingState.TRACKING) return

        // Only images whose state changed this frame are returned, so an image that is steadily
        // tracked does not trigger anything again.
        for (augmentedImage in frame.getUpdatedTrackables(AugmentedImage::class.java)) {
            // state
            LOG("Tracking -> ${augmentedImage.toString()} - ${ augmentedImage?.trackingState} - ${ augmentedImage?.trackingMethod}")

            // START playing image
            // 1. When first detected
            // 2. When actively playing image stops because of t or l tracking method
            if (
                activeAugmentedImage != augmentedImage &&
                augmentedImage.trackingState == TrackingState.TRACKING &&
                (
                    augmentedImage.trackingMethod != AugmentedImage.TrackingMethod.LAST_KNOWN_POSE ||
                    augmentedImage.trackingMethod == AugmentedImage.TrackingMethod.NOT_TRACKING
                )) {
                // Playback is started only for an image that is not already active, is TRACKING
                // and is not at LAST_KNOWN_POSE. The return ends this frame's loop, so at most one
                // video starts per frame. A failure is logged, and the loop moves on to the next
                // image.
                try {
                    dismissArVideo()
                    playbackArVideo(augmentedImage)
                    return
                } catch (e: Exception) {
                    Log.e(TAG, "Could not play video [${augmentedImage.name}]", e)
                }
                continue
            }

            // PAUSE playing image
            // 1. If extended tracking stops
            if (
                augmentedImage == activeAugmentedImage &&
                augmentedImage.trackingMethod != AugmentedImage.TrackingMethod.FULL_TRACKING
            ) {
                // Any method other than FULL_TRACKING pauses the video and keeps the position for
                // the resume branch below.
                currentPlaybackPosition = mediaPlayer.currentPosition
                mediaPlayer.pause()
                continue
            }

            // RESUME playing image
            // If extended tracking is active and the media was paused at position
            if (
                currentPlaybackPosition != 0 &&
                augmentedImage == activeAugmentedImage &&
                augmentedImage.trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING
            ){
                // Resumes from the saved position once full tracking returns, then clears it so
                // this branch does not run again.
                mediaPlayer.seekTo(currentPlaybackPosition)
                mediaPlayer.start()
                currentPlaybackPosition = 0
            }
        }
    }
    //endregion

    /** Helper functions */
    //region
    private fun dismissArVideo() {
        LOG("Player dismissed $activeAugmentedImage")

        // detach anchor
        videoAnchorNode.anchor?.detach()

        // remove model
        videoAnchorNode.renderable = null
        // The node and state are cleared before the player is reset, so a failed playback leaves
        // no image active.
        activeAugmentedImage = null

        mediaPlayer.reset()
        mPlaying = false
        currentPlaybackPosition = 0
    }

    private fun playbackArVideo(augmentedImage: AugmentedImage) {
        // fetch metadata
        val augmentedImageMetadata = viewModel.getImageMetadata(augmentedImage)

        augmentedImageMetadata?.width
        // With no video URL the method returns before anchoring or preparing anything.
        val videoUri = viewModel.getVideoUrl(augmentedImage) ?: return

        if (videoUri != null) {
            val videoMetadata = viewModel.getVideoMetadata(augmentedImage)

            // Missing video metadata falls back to 0 for size and rotation.
            val videoWidth = videoMetadata?.width ?: 0f
            val videoHeight = videoMetadata?.height ?: 0f
            val videoRotation = videoMetadata?.rotation ?: 0f

            // create video rect
            val videoRect = RectF(
                0f,
                0f,
                augmentedImage.extentX * 1.1f,
                augmentedImage.extentZ * 1.1f
            )

            // transform video sizes by the provided rotation matrix
            val videoMatrix = rotationMatrix(videoRotation, 0f, 0f)
            // mapRect replaces the rect with the bounds of the rotated rect. For example, a 0.2 by
            // 0.3 image gives a 0.22 by 0.33 rect (10% larger), and a 90 degree rotation turns it
            // into 0.33 by 0.22.
            videoMatrix.mapRect(videoRect)

            // scale video based on given scale type
            val fitType = VideoScaleType.FitXY

            // update anchor node properties
            videoAnchorNode.setVideoProperties(
                videoWidth,
                videoHeight,
                videoRotation,
                videoRect.width(),
                videoRect.height(),
                fitType
            )

            // update active augmented image
            activeAugmentedImage = augmentedImage

            //  update the material parameters
            videoRenderable.material.apply {
                // Gives the shader the on-screen rect size and the source video size so it can
                // crop.
                setFloat2("imageSize", videoRect.width(), videoRect.height())
                setFloat2("videoSize", videoWidth, videoHeight)
                setBoolean("videoCropEnabled", true)
            }

            mediaPlayer.setDataSource(videoUri.toString())
        }

        // prepare to loop playback
        mediaPlayer.prepareAsync()
        // Playback starts only in the prepared callback, which also marks the video as playing and
        // clears any saved position.
        mediaPlayer.isLooping = true
        mediaPlayer.setOnPreparedListener {
            it.start()

            // reset current playback position if playback is
            // restarted or started for the first time
            currentPlaybackPosition = 0

            mPlaying = true
        }

        // setup model anchor node
        videoAnchorNode.anchor = augmentedImage.createAnchor(augmentedImage.centerPose)

        // when video frame is ready attach the model
        externalTexture.surfaceTexture.setOnFrameAvailableListener {
            // The listener removes itself, so the model is attached and faded in only once per
            // playback, on the first decoded frame.
            it.setOnFrameAvailableListener(null)

            // attaching a model to anchor-node will display video
            videoAnchorNode.renderable = videoRenderable

            fadeInVideo()
        }
    }

    private fun fadeInVideo() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Raises the material's videoAlpha linearly from 0 to 1 over 400 ms.
            duration = 400
            interpolator = LinearInterpolator()
            addUpdateListener {
                videoRenderable.material.setFloat("videoAlpha", it.animatedValue as Float)
            }
            start()
        }
    }

    //endregion

    /** Teardown */
    //region
    override fun onPause() {
        // Leaving the foreground drops the current video, so the next tracked image starts
        // playback from scratch.
        super.onPause()

        // dismiss the video if the application is not "visible"
        dismissArVideo()
    }

    override fun onDestroy() {
        // The player is released only here; after that it cannot be used again.
        super.onDestroy()

        // explicitly destroy the media player
        mediaPlayer.release()
    }
    //endregion
}
