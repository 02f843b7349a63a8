/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.ViewRenderable (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 * There is no renderer here (no Filament, no GPU): loading completes with an UnsupportedOperationException.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.View;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    private View view;

    public static Builder builder() {
        return new Builder();
    }

    public View getView() {
        return view;
    }

    public void setSizer(ViewSizer viewSizer) {
    }

    public static final class Builder {
        public Builder setView(Context context, int resourceId) {
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            CompletableFuture<ViewRenderable> result = new CompletableFuture<>();
            result.completeExceptionally(new UnsupportedOperationException("view renderable: no AR renderer on this device"));
            return result;
        }
    }
}
