/*
 * Declares every activity that dagger-android injects. For each @ContributesAndroidInjector
 * method, Dagger creates a subcomponent for the returned activity type and binds its injector
 * factory into a map keyed by that activity class. AndroidInjection then finds the factory through
 * that map when the activity asks to be injected. The order of the methods does not matter, but an
 * activity without a method here has no factory and fails with IllegalArgumentException on
 * injection.
 */
package de.draveria.android.di;

import dagger.android.ContributesAndroidInjector;

import de.draveria.android.presentation.activities.ChangeShopActivity;
import de.draveria.android.presentation.activities.FullScreenShoppingCartActivity;
import de.draveria.android.presentation.activities.IdentityActivity;
import de.draveria.android.presentation.activities.ItalyConsentActivity;
import de.draveria.android.presentation.activities.ItalyHardConsentActivity;
import de.draveria.android.presentation.activities.LockActivity;
import de.draveria.android.presentation.activities.MainActivity;
import de.draveria.android.presentation.activities.OverlayActivity;
import de.draveria.android.presentation.activities.ProductDetailsActivity;
import de.draveria.android.presentation.activities.ProductDetailsOverlay;
import de.draveria.android.presentation.activities.ProductListActivity;
import de.draveria.android.presentation.activities.ProductZoomActivity;
import de.draveria.android.presentation.activities.ShoppingCartActivity;
import de.draveria.android.presentation.activities.SplashActivity;
import de.draveria.android.presentation.activities.TimerActivity;

/**
 * Abstract and package-private because Dagger only reads its annotations; it has no effect until a
 * component lists it among its modules.
 */
@dagger.Module
abstract class ActivityModule {

    /**
     * The method name and return type drive the result: a module named
     * ActivityModule_ContributeFullScreenShoppingCartActivity with a subcomponent for that
     * activity.
     */
    @ContributesAndroidInjector
    abstract FullScreenShoppingCartActivity contributeFullScreenShoppingCartActivity();

    @ContributesAndroidInjector
    abstract LockActivity contributeLockActivity();

    @ContributesAndroidInjector
    abstract ProductZoomActivity contributeProductZoomActivity();

    @ContributesAndroidInjector
    abstract ProductDetailsOverlay contributeProductDetailsOverlay();

    @ContributesAndroidInjector
    abstract ProductDetailsActivity contributeProductDetailsActivity();

    @ContributesAndroidInjector
    abstract IdentityActivity contributeIdentityActivity();

    @ContributesAndroidInjector
    abstract OverlayActivity contributeOverlayActivity();

    @ContributesAndroidInjector
    abstract SplashActivity contributeSplashActivity();

    @ContributesAndroidInjector
    abstract ItalyConsentActivity contributeItalyConsentActivity();

    @ContributesAndroidInjector
    abstract ItalyHardConsentActivity contributeItalyHardConsentActivity();

    @ContributesAndroidInjector
    abstract ShoppingCartActivity contributeShoppingCartActivity();

    @ContributesAndroidInjector
    abstract ChangeShopActivity contributeChangeShopActivity();

    @ContributesAndroidInjector
    abstract ProductListActivity contributeProductListActivity();

    @ContributesAndroidInjector
    abstract TimerActivity contributeTimerActivity();

    /**
     * Adding a new activity means adding one more method like this; two methods for the same
     * activity give a duplicate map key.
     */
    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivity();
}
