package di2;

import de.draveria.android.cup.WelmeLinFragment;

/**
 * Component interface for WelmeLinFragment; its type argument must match that class.
 */
public interface WelmeLinComponent extends dagger.android.AndroidInjector<WelmeLinFragment> {}
