package com.google.ar.sceneform.rendering;

/**
 * Part of the Sceneform stand-in: what a node would draw, with its material and shadow settings.
 */
public abstract class Renderable {
    private final Material material = new Material();
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    public Material getMaterial() {
        return material;
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
