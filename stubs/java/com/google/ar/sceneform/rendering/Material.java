package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Sceneform stand-in: a material's parameters by name, as a renderer would read them.
 */
public class Material {
    final Map<String, Object> parameters = new HashMap<>();

    public void setBoolean(String name, boolean value) {
        parameters.put(name, value);
    }

    public void setFloat(String name, float value) {
        parameters.put(name, value);
    }

    public void setFloat2(String name, float x, float y) {
        parameters.put(name, new float[] {x, y});
    }

    public void setExternalTexture(String name, ExternalTexture texture) {
        parameters.put(name, texture);
    }
}
