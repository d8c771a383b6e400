package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

/**
 * Part of the Sceneform stand-in: a node of the scene graph with its parent, local transform and
 * the renderable it would draw. Nothing is drawn.
 */
public class Node extends NodeParent {
    private NodeParent parent;
    private boolean enabled = true;
    private Renderable renderable;
    private Vector3 localPosition = Vector3.zero();
    private Vector3 localScale = Vector3.one();
    private Quaternion localRotation = Quaternion.identity();

    /** The scene or node this node hangs off, or null. */
    public final NodeParent getParent() {
        return parent;
    }

    public void setParent(NodeParent newParent) {
        if (parent != null) parent.children.remove(this);
        parent = newParent;
        if (newParent != null) newParent.children.add(this);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    /** A copy: changing it moves nothing until it is set back. */
    public final Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public final void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
    }

    public final Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public final void setLocalScale(Vector3 scale) {
        localScale = new Vector3(scale);
    }

    public final Quaternion getLocalRotation() {
        return localRotation;
    }

    public final void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
    }
}
