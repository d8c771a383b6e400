package com.google.ar.sceneform;

/**
 * Part of the Sceneform stand-in: the root of an ArSceneView's nodes.
 */
public class Scene extends NodeParent {
}
