package com.google.ar.sceneform;

import android.content.Context;
import android.view.Choreographer;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.sceneform.rendering.PlaneRenderer;

/**
 * Part of the Sceneform stand-in: the view that would show the camera image and the scene. There
 * is no AR device here, so no ARCore session runs and no frame arrives (getArFrame is null); while it is attached to a
 * window it runs a frame every FRAME_MILLIS, one display frame, which its scene's update listeners are told of.
 */
public class ArSceneView extends SurfaceView {
    /** One display frame at 60 Hz. */
    private static final long FRAME_MILLIS = 16;
    private final Scene scene = new Scene();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private boolean lightEstimationEnabled = true;

    private final Choreographer.FrameCallback frame = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            scene.update(new FrameTime());
            Choreographer.getInstance().postFrameCallbackDelayed(this, FRAME_MILLIS);
        }
    };

    public ArSceneView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Choreographer.getInstance().postFrameCallback(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        Choreographer.getInstance().removeFrameCallback(frame);
        super.onDetachedFromWindow();
    }

    public Scene getScene() {
        return scene;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public boolean isLightEstimationEnabled() {
        return lightEstimationEnabled;
    }

    public void setLightEstimationEnabled(boolean enabled) {
        lightEstimationEnabled = enabled;
    }

    public Frame getArFrame() {
        return null;
    }
}
