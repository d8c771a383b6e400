package selrovik.zaldetec.com.remote20.ar

import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Renderable

/**
 * Anchored on a tracked image; its one child carries the video model (a unit plane), scaled to the
 * image and turned by the video's rotation.
 */
class VideoAnchorNode : AnchorNode() {

    private val videoNode = Node().also { it.setParent(this) }

    override fun getRenderable(): Renderable? = videoNode.renderable

    override fun setRenderable(renderable: Renderable?) {
        videoNode.renderable = renderable
    }

    /**
     * imageWidth and imageHeight are the image's extents in metres; with FitXY the video covers
     * them whatever its own size.
     */
    fun setVideoProperties(
        videoWidth: Float,
        videoHeight: Float,
        videoRotation: Float,
        imageWidth: Float,
        imageHeight: Float,
        videoScaleType: VideoScaleType
    ) {
        videoNode.localScale = when (videoScaleType) {
            VideoScaleType.FitXY -> Vector3(imageWidth, 1f, imageHeight)
        }
        videoNode.localRotation = Quaternion.axisAngle(Vector3.up(), videoRotation)
    }
}
