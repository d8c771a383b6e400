package com.google.ar.sceneform.rendering;

/**
 * Part of the Sceneform stand-in: how a ViewRenderable's view is sized in the scene.
 */
public interface ViewSizer {
}
