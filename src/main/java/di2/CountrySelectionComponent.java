/*
 * Dagger AndroidInjector that injects the members of CountrySelectionActivity instances.
 */
package di2;

import de.draveria.android.countries.CountrySelectionActivity;

public interface CountrySelectionComponent extends dagger.android.AndroidInjector<CountrySelectionActivity> {}
