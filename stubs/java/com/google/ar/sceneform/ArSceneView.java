package com.google.ar.sceneform;

import android.content.Context;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.sceneform.rendering.PlaneRenderer;

/**
 * Part of the Sceneform stand-in: the view that would show the camera image and the scene. There
 * is no AR device here, so no ARCore session runs and no frame arrives (getArFrame is null).
 */
public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private boolean lightEstimationEnabled = true;

    public ArSceneView(Context context) {
        super(context);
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
