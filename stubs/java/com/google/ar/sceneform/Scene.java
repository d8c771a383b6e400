package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Sceneform stand-in: the root of an ArSceneView's nodes, whose update listeners are told of each frame
 * its view runs.
 */
public class Scene extends NodeParent {
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.add(listener);
    }

    /** A frame: each update listener told, in the order added. */
    void update(FrameTime frameTime) {
        for (OnUpdateListener listener : new ArrayList<>(onUpdateListeners)) listener.onUpdate(frameTime);
    }
}
