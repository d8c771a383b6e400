package com.google.ar.sceneform.rendering;

/**
 * Part of the Sceneform stand-in: a view sized at so many dp per metre.
 */
public class DpToMetersViewSizer implements ViewSizer {
    private final int dpPerMeters;

    public DpToMetersViewSizer(int dpPerMeters) {
        this.dpPerMeters = dpPerMeters;
    }

    public int getDpPerMeters() {
        return dpPerMeters;
    }
}
