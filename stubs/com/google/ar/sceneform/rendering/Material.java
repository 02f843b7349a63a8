/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.Material (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 * There is no renderer here (no Filament, no GPU): loading completes with an UnsupportedOperationException.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public class Material {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSource(Context context, int resourceId) {
            return this;
        }

        public CompletableFuture<Material> build() {
            CompletableFuture<Material> result = new CompletableFuture<>();
            result.completeExceptionally(new UnsupportedOperationException("material: no AR renderer on this device"));
            return result;
        }
    }
}
