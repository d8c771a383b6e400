package com.google.ar.sceneform.rendering;

/**
 * Part of the Sceneform stand-in: whether detected planes would be drawn.
 */
public class PlaneRenderer {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
