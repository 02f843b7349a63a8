/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.Light (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.rendering;

public class Light {
    public enum Type {
        DIRECTIONAL
    }

    private Light() {
    }

    public static Builder builder(Type type) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setColor(Color color) {
            return this;
        }

        public Builder setIntensity(float intensity) {
            return this;
        }

        public Light build() {
            return new Light();
        }
    }
}
