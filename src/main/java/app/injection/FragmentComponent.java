/*
 * Gathers into one abstract type with no body the Hilt fragment component, the fragment view-model
 * entry point and the per-screen fragment injector and component interfaces, including cart,
 * checkout, cookie consent, login, account, product pages, search, web views and wishlist. A
 * concrete subclass must supply every abstract method these interfaces declare, and the resulting
 * object can then be referred to through any one of them. The Hilt types are written fully
 * qualified because this class shares the simple name FragmentComponent with one of them, and
 * importing both would clash. Supporting another fragment means adding its import here and its
 * interface to the list.
 */
package app.injection;

import backinstock.BackInStockReminderComponent;
import de.draveria.android.dragonfly.ui.appupdate.AppUpdateFragmentInjector;
import de.draveria.android.dragonfly.ui.cart.CartFragmentInjector;
import de.draveria.android.dragonfly.ui.checkout.CheckoutFragmentInjector;
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerFragmentInjector;
import de.draveria.android.dragonfly.ui.cookie.cookiedetails.CookieDetailsFragmentInjector;
import de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureFragmentInjector;
import de.draveria.android.dragonfly.ui.cop.ClubFragmentInjector;
import de.draveria.android.dragonfly.ui.home.HomeFragmentInjector;
import de.draveria.android.dragonfly.ui.imagezoom.ImageZoomFragmentInjector;
import de.draveria.android.dragonfly.ui.login.LoginFragmentInjector;
import de.draveria.android.dragonfly.ui.myaccount.MyAccountFragmentInjector;
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureFragmentInjector;
import de.draveria.android.dragonfly.ui.myaccount.orders.MyAccountOrdersFragmentInjector;
import de.draveria.android.dragonfly.ui.newpassword.NewPasswordFragmentInjector;
import de.draveria.android.dragonfly.ui.notifications.PushNotificationsFragmentInjector;
import de.draveria.android.dragonfly.ui.pdp.PdpFragmentInjector;
import de.draveria.android.dragonfly.ui.pdp.detailswebview.PdpDetailsWebViewFragmentInjector;
import de.draveria.android.dragonfly.ui.plp.PlpFragmentInjector;
import de.draveria.android.dragonfly.ui.registration.RegistrationFragmentInjector;
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordFragmentInjector;
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentFragmentInjector;
import de.draveria.android.dragonfly.ui.search.SearchFragmentComponent;
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuFragmentComponent;
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuFragmentComponent;
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewFragmentComponent;
import de.draveria.android.dragonfly.ui.wishlist.WishlistFragmentInjector;
import fragmentaccess.FragmentAccessInjector;
import fragmentbindings.FragmentBindingsInjector;
import fragmentinjection.FragmentMembersInjector;
import fragmentmodule.FragmentModuleInjector;
import app.permissions.state.SystemSettingsPermissionsComponent;

/**
 * Every listed type must be an interface, because a class can extend only one class. When two of
 * them declare the same method signature, the subclass writes one implementation for both, but
 * incompatible return types for one signature stop compilation.
 */
public abstract class FragmentComponent implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        AppUpdateFragmentInjector,
        FragmentMembersInjector,
        FragmentAccessInjector,
        CartFragmentInjector,
        CheckoutFragmentInjector,
        FragmentBindingsInjector,
        CookieBannerFragmentInjector,
        CookieDetailsFragmentInjector,
        DataCaptureFragmentInjector,
        ClubFragmentInjector,
        HomeFragmentInjector,
        ImageZoomFragmentInjector,
        LoginFragmentInjector,
        MyAccountFragmentInjector,
        MyAccountDataCaptureFragmentInjector,
        MyAccountOrdersFragmentInjector,
        NewPasswordFragmentInjector,
        PushNotificationsFragmentInjector,
        PdpFragmentInjector,
        BackInStockReminderComponent,
        PdpDetailsWebViewFragmentInjector,
        SystemSettingsPermissionsComponent,
        PlpFragmentInjector,
        FragmentModuleInjector,
        RegistrationFragmentInjector,
        ResetPasswordFragmentInjector,
        ResetPasswordEmailSentFragmentInjector,
        SearchFragmentComponent,
        SearchMenuFragmentComponent,
        SearchSubmenuFragmentComponent,
        DefaultWebViewFragmentComponent,
        WishlistFragmentInjector {
}
