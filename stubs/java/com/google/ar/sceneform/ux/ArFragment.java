package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;

/**
 * Stand-in for Sceneform's ArFragment (Sceneform, a renderer, is not served here): a fragment
 * holding an ArSceneView, with the plane discovery hint over it. An ARCore session needs the
 * device's camera and ARCore's native library, which this host has not: initializeSession starts
 * none, so getSessionConfiguration is not called and no frame arrives. Nothing is rendered.
 */
public class ArFragment extends Fragment {
    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        arSceneView = new ArSceneView(requireContext());
        frame.addView(arSceneView);
        View hint = new View(requireContext());
        frame.addView(hint);
        planeDiscoveryController = new PlaneDiscoveryController(hint);
        planeDiscoveryController.show();
        return frame;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    /** Would create the ARCore session with getSessionConfiguration's settings: no AR device here. */
    protected final void initializeSession() {
    }

    protected Config getSessionConfiguration(Session session) {
        return new Config(session);
    }
}
