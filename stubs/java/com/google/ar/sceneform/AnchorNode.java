package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

/**
 * Part of the Sceneform stand-in: a node placed at an ARCore anchor.
 */
public class AnchorNode extends Node {
    private Anchor anchor;

    public AnchorNode() {
    }

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }
}
