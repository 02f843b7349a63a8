/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.ModelRenderable (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 * There is no renderer here (no Filament, no GPU): loading completes with an UnsupportedOperationException.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Uri source;

        public Builder setSource(Context context, Uri sourceUri) {
            source = sourceUri;
            return this;
        }

        public Builder setIsFilamentGltf(boolean isFilamentGltf) {
            return this;
        }

        public Builder setRegistryId(Object registryId) {
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> result = new CompletableFuture<>();
            result.completeExceptionally(new UnsupportedOperationException("model " + source + ": no AR renderer on this device"));
            return result;
        }
    }
}
