package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

/**
 * Part of the Sceneform stand-in: an Android view placed in the scene, inflated from its layout.
 */
public class ViewRenderable extends Renderable {
    private final View view;
    private ViewSizer sizer = new DpToMetersViewSizer(250);

    private ViewRenderable(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public ViewSizer getSizer() {
        return sizer;
    }

    public void setSizer(ViewSizer sizer) {
        this.sizer = sizer;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int layout;

        public Builder setView(Context context, int layout) {
            this.context = context;
            this.layout = layout;
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            try {
                return CompletableFuture.completedFuture(new ViewRenderable(LayoutInflater.from(context).inflate(layout, null)));
            } catch (Exception e) {
                return CompletableFuture.failedFuture(e);
            }
        }
    }
}
