package com.google.ar.sceneform;

/**
 * Part of the Sceneform stand-in: the time of a rendered frame (no frame is rendered here).
 */
public class FrameTime {
}
