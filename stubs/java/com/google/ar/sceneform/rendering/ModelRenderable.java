package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

/**
 * Part of the Sceneform stand-in: a 3D model read from a raw resource. The model is read, not
 * rendered; a resource that can't be read fails the build's future.
 */
public class ModelRenderable extends Renderable {
    private ModelRenderable() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int resource;

        public Builder setSource(Context context, int resource) {
            this.context = context;
            this.resource = resource;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            try (InputStream in = context.getResources().openRawResource(resource)) {
                in.readAllBytes();
                return CompletableFuture.completedFuture(new ModelRenderable());
            } catch (Exception e) {
                return CompletableFuture.failedFuture(e);
            }
        }
    }
}
