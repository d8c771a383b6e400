package com.google.ar.sceneform.ux;

/**
 * Part of the Sceneform stand-in: what moves, turns and scales transformable nodes by gestures
 * (no gestures reach a scene here).
 */
public class TransformationSystem {
}
