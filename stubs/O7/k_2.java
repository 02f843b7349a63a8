/*
 * Stand-in for an obfuscated class of the app's AR renderer (package O7, beside the Sceneform fork's P7),
 * which no registry here serves and whose own name could not be verified: ArActivity calls
 * k_2.j(104857600L, externalCacheDir, "ar") before loading models, a disk cache of that size in that
 * folder. With no renderer here no model is loaded, so the stand-in only keeps the setting.
 */
package O7;

import java.io.File;

public final class k_2 {
    private static long maxBytes;
    private static File directory;

    private k_2() {
    }

    public static void j(long maxBytes, File parent, String name) {
        k_2.maxBytes = maxBytes;
        k_2.directory = parent == null ? null : new File(parent, name);
    }
}
