/*
 * Dagger AndroidInjector that injects the members of FullScreenPlayerActivity instances.
 */
package di2;

import de.draveria.android.exoplayer.FullScreenPlayerActivity;

public interface FullScreenPlayerComponent extends dagger.android.AndroidInjector<FullScreenPlayerActivity> {}
