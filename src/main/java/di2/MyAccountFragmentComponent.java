package di2;

import de.draveria.android.menu.MyAccountFragment;

/**
 * Component interface for MyAccountFragment; its type argument must match that class.
 */
public interface MyAccountFragmentComponent extends dagger.android.a_2<MyAccountFragment> {}
