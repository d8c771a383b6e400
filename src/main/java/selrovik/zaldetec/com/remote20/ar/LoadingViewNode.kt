/*
 * A movable Sceneform node that shows the progress layout in AR. Its child node receives a
 * ViewRenderable that is built asynchronously, so the child may be blank until the build
 * completes. addToScene wraps the node in an AnchorNode on the scene, and removeFromScene detaches
 * and removes that anchor again. Between the two, updateWordPosition nudges the node by scaled
 * deltas and setScale sizes the view from image widths.
 */
package selrovik.zaldetec.com.remote20.ar

import android.content.Context
import android.util.Log
import com.google.ar.core.Anchor
import com.google.ar.core.Pose
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.DpToMetersViewSizer
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import selrovik.zaldetec.com.remote20.R

class LoadingViewNode(
    context: Context,
    transformationSystem: TransformationSystem
) : TransformableNode(transformationSystem) {

    private var uiElement: Node = Node()

    init {
        uiElement.setParent(this)
        uiElement.isEnabled = true

        ViewRenderable.builder()
            .setView(context, R.layout.progress_layout)
            .build()
            .thenAccept {
                uiElement.renderable = it
                it.isShadowCaster = false
                it.isShadowReceiver = false
            }
            .exceptionally {
                Log.e("LoadingAnchorNode", "Could not create ViewRenderable", it)
                return@exceptionally null
            }
    }

    /**
     * Removes this node's anchor parent from the scene and detaches the node.
     * @param arFragment: the fragment where the anchor is located
     */
    fun removeFromScene(arFragment: ArFragment) {
        // Detaching the anchor stops ARCore tracking it; with no parent, only the reset below
        // runs.
        if (parent != null) {
            (parent as? AnchorNode)?.anchor?.detach()
            arFragment.arSceneView.scene.removeChild(parent as Node)
        }

        parent = null
    }

    fun addToScene(arFragment: ArFragment, anchor: Anchor) {
        val anchorNode = AnchorNode(anchor)
        parent = anchorNode

        arFragment.arSceneView.scene.addChild(anchorNode)

        // A pure translation has identity rotation, so qx() is 0 and the view turns to Euler
        // angles (0, 90, -90).
        val pose = Pose.makeTranslation(0f, 0f, 0f)
        uiElement.localRotation = Quaternion.eulerAngles(Vector3(pose.qx(), 90f, -90f))
    }

    fun updateWordPosition(dx:Float? = null, dy:Float? = null, dz:Float? = null) {
        val currentPosition = localPosition
        println("ARvIDEO DX: $dx - DY: $dy - DZ: $dz")
        // Each input is divided by 1000 before being added, so dx = 250 moves the node 0.25 along
        // local x; null axes stay put.
        dx?.let{
            currentPosition.x += (dx/1000f)
            println("ARvIDEO DX: $dx")
        }
        dy?.let{
            currentPosition.y += (dy/1000f)
            println("ARvIDEO DY: $dy")
        }
        dz?.let{
            currentPosition.z += (dz/1000f)
            println("ARvIDEO DZ: $dz")
        }
        println("ARvIDEO POS: ${currentPosition.x} -  ${currentPosition.y}-  ${currentPosition.z}")
        localPosition = currentPosition
    }

    fun setScale(sourceImageWidth: Float, imageWidth: Float) {
        val scale = sourceImageWidth / imageWidth
        // Returns early while the renderable is still being built.
        val renderable = uiElement.renderable as ViewRenderable? ?: return
        // Example: 2500 / 100 = 25, and integer 25 / 10 = 2 dp per meter; any ratio under 10 gives
        // 0, which is raised to 1.
        renderable.sizer = DpToMetersViewSizer((scale.toInt() / 10).coerceAtLeast(1))
    }

}
