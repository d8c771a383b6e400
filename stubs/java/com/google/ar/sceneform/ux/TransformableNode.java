package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

/**
 * Part of the Sceneform stand-in: a node that the user may move, turn and scale through its
 * TransformationSystem.
 */
public class TransformableNode extends Node {
    private final TransformationSystem transformationSystem;

    public TransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }
}
