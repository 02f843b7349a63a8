/*
 * Static setters that each store one dependency directly in a field of a OneApp instance. OneApp
 * is in another package, so those fields must be public for these assignments to compile.
 * Arguments are stored without checks, so a null is kept as given.
 */
package app.injection;

import app.init.CompositeAppInitializer;
import app.init.CompositeApplicationInitializer;
import app.sharing.LoginPromptState;
import app.ar.ArManager;
import de.draveria.android.oneapplication.OneApp;

public final class OneAppFieldInjector {

    public static void injectHandler(OneApp instance, CompositeAppInitializer appInitializersContainer) {
        instance.appInitializersContainer = appInitializersContainer;
    }

    public static void injectGlobals(OneApp instance, ArManager arManager) {
        instance.arManager = arManager;
    }

    public static void injectInstances(
            OneApp instance,
            CompositeApplicationInitializer sharedAppInitializersContainer
    ) {
        instance.sharedAppInitializersContainer = sharedAppInitializersContainer;
    }

    public static void injectFirstField(OneApp instance, LoginPromptState timeMachine) {
        instance.timeMachine = timeMachine;
    }
}
