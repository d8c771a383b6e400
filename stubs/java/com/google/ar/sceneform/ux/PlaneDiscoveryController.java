package com.google.ar.sceneform.ux;

import android.view.View;

/**
 * Part of the Sceneform stand-in: shows or hides the view that tells the user to move the phone
 * until planes are found.
 */
public class PlaneDiscoveryController {
    private View instructionView;

    public PlaneDiscoveryController(View instructionView) {
        this.instructionView = instructionView;
    }

    public void setInstructionView(View view) {
        hide();
        instructionView = view;
    }

    public void show() {
        if (instructionView != null) instructionView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (instructionView != null) instructionView.setVisibility(View.GONE);
    }
}
