/*
 * Builds and wires the app's objects by hand: builder() takes the context module and creates
 * AppComponentImpl, whose constructor stores provider lambdas in initialize() and
 * initializeDragonfly() without creating anything yet. Shared objects sit behind DoubleCheck
 * providers and appear on first get(); most others, including every view model, are built new by
 * private factory methods on each call. Activities and fragments get their members through
 * dispatchingAndroidInjector(), which finds an injector factory by class, or through the ActivityC
 * and FragmentC inject methods. View models come from viewModelCreatorFactory(), keyed by class,
 * or from hiltViewModelMap(handle), keyed by name.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.LruCache;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import android.app.Activity;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import analytics.EventCache;
import app.analytics.EventTracker;
import app.analytics.TrackingKeyReporter;
import app.analytics.UserIdentifier;
import app.analytics.store.AnalyticsTracker;
import app.auth.UserAuthRepository;
import app.consent.GetCookieConsentShouldAskAgain;
import app.consent.IsCookieConsentShown;
import app.consent.SetAppShouldAskAgain;
import app.consent.SetCookieConsentShouldAskAgain;
import app.plp.usecase.FetchNextPagePlpUseCase;
import app.plp.usecase.FetchPlpByCategoryNameUseCase;
import app.plp.usecase.FetchPlpByCategoryNameWithFiltersUseCase;
import app.plp.usecase.FetchPlpByQueryUseCase;
import app.plp.usecase.FetchPlpPageByUrlUseCase;
import app.plp.usecase.GetPlpUseCase;
import app.counter2.CountQuery;
import app.inappmessage.InAppMessageSetup;
import app.inappmessage2.InAppMessageListener;
import app.myaccount.MyAccountRepository;
import app.settings.SettingsStateStore;
import app.settings2.ClubFlagWriter;
import app.settings2.PersistedFlagReader;
import app.ui2.LocaleBaseActivity;
import app.update.AppVersionRecorder;
import app.update.UpdatePromptPolicy;
import app.wishlist.ObserveWishlistUseCase;
import app.wishlist.WishlistCountUseCase;
import appinfo.AppInfoInterceptor;
import bundle.BundleCart;
import config.Configuration;
import config.CountryConfigProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import de.draveria.android.dragonfly.application.appupdate.GetAppUpdateConfigUseCase;
import de.draveria.android.dragonfly.application.braze.ResolveBrazeDeeplinkUseCase;
import de.draveria.android.dragonfly.application.cart.AddToCartUseCase;
import de.draveria.android.dragonfly.application.cart.FetchCartCountUseCase;
import de.draveria.android.dragonfly.application.main.OnAppResumeUseCase;
import de.draveria.android.dragonfly.application.main.OnAppStartUseCase;
import de.draveria.android.dragonfly.application.product.GetProductUseCase;
import de.draveria.android.dragonfly.application.product.bisr.AddBackInRenreZoUseCase;
import de.draveria.android.dragonfly.application.user.GetUserUseCase;
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase;
import de.draveria.android.dragonfly.application.wishlist.GetWishlistUseCase;
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase;
import de.draveria.android.dragonfly.infrastructure.appupdate.AppUpdateRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.braze.BrazeDeeplinkResolverImpl;
import de.draveria.android.dragonfly.infrastructure.cart.CartRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule;
import de.draveria.android.dragonfly.infrastructure.homepage.HomepageRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.myaccount.MyAccountRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.plp.PlpRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.plp.filters.PlpFiltersRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.search.SearchRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.product.ProductRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.product.bisr.BackInRenreZoRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.user.UserRepositoryImpl;
import de.draveria.android.dragonfly.infrastructure.wishlist.WishlistRepositoryImpl;
import de.draveria.android.dragonfly.ui.base.AppHeaderAppearanceSupport;
import de.draveria.android.dragonfly.ui.base.OverlayFragment;
import de.draveria.android.dragonfly.ui.base.OverlayFragmentInjector;
import de.draveria.android.dragonfly.ui.cart.CartFragment;
import de.draveria.android.dragonfly.ui.cart.CartFragmentInjector;
import de.draveria.android.dragonfly.ui.cop.ClubFragment;
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerFragment;
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerFragmentInjector;
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerViewModel;
import de.draveria.android.dragonfly.ui.cookie.cookiebanner.CookieBannerViewModelKey;
import de.draveria.android.dragonfly.ui.cop.ClubFragmentInjector;
import de.draveria.android.dragonfly.ui.cart.CartViewModel;
import de.draveria.android.dragonfly.ui.cookie.cookiedetails.CookieDetailsFragment;
import de.draveria.android.dragonfly.ui.cookie.cookiedetails.CookieDetailsFragmentInjector;
import de.draveria.android.dragonfly.ui.cookie.cookiedetails.CookieDetailsViewModel;
import de.draveria.android.dragonfly.ui.cookie.cookiedetails.CookieDetailsViewModelKey;
import de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureFragment;
import de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureFragmentInjector;
import de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureViewModel;
import de.draveria.android.dragonfly.ui.cookie.datacapture.DataCaptureViewModelKey;
import de.draveria.android.dragonfly.ui.appupdate.AppUpdateFragment;
import de.draveria.android.dragonfly.ui.appupdate.AppUpdateFragmentInjector;
import de.draveria.android.dragonfly.ui.appupdate.AppUpdateViewModel;
import de.draveria.android.dragonfly.ui.appupdate.AppUpdateViewModelNameProvider;
import appupdate.AppUpdateHandler;
import de.draveria.android.dragonfly.ui.newpassword.NewPasswordFragment;
import de.draveria.android.dragonfly.ui.newpassword.NewPasswordFragmentInjector;
import de.draveria.android.dragonfly.ui.newpassword.NewPasswordViewModel;
import de.draveria.android.dragonfly.ui.newpassword.NewPasswordViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.notifications.PushNotificationsFragment;
import de.draveria.android.dragonfly.ui.notifications.PushNotificationsFragmentInjector;
import de.draveria.android.dragonfly.ui.notifications.PushNotificationsViewModel;
import de.draveria.android.dragonfly.ui.notifications.PushNotificationsViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.permissions.SystemSettingsPermissionsBottomSheetDialogFragment;
import de.draveria.android.dragonfly.ui.permissions.SystemSettingsPermissionsViewModel;
import app.permissions.state.SystemSettingsPermissionsComponent;
import push.PushNotificationsReader;
import push.PushNotificationsToggle;
import de.draveria.android.dragonfly.ui.imagezoom.ImageZoomFragment;
import de.draveria.android.dragonfly.ui.imagezoom.ImageZoomFragmentInjector;
import de.draveria.android.dragonfly.ui.imagezoom.ImageZoomViewModel;
import de.draveria.android.dragonfly.ui.imagezoom.ImageZoomViewModelKey;
import de.draveria.android.dragonfly.ui.cop.CampaignsOverviewPageViewModel;
import de.draveria.android.dragonfly.ui.cop.CampaignsOverviewPageViewModelKey;
import de.draveria.android.dragonfly.infrastructure.campaign.CampaignsOverviewPageRepositoryImpl;
import campaign3.CampaignsOverviewPageProvider;
import de.draveria.android.dragonfly.ui.pdp.detailswebview.PdpDetailsWebViewFragment;
import de.draveria.android.dragonfly.ui.pdp.detailswebview.PdpDetailsWebViewFragmentInjector;
import de.draveria.android.dragonfly.ui.pdp.detailswebview.PdpDetailsWebViewViewModel;
import de.draveria.android.dragonfly.ui.pdp.detailswebview.PdpDetailsWebViewViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.common.ProductInfoDialogFragment;
import productinfo.ProductInfoDialogFragmentInjector;
import de.draveria.android.dragonfly.ui.checkout.CheckoutFragment;
import de.draveria.android.dragonfly.ui.checkout.CheckoutFragmentInjector;
import de.draveria.android.dragonfly.ui.checkout.CheckoutViewModel;
import de.draveria.android.dragonfly.ui.checkout.CheckoutViewModelNameProvider;
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewFragment;
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewFragmentComponent;
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewViewModel;
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.cart.CartViewModelNameProvider;
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuViewModel;
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.wishlist.WishlistViewModel;
import de.draveria.android.dragonfly.ui.wishlist.WishlistViewModelKeyFactory;
import de.draveria.android.dragonfly.application.search.GetSearchMenuUseCase;
import de.draveria.android.dragonfly.ui.home.HomeFragment;
import de.draveria.android.dragonfly.ui.home.HomeFragmentInjector;
import de.draveria.android.dragonfly.ui.home.HomeFragmentMembersInjector;
import de.draveria.android.dragonfly.ui.home.HomeViewModelKey;
import de.draveria.android.dragonfly.ui.pdp.PdpFragment;
import de.draveria.android.dragonfly.ui.pdp.PdpFragmentInjector;
import de.draveria.android.dragonfly.ui.pdp.PdpValueProviderSetter;
import de.draveria.android.dragonfly.ui.pdp.PdpViewModel;
import de.draveria.android.dragonfly.ui.pdp.PdpViewModelKeyProvider;
import app.pricing.CurrencyFormatter;
import app.pricing.PdpPriceCalculator;
import app.userdata.UserProvider;
import de.draveria.android.dragonfly.ui.home.HomepageViewModel;
import de.draveria.android.dragonfly.ui.main.MainActivity;
import de.draveria.android.dragonfly.ui.main.MainActivityMembersInjector;
import de.draveria.android.dragonfly.ui.main.MainViewModel;
import de.draveria.android.dragonfly.ui.main.MainViewModelKey;
import de.draveria.android.dragonfly.ui.navigation.BrazeResolvingNavigatorAdapter;
import de.draveria.android.dragonfly.ui.navigation.LifecycleAwareNavigator;
import de.draveria.android.dragonfly.ui.navigation.MainNavigator;
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuFragment;
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuFragmentComponent;
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuFragmentInjector;
import de.draveria.android.dragonfly.ui.plp.PlpFragment;
import de.draveria.android.dragonfly.ui.plp.PlpFragmentInjection;
import de.draveria.android.dragonfly.ui.plp.PlpFragmentInjector;
import de.draveria.android.dragonfly.ui.plp.PlpViewModel;
import de.draveria.android.dragonfly.ui.plp.PlpViewModelKey;
import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersViewModel;
import de.draveria.android.dragonfly.ui.pdp.bisr.BackInRenreZoDialogFragment;
import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersDialogFragment;
import dialogs.FiltersDialogComponent;
import de.draveria.android.dragonfly.ui.pdp.bisr.BackInRenreZoViewModel;
import backinstock.BackInStockReminderComponent;
import de.draveria.android.dragonfly.ui.search.SearchFragment;
import de.draveria.android.dragonfly.ui.search.SearchFragmentComponent;
import de.draveria.android.dragonfly.ui.search.SearchViewModel;
import de.draveria.android.dragonfly.ui.search.SearchViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuFragment;
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuFragmentComponent;
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuFragmentInjector;
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuViewModel;
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuViewModelKeyProvider;
import de.draveria.android.dragonfly.application.plp.filters.FetchPlpFiltersUseCase;
import de.draveria.android.dragonfly.application.search.GetSearchSubmenuUseCase;
import de.draveria.android.dragonfly.application.search.GetSearchSuggestionsUseCase;
import de.draveria.android.dragonfly.ui.wishlist.WishlistFragment;
import de.draveria.android.dragonfly.ui.wishlist.WishlistFragmentInjector;
import androidx.core.app.NotificationManagerCompat;
import app.braze4.BrazeLogoutHandler;
import app.consent.AcceptCookieConsent;
import app.consent.ObserveCookieConsent;
import app.consent.RejectCookieConsent;
import app.counter2.CountUpdater;
import app.push.NotificationSettings;
import app.userdata.AnalyticsIdProvider;
import app.wishlist.ClearWishlistUseCase;
import braze3.BrazeProviderImpl;
import braze3.PushNotificationManager;
import de.draveria.android.dragonfly.application.login.LoginUseCase;
import de.draveria.android.dragonfly.application.login.LogoutUseCase;
import de.draveria.android.dragonfly.application.registration.RegisterUseCase;
import de.draveria.android.dragonfly.application.user.ResetPasswordUseCase;
import de.draveria.android.dragonfly.ui.login.LoginFragment;
import de.draveria.android.dragonfly.ui.login.LoginFragmentInjector;
import de.draveria.android.dragonfly.ui.login.LoginViewModel;
import de.draveria.android.dragonfly.ui.myaccount.MyAccountFragment;
import de.draveria.android.dragonfly.ui.myaccount.MyAccountFragmentInjector;
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureFragment;
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureFragmentInjector;
import de.draveria.android.dragonfly.ui.myaccount.orders.MyAccountOrdersFragment;
import de.draveria.android.dragonfly.ui.myaccount.orders.MyAccountOrdersFragmentInjector;
import de.draveria.android.dragonfly.ui.registration.RegistrationFragment;
import de.draveria.android.dragonfly.ui.registration.RegistrationFragmentInjector;
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordFragment;
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordFragmentInjector;
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentFragment;
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentFragmentInjector;
import de.draveria.android.dragonfly.ui.login.LoginViewModelKey;
import de.draveria.android.dragonfly.ui.myaccount.MyAccountViewModel;
import de.draveria.android.dragonfly.ui.myaccount.MyAccountViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureViewModel;
import de.draveria.android.dragonfly.ui.myaccount.datacapture.MyAccountDataCaptureViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.myaccount.orders.MyAccountOrdersViewModel;
import de.draveria.android.dragonfly.ui.myaccount.orders.MyAccountOrdersViewModelKeyProvider;
import de.draveria.android.dragonfly.ui.registration.RegistrationViewModel;
import de.draveria.android.dragonfly.ui.registration.RegistrationViewModelKey;
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordViewModel;
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordViewModelKey;
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentViewModel;
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentViewModelKey;
import de.draveria.android.dragonfly.ui.validation.FormValidatorImpl;
import myaccount.GetMyAccountUseCase;
import homepage.GetHomepageUseCase;
import homepage.LoadHomepageUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import navigation2.NavigatingInAppMessageListener;
import navigation3.DeepLinkResolver;
import navigation3.ExternalNavigator;
import okhttp3.OkHttpClient;
import repository.WishlistRepository;
import shop.network.api.ProductApi;
import tracking.TrackingConsentSource;
import user.settings.AppPreferences;
import user.settings.UserSessionStore;
import web.filechooser.FileChooserPresenterImpl;

import analytics.LocaleDrataViaRepository;
import analytics6.FirebaseEventTracker;
import api.ResetApiClientsUseCase;
import app.ar.ArManager;
import app.braze.SetBrazeTrackingEnabledUseCase;
import app.braze2.BrazeLoginUserUpdater;
import app.braze2.BrazeOptSwitcher;
import app.braze2.BrazeUserUpdater;
import app.cart2.UrlBuilder2Impl;
import app.club.ClubConfigurationRepository;
import app.club.ClubUrlChecker;
import app.data.api.ApiClient;
import app.core.mvi.TransformerFactory;
import app.deeplink4.DeeplinkRouteUseCase;
import app.deeplink4.DeeplinkSpaceUseCase;
import app.di.SharedPreferencesProvider;
import app.di2.RequestHandlerFactory;
import app.cookies.CookieDetailsViewModel2;
import app.cookies.details.CookieDetailsReducer;
import app.cookies.details.GetCookieDetailsListUseCase;
import app.di.ViewModelCreatorFactory;
import app.init.AppInitializer;
import app.init.ApplicationInitializer;
import app.init.CompositeAppInitializer;
import app.init.CompositeApplicationInitializer;
import app.redirect.LoadBlacklistUseCase;
import di.InitializerModule;
import app.locale.settings.LocaleSettingsProvider;
import app.locale4.LocaleConfigUseCase;
import app.navigation5.SplashReducer;
import app.preferences3.AppSettings;
import app.preferences3.OldClubDataPersistence;
import app.preferences3.SharedUserPersistence;
import app.countries.CountrySelectionViewModel;
import app.countries.SelectCountryUseCase;
import app.countries4.AppsCountryStore;
import app.core.mvi.FlagPair;
import app.analytics.segment.SegmentTracker;
import app.appstart.AppStartMessageRepository;
import app.di2.ShopAppStartMessageDialogFragmentSubcomponent;
import com.callaria.android.appstartmessage.ShopAppStartMessageDialogFragment;
import de.draveria.android.appstartmessage.ClubAppStartMessageDialogFragment;
import di2.ClubAppStartMessageDialogComponent;
import di2.CampaignsOverviewComponent;
import di2.DiscoveryOverlayDialogComponent;
import di2.DoubleOptInDialogComponent;
import de.draveria.android.campaign.cop.CampaignsOverviewFragment;
import de.draveria.android.campaign.cop.CampaignsOverviewFragment_MembersInjector;
import de.draveria.android.discovery.DiscoveryOverlayDialogFragment;
import de.draveria.android.discovery.DiscoveryOverlayDialogFragment_MembersInjector;
import de.draveria.android.doi.DoubleOptInDialogFragment;
import de.draveria.android.doi.DoubleOptInDialogFragment_MembersInjector;
import app.connectivity.ConnectivityEventPublisher;
import app.account.UserAccountRepository;
import newsletter.overlay.NewsletterOverlayViewModel;
import overlay.DiscoveryReducer;
import account.TermsAndConditionsUseCase;
import ui.listing.MessageLineBinder;
import di2.RatingReviewFragmentComponent;
import app.rating2.RatingReviewFragment;
import de.draveria.android.presentation.fragments.ClubBaseFragment;
import de.draveria.android.recentlyviewed.RecentlyViewedFragment;
import di2.RecentlyViewedComponent;
import app.appstart.DismissAppStartMessageUseCase;
import app.appstart.GetAppStartMessageUseCase;
import app.braze.ChangeBrazeUserUseCase;
import app.cache.base.SharedAppsDependencies;
import app.club.data.ClubRepository;
import app.home2.ClubSwitcherImpl;
import app.home2.HomeViewModel;
import app.smartlock.SmartLockManager;
import shop.ShareLauncher;
import adjust.AdjustDeeplinkParser;
import app.redirect.GetBlacklistedUrlsUseCase;
import app.redirect.ResolveDeeplinkUseCase;
import app.redirect.UrlPatternConverter;
import com.callaria.android.deeplink.RouterViewModel;
import com.callaria.android.domain.navigation.RouteDestinationUseCase;
import de.draveria.shared.data.config.DeviceType;
import deeplink2.BlacklistCache;
import deeplink2.DeeplinkRepositoryImpl;
import app.login.LoginUseCase2;
import app.login.LogoutUseCase2;
import app.login.state.GetUserUseCase2;
import app.login.state.LoginReducer;
import app.login.state.SaveUserUseCase;
import app.menu.GetMenuItemsUseCase;
import app.menu3.SessionViewModel;
import app.navigation2.MenuRepositoryImpl;
import app.session.CounterSource;
import app.space.usecase.ClearAppSpaceUseCase;
import app.space.usecase.IsSessionNewerUseCase;
import app.space.usecase.TimerUseCase;
import app.space.usecase.TrialEligibilityUseCase;
import app.space.usecase.UpdateAppSpaceUseCase;
import app.tracking.usecase.SyncConsentUseCase;
import app.user.menu.LoadMenuUseCase;
import app.user.usecase.DeleteUserUseCase;
import app.user.usecase.LogoutUserUseCase;
import app.user.usecase.SetUserTokenUseCase;
import club.ClubHostStore;
import login2.UserLoginRepository;
import main.mvi.MainReducer;
import segment.SegmentProviderImpl;
import app.login.state.GetLoginStatusUseCase;
import app.wishlist2.AddToWishlistUseCase2;
import app.wishlist2.GetWishlistForSkuUseCase;
import app.wishlist2.LoadWishlistUseCase;
import app.wishlist2.WishlistReducer;
import app.rx.SchedulerProvider;
import app.campaign.repository.CampaignRepositoryImpl;
import app.recentlyviewed2.RecentlyViewedProductRepository;
import app.recentlyviewed2.RecentlyViewedPromptPolicy;
import app.recentlyviewed3.ClearAllRecentlyViewedUseCase;
import app.recentlyviewed3.ClearRecentlyViewedProductsUseCase;
import app.recentlyviewed3.DismissRvpTooltipUseCase;
import app.recentlyviewed3.ObserveRecentlyViewedProductsUseCase;
import app.recentlyviewed3.RecentlyViewedReducer;
import app.recentlyviewed3.RemoveRecentlyViewedProductUseCase;
import app.ui.recentlyviewed.RecentlyViewedProductsViewModel;
import androidx.room.Room;
import de.draveria.android.data.db.AppDatabase;
import offline.cache.OfflineResponseStore;
import product.twomh.TwoMHObjectConverter;
import app.sharing.LoginPromptState;
import app.shop.ShopApiProvider;
import app.shop.ShopUrlChecker;
import app.space.AppSpaceRepository;
import app.space.usecase.GetAppSpaceUseCase;
import app.space.usecase.SetAppSpaceUseCase;
import app.tracing.FirebasePerformanceTracer;
import app.tracing.PerformanceTracer;
import app.tracking.consent.FenlaVelGatewayImpl;
import app.tracking.consent.FenlaVelReducer;
import app.tracking.data.TrackingConsentRepository;
import app.tracking.usecase.GetTrackingAllowedUseCase;
import app.tracking.usecase.SetSeenUseCase;
import app.tracking.usecase.SetTrackingAllowedUseCase;
import app.user.usecase.IsLoggedInUseCase;
import app.usecase.ConfigurationCompletableUseCase;
import app.usecase.ConfigurationUseCase;
import appstart.AppStartViewModel;
import app.tracking.usecase.SetupFenlaVelUseCase;
import braze.BrazeProvider;
import braze.ContextBrazeProvider;
import braze2.BrazePropertiesProvider;
import braze2.ConsentAwareBrazeLogger;
import braze2.ConsentSwitchingLogger;
import calladapter.CallAdapterFactory;
import cart.repository.WwCartRepository;
import cart.CartStore;
import de.draveria.android.bambuser.LiveShoppingClosePipControllerImpl;
import de.draveria.android.cart.NewCartActivity;
import de.draveria.android.di.modules.ActivityModule_ContributeCartActivity$NewCartActivitySubcomponent;
import de.draveria.android.di.modules.ActivityModule_ContributePushNotificationSettingsActivity$PushNotificationSettingsActivitySubcomponent;
import de.draveria.android.di.modules.ActivityModule_ContributeLiveShoppingActivity$LiveShoppingActivitySubcomponent;
import de.draveria.android.di.modules.ActivityModule_ContributeItalyPrivacyActivity$ItalyPrivacyOverlayActivitySubcomponent;
import di2.CartFragmentComponent;
import de.draveria.android.cart.NewCartActivity_MembersInjector;
import app.cart.AddItemUseCase;
import app.cart.AddToCartUseCase2;
import app.cart.CouponOverlayUseCase;
import cartcore.RemoveCouponUseCase;
import cartcore.RemoveProductFromCartUseCase;
import cartcore.RenewCartUseCase;
import cartcore.SetCouponUseCase;
import checkout.RequestCheckoutUseCase;
import cartinfo.CartInfoReducer;
import cartinfo.CartInfoTimerUseCase;
import cartinfo.CartInfoViewModel;
import cartinfo.GetCartInfoUseCase;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.callaria.android.base.ShopBaseActivity;
import com.callaria.android.base.ShopBaseActivity2;
import com.callaria.android.main.MainFragment;
import com.callaria.android.web.ShopWebFragment;
import com.callaria.android.category.CategoryTreeFragment;
import com.callaria.android.main.interiorservice.DraveriaStudioFragment;
import com.callaria.android.product.plp.ProductListFragment;
import com.callaria.android.product.plp.filter.PlpBrandsFilterFragment;
import com.callaria.android.product.plp.filter.PlpFilterSelectionFragment;
import com.callaria.android.product.plp.filter.PlpFiltersFragment;
import com.callaria.android.product.plp.filter.category.PlpCategoryFilterFragment;
import com.callaria.android.product.plp.filter.category.PlpCategoryFilterSelectionFragment;
import app.filter.FilterRangeMapper;
import app.ui.brands.BrandListViewModel;
import productlist.ContentWidthCalculator;
import productlist.PriceLabelFormatter;
import com.callaria.android.search.SearchSuggestionsFragment;
import com.callaria.android.main.search.mapper.SearchContentAdapterMapperImpl;
import search2.SearchReducer;
import search2.SearchUseCase;
import app.search.state.SearchCategoriesUseCase;
import app.search.state.SearchSuggestionReducer;
import app.suggestions.SuggestionsViewModel;
import app.category.CategoryTreeReducer;
import app.category.GetCategoriesByIdsUseCase;
import app.category.GetCategoryByIdUseCase;
import app.category.LoadCategoriesWithLinksUseCase;
import app.category.LoadTopCategoriesUseCase;
import app.category.repository.CachedCategoryRepository;
import app.category2.CategoryTreeViewModel;
import com.callaria.android.main.apprating.AppRatingDialogFragment;
import com.callaria.android.main.apprating.AppRatingDialogViewModel;
import com.callaria.android.looks.filter.WelnoTecSelectionFragment;
import models.DigitalModelManager;
import app.rating.SetShouldShowUseCase;
import app.rating.RequestRatingDialogUseCase;
import appdata.AppsDataSettings;
import de.draveria.shared.view.web.cart.CartWebFragment;
import de.draveria.shared.view.web.SharedWebFragment;
import de.draveria.shared.view.web.SharedWebOverlayActivity;
import de.draveria.shared.view.web.SharedWebOverlayActivityInjector;
import app.club.dialog.MenuStore;
import app.featuretoggle.FeatureToggleAdapter;
import app.main.action.HomeReducer;
import app.menu2.MenuUseCase;
import app.recentlyviewed3.ObserveRvpTooltipUseCase;
import app.user.CurrentUserUseCase;
import menu.MenuItemsProvider;
import webclient.SharedWebViewClient;
import weburl.CapUrlBuilder;
import com.callaria.android.web.ShopWebViewClient;
import app.network.ConnectivityChecker;
import klarna.KlarnaUrlChecker;
import navigation.RouterEventViewModel;
import webmessage.WebMessageMapper;
import app.bottomnav.BottomNavigationItemMapper;
import de.draveria.shared.base.ViewModelFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;
import config.ConfigWrapper;
import country.CountryCodePersistence;
import country.selection.CountrySelectionReducer;
import country.viewmodel.CountryViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.draveria.android.data.preferences.DraveriaAppPreferences;
import de.draveria.android.analytics.WwAnalytics;
import de.draveria.android.analytics.WwAnalytics_Factory;
import de.draveria.android.doi.DoubleOptInViewModel;
import de.draveria.android.braze.logger.BrazeLoggerOptIn;
import de.draveria.android.braze.logger.BrazeLoggerOptOut;
import de.draveria.android.braze.logger.ClubBrazeLogger;
import de.draveria.android.registration.GetTermsAndConditionsTypeUseCase;
import de.draveria.domain.login.CheckIfFacebookUserUseCase;
import de.draveria.domain.login.ConfirmNewsletterConsentUseCase;
import de.draveria.domain.login.GetPartiallyLoggedInUserEmailUseCase;
import de.draveria.domain.login.GetUserInfoUseCase;
import de.draveria.domain.login.LoginUserUseCase;
import de.draveria.domain.login.LoginWithMagicLinkUseCase;
import de.draveria.domain.registration.RegisterUserUseCase;
import de.draveria.domain.doi.ChangeEmailUseCase;
import de.draveria.domain.doi.DoubleOptInReducer;
import de.draveria.domain.doi.ResendDoubleOptInEmailUseCase;
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory;
import de.draveria.android.base.AndroidSchedulersProvider;
import de.draveria.android.data.persistence.RemoteConfigurationPersistence;
import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.android.data.user.WwUserRepository;
import de.draveria.android.validation.ClubFormValidator;
import de.draveria.domain.login.reset.SendMagicLinkUseCase;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import de.draveria.android.domain.authentication.IdentityManagerImpl;
import de.draveria.android.oneapplication.OneApp;
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity;
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity;
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment;
import de.draveria.android.oneapplication.features.splash.SplashActivity;
import de.draveria.shared.view.cookies.CookieDetailsActivity;
import de.draveria.shared.view.cookies.FenlaVelActivity;
import de.draveria.shared.ContextExtensionsKt;
import de.draveria.shared.base.SharedViewModelBottomSheetDialogFragment;
import de.draveria.shared.base.one.LocalizedBaseActivity;
import de.draveria.shared.base.one.OneSharedBaseActivity;
import de.draveria.shared.ContextExtensionsKt;
import de.draveria.shared.data.retrofit.cookies.WebViewProviderImpl;
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory;
import eldaLio.AppTracker;
import fenlavel.FenlaVelViewModel;
import di2.HostResolverProvider;
import di2.ResettableProvider;
import host.HostResolverImpl;
import language.GetSelectedLanguageUseCase;
import locale.AppLocaleManager;
import locale.LocaleManager;
import network.api.ApiClientResetter;
import network.api.RetrofitApiServiceProvider;
import onboarding.OnboardingViewModel;
import onboarding2.OnboardingReducer;
import shop.ShopUrlBuilder;
import app.brands.BrandListUseCase;
import app.brands.BrandRepositoryImpl;
import app.brivalor.BrivaLorRepository;
import app.brivalor.UrlParser;
import app.config.usecase2.ConfigCompletableUseCase;
import app.config.usecase2.ConfigSingleUseCase;
import app.countries4.AppsCountryStore;
import app.di2.DatabaseModule;
import app.looks.GetFilteredLookListUseCase;
import app.looks.GetLooksListUseCase;
import app.looks2.LookRepository;
import app.product2.ProductUseCase;
import app.productlist.EmptySearchNewProductsUseCase;
import app.productlist.ProductsByFilterUseCase;
import app.products.ProductMapper;
import com.callaria.android.data.products.ProductsDatabase;
import com.callaria.android.looks.list.LookListViewModel;
import com.callaria.android.looks.list.LookListFragment;
import com.callaria.android.looks.details.VeldeNorFragment;
import com.callaria.android.ar.camerapermission.ArCameraPermissionDialogFragment;
import app.looks3.VeldeNorViewModel;
import veldenor.LooksSliderUseCase;
import veldenor.VeldeNorReducer;
import veldenor.VeldeNorUseCase;
import looks.wishlist.GetLooksWishlistForLookSlugUseCase;
import looks.wishlist.GetLooksWishlistForLookUseCase;
import looks.wishlist.LoadLookWishlistUseCase;
import looks.wishlist.LooksWishlistReducer;
import wishlist.WishlistPresenter;
import com.callaria.android.product.plp.ProductListViewModel;
import com.callaria.android.product.plp.filter.AppliedFilterToFilterTagMapper;
import com.callaria.android.product.plp.filter.FiltersViewModel;
import domains.CountryDomainResolver;
import notifications3.NotificationPermissionChecker;
import permissions.ShopAppPermissionChecker;
import permissions2.CameraPermissionChecker;
import permissions2.StoragePermissionChecker;
import plp2.WWProductRepository;
import app.model2.FetchAllProducts;
import app.model2.FetchProduct;
import app.model2.FetchProductColorVariants;
import app.model2.FetchProductDetails;
import app.model2.FetchProductListBySkus;
import app.model2.FetchProductSummary;
import app.model2.FetchProductsWithDetails;
import app.model2.FetchSimpleProduct;
import app.renrezo.CheckRenreZoUseCase;
import app.renrezo.SubscribeRenreZoUseCase;
import app.user.usecase.GetUserEmailUseCase;
import badge.BadgeUseCase;
import badges.BadgesDataSource;
import com.callaria.android.product.pdp.ProductDetailsViewModel;
import com.callaria.android.product.pdp.ProductDetailsFragment;
import com.callaria.android.product.pdp.PdpPriceFormatter;
import mirinex.AddToCartPresenter;
import app.zenvalin.CartReducer;
import stock.reminder.InMemoryRenreZoDataSource;
import stock.reminder.RenreZoRemoteDataSource;
import shop.wishlist.viewmodel.WishlistViewModel2;
import wishlist2.WishlistRepositoryImpl2;
import repository.UserRepository;
import retrofit2.Retrofit;
import session.IncrementSessionCountUseCase;
import startup2.ConfigureFeaturesUseCase;
import startup2.StartupStateUseCase;
import text.CompletableTranslator;
import androidx.room.Room;
import app.banner.BannerRepository;
import app.campaign.repository.CampaignRepositoryImpl;
import app.campaign3.CampaignsOverviewPresenter;
import app.home.section.CurrentCampaignsReducer;
import app.recentlyviewed2.RecentlyViewedProductRepository;
import app.recentlyviewed3.FetchRecentlyViewedProductsUseCase;
import banner.BannerCompletableUseCase;
import campaign.CurrentCampaignsUseCase;
import campaign.CampaignDetailsBySlugUseCase;
import campaign.CampaignDetailsByUrlUseCase;
import campaign.CampaignReducer;
import campaign.GetCampaignUseCase;
import campaign.XmasBannerUseCase;
import campaign.args.CampaignViewModel;
import permissions.PermissionsManager;
import de.draveria.android.data.db.DatabaseMigration;
import offline.cache.OfflineResponseStore;
import product.twomh.TwoMHObjectConverter;
import time.TimeProvider;
import time.TimeProviderImpl;
import ui.LocaleManagerProvider;
import url.UrlNormalizer;
import url.stream.UrlEventBus;
import user.session.UserSession;
import app.base.ui.ClubBaseActivityInjector;
import app.featuretoggle.FeatureToggle;
import de.draveria.android.presentation.activities.ClubBaseActivity;
import di2.ClubUrlCheckerProvider;
import url2.HostUrlResolver;
import url2.UrlQueryBuilder;
import viewmodel.ViewModelBuilderFactory;
import de.draveria.android.campaign.cdp.CampaignDetailsFragment;
import de.draveria.android.exoplayer.FullScreenPlayerActivity;
import di2.CampaignDetailsComponent;
import di2.FullScreenPlayerComponent;
import header.banner.DismissHeaderBannerViewModel;
import player.VimeoPlayerManager;

/**
 * The app's object graph, written in the shape of the generated component: a builder taking the
 * application context module, app-wide singletons held in double-checked providers, one
 * subcomponent factory per injected activity, dispatched on the activity's class by a
 * DispatchingAndroidInjector, and a view-model factory with one creator per view model.
 */
public final class DaggerAppComponent {
  /**
   * No instances of the outer class: builder() is the way in, and everything else lives in the
   * nested classes.
   */
  private DaggerAppComponent() {
  }

  /**
   * Entry point: call applicationModule(...) and then build(). The module is the graph's one
   * outside input; context() and application() read it on every call, so build() refuses to run
   * without it rather than leave a component that would fail at its first context lookup.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a null module fails here rather than at some
     * later context() call deep inside a provider; calling it twice keeps the second module, and
     * returning this lets calls chain into build().
     */
    public Builder applicationModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponentImpl build() {
      // Throws when applicationModule was never called, before any provider is set up, so no
      // half-built component escapes.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }

  /**
   * One factory class serves many activity types in the injector map. create() only null-checks
   * the activity and returns a new ActivitySubcomponentImpl holding the component, so what an
   * activity receives depends on its runtime type in injectOneSharedBaseActivity, not on T. Giving
   * an activity extra members therefore means a new instanceof branch there, not a new factory.
   */
  private static final class ActivitySubcomponentFactory<T extends OneSharedBaseActivity>
      implements AndroidInjector.Factory<T> {
    private final AppComponentImpl appComponentImpl;

    private ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<T> create(T arg0) {
      // A null activity throws here, before an injector exists; the activity itself is not kept,
      // since inject() receives it again.
      Preconditions.checkNotNull(arg0);
      return new ActivitySubcomponentImpl<>(appComponentImpl);
    }
  }

  private static final class ActivitySubcomponentImpl<T extends OneSharedBaseActivity>
      implements AndroidInjector<T> {
    private final AppComponentImpl appComponentImpl;

    private ActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(T arg0) {
      // All activities share this one injection path; T only narrows what create() accepts.
      injectOneSharedBaseActivity(arg0);
    }

    /**
     * Sets the members every OneSharedBaseActivity takes, then adds more through a row of
     * instanceof checks. The checks are independent, not else-if, so an activity whose class
     * extends several of the listed types receives each type's members, in the order of the checks
     * below. Adding an activity type with members of its own means adding a branch here as well as
     * an entry in the injector map; without the entry this method is never reached for it.
     */
    private void injectOneSharedBaseActivity(OneSharedBaseActivity instance) {
      // dispatchingAndroidInjector() builds a new class map and injector on each call, so each
      // activity holds its own injector; the factories behind it still read the component's shared
      // providers, so singletons stay singletons across activities.
      instance.setDispatchingAndroidInjector(appComponentImpl.dispatchingAndroidInjector());
      // The AppSettings singleton: settings the activity stores are seen by every other holder of
      // appSettingsProvider.get().
      instance.setSharedAppsDataPersistence(appComponentImpl.appSettingsProvider.get());
      // A new SetAppSpaceUseCase, but over the singleton AppSpaceRepository, so a space saved
      // through it is what the other space use cases read.
      instance.setSaveVisitedSpaceUseCase(appComponentImpl.setAppSpaceUseCase());
      // The UrlEventBus singleton, the same object compositeAppInitializer hands to the deeplink
      // initializer, so events put on the bus at either end reach the other; a second bus here
      // would split them.
      instance.setBrazeInAppDeeplinkReceiver(appComponentImpl.urlEventBusProvider.get());
      // The app update manager singleton; MainActivity in ActivityC receives the same one.
      instance.setAppUpdateManager(appComponentImpl.appUpdateManagerProvider.get());
      // A new map of view model creators each time; a creator builds a new view model on each
      // call, and the ViewModelStore the activity asks through keeps the one it first got, so a
      // rotation does not rebuild it.
      instance.setViewModelFactory(appComponentImpl.viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(appComponentImpl.viewModelBuilderFactoryProvider.get());
      // Localized activities get the LocaleManager singleton, the same one localeManager() returns
      // to outside callers.
      if (instance instanceof LocalizedBaseActivity) {
        ((LocalizedBaseActivity) instance).setLocaleManager(appComponentImpl.localeManagerProvider.get());
      }
      // The consent activity takes a new ShopUrlBuilder, with its own UrlBuilder2Impl, for
      // building its page URLs.
      if (instance instanceof FenlaVelActivity) {
        ((FenlaVelActivity) instance).setShopUrlProvider(appComponentImpl.shopUrlBuilder());
      }
      // Shop activity members. The ShareLauncher takes the module's context, not the activity;
      // ConfigWrapper, ShopUrlBuilder and ClubSwitcherImpl are new objects for this activity,
      // while the Firebase and segment trackers are singletons shared with the Shop fragments.
      if (instance instanceof ShopBaseActivity) {
        ShopBaseActivity shopActivity = (ShopBaseActivity) instance;
        shopActivity.setAnalytics(appComponentImpl.firebaseEventTrackerProvider.get());
        shopActivity.setSegmentAnalytics(appComponentImpl.segmentTrackerProvider.get());
        shopActivity.setShopUrlProvider(appComponentImpl.shopUrlBuilder());
        shopActivity.setSharingManager(new ShareLauncher(appComponentImpl.context()));
        shopActivity.setConfigWrapper(appComponentImpl.configWrapper());
        // ClubSwitcherImpl saves the Club as app space through this use case, subscribing without
        // waiting for the result, then starts the Club main screen from the context it is given
        // with the deep link; the space write and the screen start are not ordered against each
        // other.
        shopActivity.setShopSpaceSwitcher(new ClubSwitcherImpl(appComponentImpl.setAppSpaceUseCase()));
      }
      // The Shop main screen's SmartLockManager is built new per injection over a new Credentials
      // client; its FlagPair is the singleton that ShopWebFragment, SharedWebFragment,
      // SharedWebOverlayActivity and several view models also receive, so all of them hold one
      // object.
      if (instance instanceof com.callaria.android.main.MainActivity) {
        ((com.callaria.android.main.MainActivity) instance).setSmartLockManager(appComponentImpl.smartLockManager());
        ((com.callaria.android.main.MainActivity) instance).setApplicationFlags(appComponentImpl.flagPairProvider.get());
      }
      // Club base activity members: the segment tracker, user session and LoginPromptState are
      // singletons, while the club URL checker, FeatureToggle, host resolver and UrlQueryBuilder
      // are built new for this activity. Each setter receives exactly the object passed here,
      // whatever its name suggests.
      if (instance instanceof ClubBaseActivity) {
        // The members whose types the build holds an implementation of; the navigator, view-model,
        // form, cart-store, message-bus and image-loader ones have none yet, and no subclass in the
        // build reads them.
        ClubBaseActivity clubActivity = (ClubBaseActivity) instance;
        ClubBaseActivityInjector.injectPreferences(clubActivity, appComponentImpl.segmentTrackerProvider.get());
        ClubBaseActivityInjector.injectTracker(clubActivity, appComponentImpl.clubUrlChecker());
        // FeatureToggle is built over the AppSettings singleton, the same store MenuStore's and
        // the Club router's feature toggles read.
        ClubBaseActivityInjector.injectSessionProvider(clubActivity, new FeatureToggle(appComponentImpl.appSettingsProvider.get()));
        ClubBaseActivityInjector.injectLogger(clubActivity, appComponentImpl.hostResolver());
        ClubBaseActivityInjector.injectConfigStore(clubActivity, appComponentImpl.userSessionProvider.get());
        ClubBaseActivityInjector.injectRepository(clubActivity, appComponentImpl.loginPromptStateProvider.get());
        ClubBaseActivityInjector.injectErrorHandler(clubActivity, new UrlQueryBuilder(appComponentImpl.configWrapper()));
      }
      // The singleton matters: injectClubBaseFragment, injectCampaignDetailsFragment and
      // injectCampaignsOverviewFragment give the Club fragments this same publisher as their
      // observer, and a separate instance would not share their stream.
      if (instance instanceof de.draveria.android.presentation.activities.MainActivity) {
        // The Club main screen tells its tabs of connectivity changes (the stream ClubBaseFragment reads).
        ((de.draveria.android.presentation.activities.MainActivity) instance).setConnectivityStatusPublisher(appComponentImpl.connectivityEventPublisherProvider.get());
      }
      // The Club login screen gets a GoogleSmartLockManager over a new Play services Credentials
      // client with forceEnableSaveDialog set, built at each injection, as smartLockManager() does
      // for the Shop side.
      if (instance instanceof de.draveria.android.login.LoginActivity) {
        ((de.draveria.android.login.LoginActivity) instance).setGoogleSmartLockManager(new de.draveria.android.domain.authentication.GoogleSmartLockManager(
            Credentials.getClient(appComponentImpl.context(), new CredentialsOptions.Builder().forceEnableSaveDialog().build())));
      }
      // A lambda, not a value: the switch is read from AppSettings each time the activity asks, so
      // a configuration stored after injection changes the answer without reinjecting the
      // activity.
      if (instance instanceof de.draveria.android.login.resetPassword.ResetPasswordActivity) {
        // The magic-link switch the Club configuration stores (ClubConfigurationRepository: enableLoginByMagicLink).
        ((de.draveria.android.login.resetPassword.ResetPasswordActivity) instance).setMagicLinkEnabled(
            () -> appComponentImpl.appSettingsProvider.get().getMagicLinkEnabled());
      }
      // Both members are singletons shared with the Shop fragments and web screens.
      if (instance instanceof SharedWebOverlayActivity) {
        SharedWebOverlayActivityInjector.injectFlagPair((SharedWebOverlayActivity) instance, appComponentImpl.flagPairProvider.get());
        SharedWebOverlayActivityInjector.injectAnalyticsTracker((SharedWebOverlayActivity) instance, appComponentImpl.segmentTrackerProvider.get());
      }
      // Checkout overlay: a new ConfigWrapper, and a merged-cart lambda read from AppSettings at
      // each call, as the cart info and web fragments read it.
      if (instance instanceof de.draveria.shared.view.web.checkout.CheckoutOverlayActivity) {
        ((de.draveria.shared.view.web.checkout.CheckoutOverlayActivity) instance).setConfigWrapper(appComponentImpl.configWrapper());
        ((de.draveria.shared.view.web.checkout.CheckoutOverlayActivity) instance).setMergedCart(() -> appComponentImpl.appSettingsProvider.get().isMergedCart());
      }
      // The Shop country selection screen takes a new ConfigWrapper; its view model comes from the
      // factory set above.
      if (instance instanceof com.callaria.android.countries.CountrySelectionActivity) {
        ((com.callaria.android.countries.CountrySelectionActivity) instance).setConfigWrapper(appComponentImpl.configWrapper());
      }
    }
  }

  /**
   * Holds every provider and factory method of the graph. It implements the entry points that
   * OneApp, the locale lookup, the retained-component manager and the identity manager ask for, so
   * those callers reach the graph through this one object. The subcomponent classes below keep a
   * reference to it and hold no providers of their own, apart from the retained lifecycle.
   */
  public static final class AppComponentImpl implements GeneratedComponent, AppInjector,
      OneApp.OneAppInjectorFactory, LocaleManagerProvider.LocaleManagerEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      LocaleBaseActivity.LocaleSettingsProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      de.draveria.android.domain.authentication.IdentityManagerImpl.UserSessionEntryPoint {
    /**
     * Read on every context() and application() call; never replaced after construction.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Two modules of the same simple name from different packages: networkModule feeds retrofit()
     * and the host resolver and club URL checker lookups; networkModule2 feeds retrofit2() and the
     * OkHttp clients of the deeplink repository and the Club router's redirects. Mixing them up
     * changes which client and host a request uses.
     */
    private final di2.NetworkModule networkModule;

    private final app.di2.NetworkModule networkModule2;

    /**
     * Points at this object so lambdas and nested factories can hand the component on by a named
     * field.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * One SchedulerProvider, typed TransformerFactory, handed to nearly every use case built
     * below, so threading is decided in one place; the Club domain use cases take
     * AndroidSchedulersProvider objects instead.
     */
    private Provider<TransformerFactory> schedulerProvider;

    /**
     * The most shared singleton. Many lambdas below call appSettingsProvider.get() and then a
     * getter at the time they run, so they see stored values as they are then, not as they were at
     * injection.
     */
    private Provider<AppSettings> appSettingsProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<LocaleManager> localeManagerProvider;

    private Provider<UrlEventBus> urlEventBusProvider;

    private Provider<BlacklistCache> blacklistCacheProvider;

    private Provider<AppUpdateManager> appUpdateManagerProvider;

    private Provider<AppSpaceRepository> appSpaceRepositoryProvider;

    private Provider<ArManager> arManagerProvider;

    private Provider<ViewModelBuilderFactory> viewModelBuilderFactoryProvider;

    /**
     * Two Gson singletons: gsonProvider holds a plain new Gson() used for preferences, database
     * converters and repositories; provideGsonProvider holds networkModule.provideGson() and goes
     * to retrofit() and ClubConfigurationRepository. They are distinct objects, so which one a
     * class gets is fixed here.
     */
    private Provider<Gson> gsonProvider;

    private Provider<UserSession> userSessionProvider;

    private Provider<LoginPromptState> loginPromptStateProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Not wrapped in DoubleCheck: each get() runs retrofit(), which builds a new OkHttp client and
     * Retrofit. ShopApiProvider receives this provider rather than a Retrofit.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ShopApiProvider> shopApiProvider;

    private Provider<AppDatabase> clubDatabaseProvider;

    /**
     * Also not cached: each get() runs retrofit2(). ApiClient and RetrofitApiServiceProvider
     * receive the provider, not an instance.
     */
    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<ApiClient> apiClientProvider;
    private Provider<WwUserRepository> clubUserRepositoryProvider;

    private Provider<RetrofitApiServiceProvider> retrofitApiServiceProvider;

    private Provider<app.repository.ConfigurationRepository> configurationRepositoryProvider;

    private Provider<PerformanceTracer> performanceTracerProvider;

    private Provider<app.cart.data.CartRepositoryImpl> cartRepositoryImplProvider;

    private Provider<WwCartRepository> wwCartRepositoryProvider;

    private Provider<FlagPair> flagPairProvider;

    private Provider<app.analytics2.AnalyticsTracker> firebaseEventTrackerProvider;

    private Provider<app.tracking.AnalyticsTracker> clubAnalyticsTrackerProvider;

    private Provider<WwAnalytics> wwAnalyticsProvider;

    private Provider<WishlistRepositoryImpl2> wishlistRepositoryProvider;

    private Provider<analytics.club.AnalyticsTracker> segmentTrackerProvider;

    private Provider<ClubRepository> menuRepositoryProvider;

    private Provider<DeeplinkRepositoryImpl> deeplinkRepositoryProvider;

    private Provider<ProductsDatabase> productsDatabaseProvider;

    private Provider<RecentlyViewedProductRepository> recentlyViewedProductRepositoryProvider;

    private Provider<CampaignRepositoryImpl> clubCampaignRepositoryProvider;

    private Provider<WWProductRepository> productRepositoryProvider;

    private Provider<BrandRepositoryImpl> brandRepositoryProvider;
    private Provider<CachedCategoryRepository> categoryRepositoryProvider;

    private Provider<BrivaLorRepository> shopConfigurationRepositoryProvider;

    private Provider<LookRepository> lookRepositoryProvider;

    private Provider<looks.wishlist.LooksWishlistRepository> looksWishlistRepositoryProvider;

    private Provider<BadgesDataSource> badgeRepositoryProvider;

    private Provider<InMemoryRenreZoDataSource> localRenreZoRepositoryProvider;

    private Provider<RenreZoRemoteDataSource> remoteRenreZoRepositoryProvider;

    /**
     * Injector factory providers. Each is a plain lambda set in initialize(), so get() returns a
     * new factory object; the class map in mapOfClassOfAndProviderOfAndroidInjectorFactoryOf holds
     * these providers and calls them when an activity or fragment asks to be injected.
     */
    private Provider<AndroidInjector.Factory<?>> splashActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> countrySelectionActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> onboardingActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> cookieDetailsActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> fenlaVelActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> cookieConsentBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> shopCountrySelectionActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> shopMainActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> shopMainFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> shopWebFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> cartWebFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> categoryTreeFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> productListFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> plpFiltersFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> plpBrandsFilterFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> plpFilterSelectionFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> plpCategoryFilterFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> plpCategoryFilterSelectionFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> searchSuggestionsFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> shopSearchFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> wishlistFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> draveriaStudioFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> appRatingDialogFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> productDetailsFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> welnoTecSelectionFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> lookListFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> veldeNorFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> arCameraPermissionDialogFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> shopMyAccountFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> clubMainActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> clubLoginActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> clubRegistrationActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> clubResetPasswordActivitySubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> clubPushNotificationSettingsActivitySubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> clubLiveShoppingActivitySubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> clubItalyPrivacyOverlayActivitySubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> newCartActivitySubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> cartFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> couponBottomSheetDialogSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> expiredCartDialogFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> cartTimerDialogSubcomponentFactoryProvider;
    /**
     * Singleton handed to LiveShoppingActivity, NewCartActivity and the Club CartFragment, so all
     * three hold the same controller object.
     */
    private Provider<LiveShoppingClosePipControllerImpl> liveShoppingClosePipControllerProvider;
    private Provider<AndroidInjector.Factory<?>> sharedWebOverlayActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> checkoutOverlayActivitySubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> sharedWebFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> shopAppStartMessageDialogFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> clubAppStartMessageDialogFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> ratingReviewFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> campaignsOverviewFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> discoveryOverlayDialogFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> doubleOptInDialogFragmentSubcomponentFactoryProvider;

    // The app's one connectivity stream: the Club fragments read it (ClubBaseFragment).
    private Provider<AndroidInjector.Factory<?>> recentlyViewedFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> clubProductDetailsActivitySubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> clubProductDetailsFragmentSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<?>> referralFragmentSubcomponentFactoryProvider;

    // The Club upcoming campaigns tab and the notifications prompt it opens.
    private Provider<AndroidInjector.Factory<?>> welmeLinFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> notificationsPromptDialogSubcomponentFactoryProvider;

    /**
     * Singleton: the Club MainActivity publishes through it, and three fragment injectors hand it
     * to fragments as their observer.
     */
    private Provider<ConnectivityEventPublisher> connectivityEventPublisherProvider;

    // The Club campaign details screen and the full-screen player it opens; one video player manager
    // for both, since the full-screen screen takes over the screen's player.
    private Provider<AndroidInjector.Factory<?>> campaignDetailsFragmentSubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> fullScreenPlayerActivitySubcomponentFactoryProvider;

    /**
     * DoubleCheck keeps one manager for the app's lifetime rather than one per screen.
     */
    private Provider<VimeoPlayerManager> vimeoPlayerManagerProvider;

    /**
     * Only stores modules and lambdas: initialize() and initializeDragonfly() create no objects,
     * so construction is cheap and objects appear on first get(). Both must finish before any
     * injection, because provider lambdas read other provider fields when they run, and a field
     * still null then would throw.
     */
    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = new di2.NetworkModule();
      this.networkModule2 = new app.di2.NetworkModule();
      initialize();
      initializeDragonfly();
    }

    /**
     * Read from the module on each call; the graph passes this context, not an activity, wherever
     * a Context is built in.
     */
    private Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * The Application from the same module, for callers that need the Application type rather than
     * a Context.
     */
    private Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * A new SharedPreferencesProvider per call; each SharedUserPersistence below is built over the
     * preferences it returns, so several persistence objects sit on one preferences store.
     */
    private SharedPreferences sharedAppsPreferences() {
      return new SharedPreferencesProvider().getSharedAppsPreferences(context());
    }

    /**
     * Read only inside the AppSettings singleton's lambda, so it is built at most once; it joins
     * the default preferences with the user settings preferences.
     */
    private OldClubDataPersistence oldClubDataPersistence() {
      return new OldClubDataPersistence(PreferenceManager.getDefaultSharedPreferences(context()),
          new SharedPreferencesProvider().getUserSettingsPreferences(context()));
    }

    /**
     * A new ConfigWrapper per call; many objects get their own, all built over the same context.
     */
    private ConfigWrapper configWrapper() {
      return new ConfigWrapper(context());
    }

    /**
     * A new use case over the shared scheduler and AppSpaceRepository singleton; the Shop
     * activities, MainFragment and ClubSwitcherImpl each get one.
     */
    private SetAppSpaceUseCase setAppSpaceUseCase() {
      return new SetAppSpaceUseCase(schedulerProvider.get(), appSpaceRepositoryProvider.get());
    }

    /**
     * Default shared preferences wrapped for the host setting and Braze loggers;
     * dragonflyConfiguration() reads getHost() from it on each call, and ReferralFragment gets a
     * new wrapper as its preferences.
     */
    private DraveriaAppPreferences draveriaAppPreferences() {
      return DraveriaAppPreferences_Factory.newInstance(PreferenceManager.getDefaultSharedPreferences(context()));
    }

    /**
     * A new host resolver per call over the context, these preferences and AppSettings;
     * ReferralFragment takes it directly, other callers through hostResolver().
     */
    private HostResolverImpl hostResolverImpl() {
      return new HostResolverImpl(context(), draveriaAppPreferences(), appSettingsProvider.get());
    }

    /**
     * The resolver goes through networkModule's provider method over a new HostResolverImpl, so
     * every caller gets a fresh resolver.
     */
    private host.HostResolver hostResolver() {
      return HostResolverProvider.provideHostResolver(networkModule, hostResolverImpl());
    }

    /**
     * Returns app.links.ClubUrlChecker, a different type from the app.club.ClubUrlChecker that
     * deeplinkSpaceUseCase builds; this one resolves hosts through HostUrlResolver and a
     * UrlQueryBuilder.
     */
    private app.links.ClubUrlChecker clubUrlChecker() {
      return ClubUrlCheckerProvider.provideClubUrlChecker(networkModule,
          new HostUrlResolver(hostResolver(), new UrlQueryBuilder(configWrapper())));
    }

    /**
     * Each call builds a new base OkHttp client and CallAdapterFactory around the singleton
     * network Gson and a new host resolver. Besides provideRetrofitProvider,
     * clubUserRepositoryProvider calls it and then adds an RxJava2 call adapter to a copy through
     * newBuilder(), leaving the first Retrofit as it was.
     */
    private Retrofit retrofit() {
      return networkModule.provideRetrofit(networkModule.provideBaseOkHttpClient(configWrapper()),
          provideGsonProvider.get(), new CallAdapterFactory(),
          HostResolverProvider.provideHostResolver(networkModule, hostResolverImpl()));
    }

    /**
     * A new ShopUrlBuilder per call with its own UrlBuilder2Impl. UrlBuilder2Impl keeps mutable
     * state (its builder and the last base URL), so one shared instance would let one caller's
     * addQueryParam leak into another's URL; separate instances keep them apart.
     */
    private ShopUrlBuilder shopUrlBuilder() {
      return new ShopUrlBuilder(context(), localeManagerProvider.get(),
          ContextExtensionsKt.getDeviceType(context()), new UrlBuilder2Impl(), configWrapper(),
          appSettingsProvider.get());
    }

    /**
     * The second Retrofit: networkModule2's OkHttp client and Gson, a new ShopUrlBuilder for the
     * base URL and a new CallAdapterFactory, built again on each call.
     */
    private Retrofit retrofit2() {
      return networkModule2.provideRetrofit(networkModule2.provideOkHttpClient(configWrapper()),
          networkModule2.provideGson(), shopUrlBuilder(), new CallAdapterFactory());
    }

    /**
     * Gathers resetters for the three singletons that hold a Retrofit provider (the API service
     * provider, ShopApiProvider and ApiClient), so ConfigureFeaturesUseCase can reset them through
     * one use case.
     */
    private ResetApiClientsUseCase resetApiClientsUseCase() {
      return new ResetApiClientsUseCase(schedulerProvider.get(),
          new ApiClientResetter(retrofitApiServiceProvider.get()),
          ResettableProvider.provideResettable(networkModule, shopApiProvider.get()),
          RequestHandlerFactory.provideRequestHandler(networkModule2, apiClientProvider.get()));
    }

    /**
     * Reads the selected language from AppSettings; startup, configuration and country selection
     * each get a new one.
     */
    private GetSelectedLanguageUseCase getSelectedLanguageUseCase() {
      return new GetSelectedLanguageUseCase(schedulerProvider.get(), appSettingsProvider.get());
    }

    /**
     * Built new for each view model that takes it (AppStartViewModel, CountrySelectionViewModel,
     * CountryViewModel), but over the one configuration repository and the same reset chain. In
     * CountrySelectionViewModel it runs right after the selected country is saved, so it reads the
     * new selection.
     */
    private ConfigureFeaturesUseCase configureFeaturesUseCase() {
      return new ConfigureFeaturesUseCase(schedulerProvider.get(), getSelectedLanguageUseCase(),
          new ConfigurationUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          new ConfigurationCompletableUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          resetApiClientsUseCase());
    }

    /**
     * Logged-in state, saved space and selected language, each through its own use case over the
     * singletons.
     */
    private StartupStateUseCase startupStateUseCase() {
      return new StartupStateUseCase(schedulerProvider.get(),
          new IsLoggedInUseCase(schedulerProvider.get(), new UserRepository(userSessionProvider.get())),
          new GetAppSpaceUseCase(schedulerProvider.get(), appSpaceRepositoryProvider.get()),
          getSelectedLanguageUseCase());
    }

    /**
     * Uses app.club.ClubUrlChecker over AppSettings. Its checks read clubWebBaseUrl at each call:
     * a base path of "/club/" is trimmed to "/club" and matches a URL path "/club/sale" but not
     * "/shop"; a base without host, path or query makes the matching check false. languageOf gives
     * "de" for a path "/de/x" and null for "/shop/x", since only two-letter first segments count.
     */
    private DeeplinkSpaceUseCase deeplinkSpaceUseCase() {
      return new DeeplinkSpaceUseCase(schedulerProvider.get(),
          new ClubUrlChecker(appSettingsProvider.get()), new ShopUrlChecker(appSettingsProvider.get()));
    }

    /**
     * A null language code becomes an empty string. The value is taken when called: objects that
     * store it (AppStartMessageRepository, WelmeLinRepository, BrazePropertiesProvider) keep the
     * code from their creation, while the Braze updaters get this::countryCode and read it anew
     * each time.
     */
    private String countryCode() {
      String code = appSettingsProvider.get().getSelectedLanguageCode();
      return code == null ? "" : code;
    }

    /**
     * Device type, country code as it is now, and a new ConfigWrapper; appTracker() builds two of
     * these per call.
     */
    private BrazePropertiesProvider brazePropertiesProvider() {
      return new BrazePropertiesProvider(ContextExtensionsKt.getDeviceType(context()), countryCode(),
          configWrapper());
    }

    /**
     * Chooses between two ConsentAwareBrazeLogger objects, built with true and false, through a
     * lambda that reads the consent preference when called; both share one ContextBrazeProvider
     * but each gets its own BrazePropertiesProvider. Many screens and view models receive a new
     * one of these.
     */
    private AppTracker appTracker() {
      BrazeProvider brazeProvider = new ContextBrazeProvider(context());
      return new ConsentSwitchingLogger(() -> appSettingsProvider.get().getFenlaVelPreference(),
          new ConsentAwareBrazeLogger(true, brazeProvider, brazePropertiesProvider()),
          new ConsentAwareBrazeLogger(false, brazeProvider, brazePropertiesProvider()));
    }

    /**
     * Wraps a new BrazeOptSwitcher; FenlaVelViewModel uses it to switch Braze tracking on or off.
     */
    private SetBrazeTrackingEnabledUseCase setBrazeTrackingEnabledUseCase() {
      return new SetBrazeTrackingEnabledUseCase(schedulerProvider.get(), brazeOptSwitcher());
    }

    /**
     * Both updaters share one ContextBrazeProvider and read the country through this::countryCode
     * each time; the login updater also takes the locale manager and clock singletons, and the
     * switcher itself reads AppSettings.
     */
    private BrazeOptSwitcher brazeOptSwitcher() {
      BrazeProvider brazeProvider = new ContextBrazeProvider(context());
      return new BrazeOptSwitcher(
          new BrazeUserUpdater(brazeProvider, this::countryCode, appSettingsProvider.get()),
          new BrazeLoginUserUpdater(brazeProvider, this::countryCode, appSettingsProvider.get(),
              localeManagerProvider.get(), timeProvider.get()),
          appSettingsProvider.get());
    }

    /**
     * One TrackingConsentRepository serves the get, set and seen use cases, so they read and write
     * the same consent store.
     */
    private FenlaVelViewModel fenlaVelViewModel() {
      TrackingConsentRepository consentRepository = new TrackingConsentRepository(appSettingsProvider.get());
      return new FenlaVelViewModel(new FenlaVelReducer(),
          new GetTrackingAllowedUseCase(schedulerProvider.get(), consentRepository),
          new SetTrackingAllowedUseCase(schedulerProvider.get(), consentRepository),
          new SetSeenUseCase(schedulerProvider.get(), consentRepository),
          setBrazeTrackingEnabledUseCase(), new FenlaVelGatewayImpl(), appTracker());
    }

    /**
     * The start screen's view model: configuration, start state, session counting, deeplink space
     * and route, and the Braze logger, each built new for it.
     */
    private AppStartViewModel appStartViewModel() {
      return new AppStartViewModel(new SplashReducer(), timeProvider.get(), configureFeaturesUseCase(),
          startupStateUseCase(),
          new IncrementSessionCountUseCase(schedulerProvider.get(), appSettingsProvider.get()),
          deeplinkSpaceUseCase(), new DeeplinkRouteUseCase(schedulerProvider.get()), appTracker());
    }

    /**
     * The use cases CountrySelectionViewModel chains: SelectCountryUseCase over AppsCountryStore
     * and the locale manager, SetupFenlaVelUseCase over a new consent repository, and
     * configureFeaturesUseCase, which the view model runs right after saving.
     */
    private CountrySelectionViewModel countrySelectionViewModel() {
      return new CountrySelectionViewModel(
          new SelectCountryUseCase(schedulerProvider.get(), new AppsCountryStore(appSettingsProvider.get()),
              localeManagerProvider.get()),
          new SetupFenlaVelUseCase(schedulerProvider.get(),
              new TrackingConsentRepository(appSettingsProvider.get()), new FenlaVelGatewayImpl()),
          configureFeaturesUseCase());
    }

    /**
     * Reads both cart repositories, the user, and the merged-cart switch through a lambda, so the
     * switch is read each time GetCartInfoUseCase calls it; the timer use case is separate.
     */
    private CartInfoViewModel cartInfoViewModel() {
      return new CartInfoViewModel(new CartInfoReducer(),
          new GetCartInfoUseCase(schedulerProvider.get(), cartRepositoryImplProvider.get(),
              wwCartRepositoryProvider.get(), new UserRepository(userSessionProvider.get()),
              () -> appSettingsProvider.get().isMergedCart()),
          new CartInfoTimerUseCase(schedulerProvider.get()));
    }

    /**
     * New per call: a Credentials client with forceEnableSaveDialog, a SharedUserPersistence and
     * the settings singleton.
     */
    private SmartLockManager smartLockManager() {
      return new SmartLockManager(
          Credentials.getClient(context(), new CredentialsOptions.Builder().forceEnableSaveDialog().build()),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), appSettingsProvider.get());
    }

    /**
     * A new UserRepositoryImpl over both API clients and the session; WishlistViewModel2,
     * SessionViewModel and the looks wishlist presenter each get their own.
     */
    private GetLoginStatusUseCase getLoginStatusUseCase() {
      return new GetLoginStatusUseCase(schedulerProvider.get(),
          new app.login.state.UserRepositoryImpl(apiClientProvider.get(), shopApiProvider.get(), userSessionProvider.get()));
    }

    /**
     * Add to cart over the WwCartRepository singleton, with its own CartReducer and the shared
     * FlagPair.
     */
    private AddToCartPresenter addToCartPresenter() {
      return new AddToCartPresenter(new app.zenvalin.AddToCartUseCase2(schedulerProvider.get(), wwCartRepositoryProvider.get()),
          firebaseEventTrackerProvider.get(), appTracker(), new CartReducer(), flagPairProvider.get(),
          segmentTrackerProvider.get());
    }

    /**
     * One AppsDataSettings feeds both the should-show and request use cases, so they work on the
     * same rating data.
     */
    private AppRatingDialogViewModel appRatingDialogViewModel() {
      AppsDataSettings appRatingRepository = new AppsDataSettings(appSettingsProvider.get());
      return new AppRatingDialogViewModel(new SetShouldShowUseCase(schedulerProvider.get(), appRatingRepository),
          new RequestRatingDialogUseCase(schedulerProvider.get(), appRatingRepository));
    }

    /**
     * Load, get-for-SKU and add share the wishlist repository singleton; login status comes from a
     * new getLoginStatusUseCase().
     */
    private WishlistViewModel2 wishlistViewModel2() {
      return new WishlistViewModel2(new LoadWishlistUseCase(schedulerProvider.get(), wishlistRepositoryProvider.get()),
          new GetWishlistForSkuUseCase(schedulerProvider.get(), wishlistRepositoryProvider.get()),
          new AddToWishlistUseCase2(schedulerProvider.get(), wishlistRepositoryProvider.get()),
          getLoginStatusUseCase(), firebaseEventTrackerProvider.get(), new WishlistReducer(), flagPairProvider.get());
    }

    /**
     * One CounterSource serves trial eligibility, session age and space update, and one
     * AppStartMessageRepository serves get and dismiss. The repository captures countryCode() now;
     * GetMenuItemsUseCase takes menuRepositoryProvider itself, not the repository.
     */
    private HomeViewModel homeViewModel() {
      CounterSource counterSource = new CounterSource(appSettingsProvider.get());
      AppStartMessageRepository appStartMessages = new AppStartMessageRepository(shopApiProvider.get(),
          countryCode(), new ClubHostStore(appSettingsProvider.get()));
      return new HomeViewModel(new MainReducer(),
          new SyncConsentUseCase(schedulerProvider.get(), new TrackingConsentRepository(appSettingsProvider.get())),
          segmentTrackerProvider.get(), new GetMenuItemsUseCase(schedulerProvider.get(), menuRepositoryProvider),
          new GetAppStartMessageUseCase(schedulerProvider.get(), appStartMessages),
          new DismissAppStartMessageUseCase(schedulerProvider.get(), appStartMessages),
          new TrialEligibilityUseCase(schedulerProvider.get(), counterSource, appSpaceRepositoryProvider.get(),
              timeProvider.get()),
          new ClearAppSpaceUseCase(schedulerProvider.get(), appSpaceRepositoryProvider.get()),
          new TimerUseCase(schedulerProvider.get()),
          new IsSessionNewerUseCase(schedulerProvider.get(), counterSource, appSpaceRepositoryProvider.get()),
          new UpdateAppSpaceUseCase(schedulerProvider.get(), counterSource, appSpaceRepositoryProvider.get()));
    }

    /**
     * The Shop router: its deeplink route use case combines resolution through the deeplink
     * repository singleton with routeDestinationUseCase() and a new ShopUrlChecker; the router
     * also gets its own UrlBuilder2Impl and ShopUrlBuilder.
     */
    private RouterViewModel routerViewModel() {
      ShopUrlChecker shopUrlChecker = new ShopUrlChecker(appSettingsProvider.get());
      DeviceType deviceType = ContextExtensionsKt.getDeviceType(context());
      return new RouterViewModel(shopUrlBuilder(), new UrlBuilder2Impl(), firebaseEventTrackerProvider.get(),
          segmentTrackerProvider.get(),
          new com.callaria.android.domain.navigation.DeeplinkRouteUseCase(schedulerProvider.get(),
              new ResolveDeeplinkUseCase(schedulerProvider.get(), deeplinkRepositoryProvider.get()),
              routeDestinationUseCase(), shopUrlChecker),
          deviceType);
    }

    /**
     * DeeplinkRouter over a new UrlBuilder2Impl, user persistence, ShopUrlBuilder and
     * ShopUrlChecker, plus the blacklisted URLs from the BlacklistCache singleton. Built new for
     * the router view model and for each ShopWebViewClient. The router's path helpers differ:
     * normalize gives a decoded path, so "/a%20b" becomes "/a b", while stripQuery keeps "/a%20b".
     */
    private RouteDestinationUseCase routeDestinationUseCase() {
      return new RouteDestinationUseCase(
          new app.deeplink6.DeeplinkRouter(new UrlBuilder2Impl(),
              new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), shopUrlBuilder(),
              configWrapper(), new ShopUrlChecker(appSettingsProvider.get()), ContextExtensionsKt.getDeviceType(context())),
          new GetBlacklistedUrlsUseCase(blacklistCacheProvider.get()));
    }

    /**
     * A new client per Shop web fragment: connectivity, package manager, trackers, URL builder,
     * route destination, and the Klarna and Shop URL checkers.
     */
    private ShopWebViewClient shopWebViewClient() {
      return new ShopWebViewClient(new ConnectivityChecker(context()), context().getPackageManager(),
          firebaseEventTrackerProvider.get(), performanceTracerProvider.get(), shopUrlBuilder(),
          routeDestinationUseCase(), new KlarnaUrlChecker(), new ShopUrlChecker(appSettingsProvider.get()));
    }

    /**
     * Three repositories, each shared by its group of use cases: shopUsers by get and save,
     * sessionUsers by token, logout, token login and delete, logins by login, token login and
     * logout.
     */
    private SessionViewModel sessionViewModel() {
      app.login.state.UserRepositoryImpl shopUsers = new app.login.state.UserRepositoryImpl(apiClientProvider.get(), shopApiProvider.get(),
          userSessionProvider.get());
      UserRepository sessionUsers = new UserRepository(userSessionProvider.get());
      UserLoginRepository logins = new UserLoginRepository(apiClientProvider.get());
      return new SessionViewModel(new LoginReducer(),
          new LoadMenuUseCase(schedulerProvider.get(), menuRepositoryProvider.get()),
          getLoginStatusUseCase(), new LoginUseCase2(schedulerProvider.get(), logins),
          new app.login.LoginWithTokenUseCase(schedulerProvider.get(), logins),
          new LogoutUseCase2(schedulerProvider.get(), logins),
          new ChangeBrazeUserUseCase(schedulerProvider.get(), brazeOptSwitcher()),
          firebaseEventTrackerProvider.get(), segmentTrackerProvider.get(), appTracker(), flagPairProvider.get(),
          new GetUserUseCase2(schedulerProvider.get(), shopUsers), new SaveUserUseCase(schedulerProvider.get(), shopUsers),
          new SetUserTokenUseCase(schedulerProvider.get(), sessionUsers),
          new LogoutUserUseCase(schedulerProvider.get(), sessionUsers),
          new app.user.usecase.LoginWithTokenUseCase(schedulerProvider.get(), sessionUsers),
          new DeleteUserUseCase(schedulerProvider.get(), sessionUsers));
    }

    /**
     * Country choice with LocaleConfigUseCase over a new ConfigWrapper, plus settings, locale
     * manager, clock and configureFeaturesUseCase().
     */
    private CountryViewModel countryViewModel() {
      return new CountryViewModel(new CountrySelectionReducer(),
          new LocaleConfigUseCase(schedulerProvider.get(), new LocaleSettingsProvider(configWrapper())),
          appSettingsProvider.get(), localeManagerProvider.get(), timeProvider.get(), configureFeaturesUseCase());
    }

    private OnboardingViewModel onboardingViewModel() {
      return new OnboardingViewModel(new OnboardingReducer(), gsonProvider.get(), timeProvider.get());
    }

    /**
     * GetCookieDetailsListUseCase emits the same twenty resource-id pairs on each subscription;
     * CookieDetailsReducer puts them in the state when CookieDetailsLoaded arrives and leaves the
     * state alone on LoadCookieDetails.
     */
    private CookieDetailsViewModel2 cookieDetailsViewModel2() {
      return new CookieDetailsViewModel2(new CookieDetailsReducer(), new GetCookieDetailsListUseCase());
    }

    /**
     * The Shop product list: brands, products by filter and by product, the shop configuration as
     * value and completable, a filter tag mapper over the resources, trackers, the three
     * permission checkers and settings.
     */
    private ProductListViewModel productListViewModel() {
      return new ProductListViewModel(new BrandListUseCase(schedulerProvider.get(), brandRepositoryProvider.get()),
          new ProductsByFilterUseCase(schedulerProvider.get(), productRepositoryProvider.get()),
          new ProductUseCase(schedulerProvider.get(), productRepositoryProvider.get()),
          new ConfigSingleUseCase(schedulerProvider.get(), shopConfigurationRepositoryProvider.get()),
          new ConfigCompletableUseCase(schedulerProvider.get(), shopConfigurationRepositoryProvider.get()),
          new AppliedFilterToFilterTagMapper(context().getResources()), firebaseEventTrackerProvider.get(),
          segmentTrackerProvider.get(),
          new ShopAppPermissionChecker(new StoragePermissionChecker(context()), new CameraPermissionChecker(context()),
              new NotificationPermissionChecker(context())),
          appSettingsProvider.get());
    }

    /**
     * All four category use cases share one cached repository object, so they work on the same
     * category store.
     */
    private CategoryTreeViewModel categoryTreeViewModel() {
      CachedCategoryRepository categories = categoryRepositoryProvider.get();
      return new CategoryTreeViewModel(new CategoryTreeReducer(),
          new LoadTopCategoriesUseCase(schedulerProvider.get(), categories),
          new GetCategoryByIdUseCase(schedulerProvider.get(), categories),
          new GetCategoriesByIdsUseCase(schedulerProvider.get(), categories),
          new LoadCategoriesWithLinksUseCase(schedulerProvider.get(), categories));
    }

    /**
     * A new repository per call: SuggestionsViewModel and the search view model each get one of
     * their own.
     */
    private search3.SearchRepository shopSearchRepository() {
      return new search3.SearchRepository(apiClientProvider.get(),
          new SharedAppsDependencies(appSettingsProvider.get(), gsonProvider.get()));
    }

    private SuggestionsViewModel suggestionsViewModel() {
      return new SuggestionsViewModel(new SearchSuggestionReducer(),
          new SearchCategoriesUseCase(schedulerProvider.get(), shopSearchRepository()));
    }

    private searchui.SearchViewModel shopSearchViewModel() {
      return new searchui.SearchViewModel(new SearchReducer(), new SearchUseCase(schedulerProvider.get(), shopSearchRepository()));
    }

    /**
     * A new UrlBuilder2Impl per view model, since it keeps builder state between calls. With it,
     * addQueryParam("color", null) leaves the URL as it is, while addQueryParam("color", "red")
     * rebuilds the whole query with color set, replacing an earlier color; a name given twice, as
     * in "a=1&a=2", comes back once as "a=1".
     */
    private FiltersViewModel filtersViewModel() {
      return new FiltersViewModel(new EmptySearchNewProductsUseCase(schedulerProvider.get(), productRepositoryProvider.get()),
          new UrlBuilder2Impl());
    }

    /**
     * The brand list over the brand repository singleton, shared with the product list and brand
     * index.
     */
    private BrandListViewModel brandListViewModel() {
      return new BrandListViewModel(new BrandListUseCase(schedulerProvider.get(), brandRepositoryProvider.get()));
    }

    /**
     * Looks list: the look repository singleton for both list use cases, shop configuration, a new
     * ShopUrlBuilder and the Firebase tracker.
     */
    private LookListViewModel lookListViewModel() {
      return new LookListViewModel(new GetLooksListUseCase(schedulerProvider.get(), lookRepositoryProvider.get()),
          new GetFilteredLookListUseCase(schedulerProvider.get(), lookRepositoryProvider.get()),
          new ConfigSingleUseCase(schedulerProvider.get(), shopConfigurationRepositoryProvider.get()),
          new ConfigCompletableUseCase(schedulerProvider.get(), shopConfigurationRepositoryProvider.get()),
          shopUrlBuilder(), firebaseEventTrackerProvider.get());
    }

    /**
     * Look details and its slider share the look repository singleton with the list.
     */
    private VeldeNorViewModel veldeNorViewModel() {
      return new VeldeNorViewModel(new VeldeNorReducer(), new VeldeNorUseCase(schedulerProvider.get(), lookRepositoryProvider.get()),
          new LooksSliderUseCase(schedulerProvider.get(), lookRepositoryProvider.get()),
          new ConfigSingleUseCase(schedulerProvider.get(), shopConfigurationRepositoryProvider.get()),
          new ConfigCompletableUseCase(schedulerProvider.get(), shopConfigurationRepositoryProvider.get()),
          firebaseEventTrackerProvider.get(), segmentTrackerProvider.get());
    }

    /**
     * The looks wishlist singleton serves load, get-for-look and get-for-slug.
     */
    private WishlistPresenter looksWishlistPresenter() {
      looks.wishlist.LooksWishlistRepository looks = looksWishlistRepositoryProvider.get();
      return new WishlistPresenter(firebaseEventTrackerProvider.get(),
          new LoadLookWishlistUseCase(schedulerProvider.get(), looks),
          new GetLooksWishlistForLookUseCase(schedulerProvider.get(), looks),
          new GetLooksWishlistForLookSlugUseCase(schedulerProvider.get(), looks), getLoginStatusUseCase(),
          new LooksWishlistReducer());
    }

    /**
     * One product repository for the product use cases. CheckRenreZoUseCase and
     * SubscribeRenreZoUseCase both get the in-memory and remote singletons, so both work on the
     * same pair of sources.
     */
    private ProductDetailsViewModel productDetailsViewModel() {
      WWProductRepository products = productRepositoryProvider.get();
      return new ProductDetailsViewModel(new FetchProductSummary(schedulerProvider.get(), products),
          new FetchSimpleProduct(schedulerProvider.get(), products), new FetchProduct(schedulerProvider.get(), products),
          new FetchAllProducts(schedulerProvider.get(), products),
          new FetchProductListBySkus(schedulerProvider.get(), products),
          new BadgeUseCase(schedulerProvider.get(), badgeRepositoryProvider.get()),
          new FetchProductsWithDetails(schedulerProvider.get(), products),
          new ConfigSingleUseCase(schedulerProvider.get(), shopConfigurationRepositoryProvider.get()),
          new FetchProductColorVariants(schedulerProvider.get(), products),
          new CheckRenreZoUseCase(schedulerProvider.get(), localRenreZoRepositoryProvider.get(),
              remoteRenreZoRepositoryProvider.get()),
          new SubscribeRenreZoUseCase(schedulerProvider.get(), localRenreZoRepositoryProvider.get(),
              remoteRenreZoRepositoryProvider.get()),
          new FetchProductDetails(schedulerProvider.get(), products),
          new GetUserEmailUseCase(schedulerProvider.get(), new UserRepository(userSessionProvider.get())),
          firebaseEventTrackerProvider.get(), segmentTrackerProvider.get());
    }

    /**
     * BannerRepository here is app.campaign.CampaignRepository over ShopApi, a different class
     * from the CampaignRepositoryImpl singleton used for current campaigns.
     */
    private CampaignsOverviewPresenter campaignsOverviewPresenter() {
      BannerRepository banners = new app.campaign.CampaignRepository(shopApiProvider.get());
      return new CampaignsOverviewPresenter(new CurrentCampaignsReducer(),
          new CurrentCampaignsUseCase(schedulerProvider.get(), clubCampaignRepositoryProvider.get()),
          new BannerCompletableUseCase(schedulerProvider.get(), banners),
          new FetchRecentlyViewedProductsUseCase(schedulerProvider.get(), recentlyViewedProductRepositoryProvider.get()),
          clubAnalyticsTrackerProvider.get(), segmentTrackerProvider.get(), appTracker(), loginPromptStateProvider.get());
    }

    // The currency symbol as ClubAppModule gives it.
    private CampaignViewModel campaignViewModel() {
      // The currency symbol is read from resources once, when this view model is built;
      // clubProductDetailViewModel instead passes a lambda that reads it at each call.
      CampaignRepositoryImpl campaigns = clubCampaignRepositoryProvider.get();
      return new CampaignViewModel(new CampaignReducer(), new CurrentCampaignsUseCase(schedulerProvider.get(), campaigns),
          new CampaignDetailsBySlugUseCase(schedulerProvider.get(), campaigns),
          new CampaignDetailsByUrlUseCase(schedulerProvider.get(), campaigns),
          new GetCampaignUseCase(schedulerProvider.get(), campaigns),
          new XmasBannerUseCase(schedulerProvider.get(), new app.campaign.CampaignRepository(shopApiProvider.get())),
          clubAnalyticsTrackerProvider.get(), context().getString(de.draveria.android.R.string.currency_symbol),
          appSettingsProvider.get(), new PermissionsManager(new NotificationPermissionChecker(context())),
          segmentTrackerProvider.get());
    }

    // The Club cart over the graph's cart repository (app.cart.data.CartRepositoryImpl); currency as ClubAppModule gives it.
    private CartStore cartStore() {
      // Every cart use case here works on the CartRepositoryImpl singleton, the same object
      // GetCartInfoUseCase reads in cartInfoViewModel, so the cart screen and the cart info use
      // one repository. The currency symbol is read once, at creation.
      app.cart.data.CartRepositoryImpl carts = cartRepositoryImplProvider.get();
      return new CartStore(new app.cart.CartReducer(), new app.cart.GetCartUseCase(schedulerProvider.get(), carts),
          new AddItemUseCase(schedulerProvider.get(), carts), new RemoveProductFromCartUseCase(schedulerProvider.get(), carts),
          new RenewCartUseCase(schedulerProvider.get(), carts), new SetCouponUseCase(schedulerProvider.get(), carts),
          new RemoveCouponUseCase(schedulerProvider.get(), carts), new RequestCheckoutUseCase(schedulerProvider.get(), carts),
          new CouponOverlayUseCase(schedulerProvider.get(), carts), new AddToCartUseCase2(schedulerProvider.get(), carts),
          new FetchRecentlyViewedProductsUseCase(schedulerProvider.get(), recentlyViewedProductRepositoryProvider.get()),
          clubAnalyticsTrackerProvider.get(), segmentTrackerProvider.get(),
          context().getString(de.draveria.android.R.string.currency_symbol));
    }

    // The Club product page over the graph's recently viewed repository (its ProductDetailsRepository) and Club campaign
    // repository; currency as ClubAppModule gives it.
    private product.detail.ProductDetailViewModel clubProductDetailViewModel() {
      // The recently viewed repository serves as the product source for four use cases;
      // CampaignSyncUseCase takes both it and the campaign repository.
      RecentlyViewedProductRepository products = recentlyViewedProductRepositoryProvider.get();
      CampaignRepositoryImpl campaigns = clubCampaignRepositoryProvider.get();
      return new product.detail.ProductDetailViewModel(new app.productdetail.ProductReducer(),
          new app.productdetail.GetProductUseCase2(schedulerProvider.get(), products),
          new app.productdetail.GetProductByUrlUseCase(schedulerProvider.get(), products),
          new app.productdetail.CampaignSyncUseCase(schedulerProvider.get(), products, campaigns),
          new FetchRecentlyViewedProductsUseCase(schedulerProvider.get(), products),
          new GetCampaignUseCase(schedulerProvider.get(), campaigns),
          () -> context().getString(de.draveria.android.R.string.currency_symbol),
          clubAnalyticsTrackerProvider.get(), segmentTrackerProvider.get());
    }

    /**
     * Observe, clear, clear-all, remove and tooltip dismissal use the recently viewed singleton;
     * clear-all also takes the campaign repository, and the tooltip policy reads AppSettings.
     */
    private RecentlyViewedProductsViewModel recentlyViewedProductsViewModel() {
      RecentlyViewedProductRepository products = recentlyViewedProductRepositoryProvider.get();
      return new RecentlyViewedProductsViewModel(new RecentlyViewedReducer(),
          new ObserveRecentlyViewedProductsUseCase(schedulerProvider.get(), products),
          new ClearRecentlyViewedProductsUseCase(schedulerProvider.get(), products),
          new ClearAllRecentlyViewedUseCase(schedulerProvider.get(), products, clubCampaignRepositoryProvider.get()),
          new RemoveRecentlyViewedProductUseCase(schedulerProvider.get(), products),
          new DismissRvpTooltipUseCase(new RecentlyViewedPromptPolicy(appSettingsProvider.get(), products),
              schedulerProvider.get()),
          clubAnalyticsTrackerProvider.get(), segmentTrackerProvider.get());
    }

    /**
     * Club domain use cases take a new AndroidSchedulersProvider, not the shared
     * schedulerProvider; both use cases share the Club user repository singleton.
     */
    private de.draveria.android.login.resetPassword.ResetPasswordViewModel clubResetPasswordViewModel() {
      return new de.draveria.android.login.resetPassword.ResetPasswordViewModel(
          new de.draveria.domain.identity.reset.ResetPasswordReducer(), new ClubFormValidator(),
          new de.draveria.domain.login.reset.ResetPasswordUseCase(new AndroidSchedulersProvider(), clubUserRepositoryProvider.get()),
          new SendMagicLinkUseCase(new AndroidSchedulersProvider(), clubUserRepositoryProvider.get()));
    }

    /** The Shop's push switch: the app's push preference (on only while the system allows notifications), saved after the system's switch. */
    private com.callaria.android.notifications.PushNotificationsViewModel shopPushNotificationsViewModel() {
      // One NotificationPermissionStore over settings and NotificationManagerCompat feeds both use
      // cases; the update also gets SystemNotificationSettings.
      app.notifications.NotificationPermissionStore store = new app.notifications.NotificationPermissionStore(appSettingsProvider.get(),
          NotificationManagerCompat.from(context()));
      return new com.callaria.android.notifications.PushNotificationsViewModel(
          new app.notifications.settings.GetPushNotificationsEnabledUseCase(schedulerProvider.get(), store),
          new app.notifications.settings.UpdatePushNotificationsSettingsUseCase(schedulerProvider.get(), store,
              new notifications.SystemNotificationSettings(context())));
    }

    /** The Club's push switch: saved in the app's settings, switched on only while the system allows notifications. */
    private de.draveria.android.notifications.PushNotificationSettingsViewModel clubPushNotificationSettingsViewModel() {
      // The Club settings repository over AppSettings, shared by get and save; save also gets
      // SystemNotificationSettings.
      de.draveria.android.data.notifications.WwPushNotificationsSettingsRepository settings =
          new de.draveria.android.data.notifications.WwPushNotificationsSettingsRepository(appSettingsProvider.get());
      return new de.draveria.android.notifications.PushNotificationSettingsViewModel(
          new de.draveria.domain.notifications.GetNotificationsSettingsUseCase(new AndroidSchedulersProvider(), settings),
          new de.draveria.domain.notifications.SaveNotificationsSettingsUseCase(new AndroidSchedulersProvider(), settings,
              new notifications.SystemNotificationSettings(context())));
    }

    private MenuStore menuStore() {
      // The customer care, gift voucher and help center switches are read here, when the store is
      // built, and MenuItemsProvider receives those values as they are at this moment.
      AppSettings settings = appSettingsProvider.get();
      CounterSource counterSource = new CounterSource(settings);
      AppStartMessageRepository appStartMessages = new AppStartMessageRepository(shopApiProvider.get(),
          countryCode(), new ClubHostStore(settings));
      app.login.state.UserRepositoryImpl clubUsers = new app.login.state.UserRepositoryImpl(apiClientProvider.get(),
          shopApiProvider.get(), userSessionProvider.get());
      // One FeatureToggleAdapter goes to both MenuItemsProvider and MenuStore.
      FeatureToggleAdapter abTesting = new FeatureToggleAdapter(new FeatureToggle(settings));
      // The recently viewed singleton backs clearing and the tooltip policy.
      RecentlyViewedProductRepository products = recentlyViewedProductRepositoryProvider.get();
      return new MenuStore(new HomeReducer(), clubAnalyticsTrackerProvider.get(),
          new MenuUseCase(schedulerProvider.get(), new MenuItemsProvider(settings, settings.getCustomerCareEnabled(),
              settings.getGiftVouchersEnabled(), settings.getHelpCenterEnabled(), abTesting)),
          new de.draveria.domain.login.LogoutUseCase(new AndroidSchedulersProvider(), clubUserRepositoryProvider.get()),
          new ConfigurationUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          new ConfigurationCompletableUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          new doubleoptin.ConfirmDoubleOptInUseCase(schedulerProvider.get(), shopApiProvider.get(), clubUsers),
          new CurrentUserUseCase(schedulerProvider.get(), clubUsers),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), settings,
          new SyncConsentUseCase(schedulerProvider.get(), new TrackingConsentRepository(settings)),
          new ClearRecentlyViewedProductsUseCase(schedulerProvider.get(), products),
          new ObserveRvpTooltipUseCase(new RecentlyViewedPromptPolicy(settings, products), schedulerProvider.get()),
          abTesting,
          new GetAppStartMessageUseCase(schedulerProvider.get(), appStartMessages),
          new DismissAppStartMessageUseCase(schedulerProvider.get(), appStartMessages),
          new TrialEligibilityUseCase(schedulerProvider.get(), counterSource, appSpaceRepositoryProvider.get(),
              timeProvider.get()),
          new ClearAppSpaceUseCase(schedulerProvider.get(), appSpaceRepositoryProvider.get()),
          segmentTrackerProvider.get(), new TimerUseCase(schedulerProvider.get()));
    }

    /**
     * One WelmeLinRepository backs the get, insert and delete use cases, so reminders go through
     * the same repository as the fetch. Its user id and country code are read now, when the store
     * is built: a store built before login keeps the values from then.
     */
    private app.welmelin.WelmeLinStore welmeLinStore() {
      sources.WelmeLinSource welmeLin = new app.campaigns.upcoming.WelmeLinRepository(shopApiProvider.get(),
          clubDatabaseProvider.get().upcomingNotificationDao(), userSessionProvider.get().getUserId(), countryCode(),
          new CachedValueFactory(), new LruCache<>(50), new CompletableTranslator());
      return new app.welmelin.WelmeLinStore(new upcoming.campaigns.WelmeLinReducer(),
          new app.campaigns.usecase.GetWelmeLinUseCase(schedulerProvider.get(), welmeLin),
          new app.campaigns.usecase.InsertCampaignNotificationUseCase(schedulerProvider.get(), welmeLin),
          new app.campaigns.usecase.DeleteCampaignNotificationUseCase(schedulerProvider.get(), welmeLin),
          new GetTrackingAllowedUseCase(schedulerProvider.get(), new TrackingConsentRepository(appSettingsProvider.get())),
          appTracker(), clubAnalyticsTrackerProvider.get(), segmentTrackerProvider.get());
    }

    // The Club main screen's bottom bar: the tabs of the stored, then the served Club configuration.
    private de.draveria.android.home.HomeNavigationViewModel clubHomeNavigationViewModel() {
      // Three configuration use cases over the one configuration repository, plus session age and
      // space update sharing one CounterSource.
      CounterSource counterSource = new CounterSource(appSettingsProvider.get());
      return new de.draveria.android.home.HomeNavigationViewModel(
          new ConfigurationUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          new ConfigurationCompletableUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          new app.config.usecase.ConfigurationUseCase(schedulerProvider.get(), configurationRepositoryProvider.get()),
          new IsSessionNewerUseCase(schedulerProvider.get(), counterSource, appSpaceRepositoryProvider.get()),
          new UpdateAppSpaceUseCase(schedulerProvider.get(), counterSource, appSpaceRepositoryProvider.get()),
          clubAnalyticsTrackerProvider.get());
    }

    // The discovery overlay's: subscribing and the terms type through the Club account repository
    // over the Club API (ShopApi).
    private NewsletterOverlayViewModel newsletterOverlayViewModel() {
      // The account repository gets its own SharedUserPersistence, and the view model a second one
      // over the same preferences; the logged-in check is a lambda read at each call.
      UserAccountRepository accounts = new UserAccountRepository(shopApiProvider.get(), appSettingsProvider.get(),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), userSessionProvider.get(),
          () -> userSessionProvider.get().isLoggedIn());
      return new NewsletterOverlayViewModel(new DiscoveryReducer(),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()),
          new overlay.GetUserUseCase2(schedulerProvider.get(), accounts),
          new TermsAndConditionsUseCase(accounts, schedulerProvider.get()),
          clubAnalyticsTrackerProvider.get());
    }

    /**
     * Logout, resend and change email share the Club user repository singleton and take new
     * AndroidSchedulersProvider objects.
     */
    private DoubleOptInViewModel doubleOptInViewModel() {
      return new DoubleOptInViewModel(new DoubleOptInReducer(),
          new de.draveria.domain.login.LogoutUseCase(new AndroidSchedulersProvider(), clubUserRepositoryProvider.get()),
          new ResendDoubleOptInEmailUseCase(new AndroidSchedulersProvider(), clubUserRepositoryProvider.get()),
          new ChangeEmailUseCase(new AndroidSchedulersProvider(), clubUserRepositoryProvider.get()),
          wwAnalyticsProvider.get(), appSettingsProvider.get());
    }

    // The Club's Braze logger as ClubAppModule gives it: opt-in and opt-out loggers over the Braze instance,
    // picked by the consent preference.
    private ClubBrazeLogger clubBrazeLogger() {
      // Read once into a local so the lambdas hand back a fixed string; each Braze supplier builds
      // a new ContextBrazeProvider when called. The opt-in logger also reads the consent
      // preference through a lambda.
      String currencySymbol = context().getString(de.draveria.android.R.string.currency_symbol);
      return new ClubBrazeLogger(
          new BrazeLoggerOptIn(() -> new ContextBrazeProvider(context()).get(), context(), () -> currencySymbol,
              () -> appSettingsProvider.get().getFenlaVelPreference()),
          new BrazeLoggerOptOut(() -> new ContextBrazeProvider(context()).get(), context(), () -> currencySymbol),
          draveriaAppPreferences());
    }

    /**
     * One AndroidSchedulersProvider for the six Club login use cases; the two Braze use cases take
     * the shared schedulerProvider and each builds its own BrazeOptSwitcher.
     */
    private de.draveria.android.login.LoginViewModel clubLoginViewModel() {
      WwUserRepository users = clubUserRepositoryProvider.get();
      AndroidSchedulersProvider schedulers = new AndroidSchedulersProvider();
      return new de.draveria.android.login.LoginViewModel(new de.draveria.domain.login.LoginReducer(),
          new ClubFormValidator(), new SettingsPersistence(context()), wwAnalyticsProvider.get(), clubBrazeLogger(),
          new LoginWithMagicLinkUseCase(schedulers, users), new LoginUserUseCase(schedulers, users),
          new ConfirmNewsletterConsentUseCase(schedulers, users),
          new GetPartiallyLoggedInUserEmailUseCase(schedulers, users), new CheckIfFacebookUserUseCase(schedulers, users),
          new GetUserInfoUseCase(schedulers, users), new ChangeBrazeUserUseCase(schedulerProvider.get(), brazeOptSwitcher()),
          new app.braze.SetBrazeLoginDateUseCase(schedulerProvider.get(), brazeOptSwitcher()));
    }

    /**
     * Registration as login: Club use cases on one AndroidSchedulersProvider, Braze ones on
     * schedulerProvider.
     */
    private de.draveria.android.registration.RegistrationViewModel clubRegistrationViewModel() {
      WwUserRepository users = clubUserRepositoryProvider.get();
      AndroidSchedulersProvider schedulers = new AndroidSchedulersProvider();
      return new de.draveria.android.registration.RegistrationViewModel(
          new de.draveria.domain.registration.RegistrationReducer(), new ClubFormValidator(),
          new SettingsPersistence(context()), wwAnalyticsProvider.get(), clubBrazeLogger(),
          new GetTermsAndConditionsTypeUseCase(users, schedulers), new RegisterUserUseCase(schedulers, users),
          new app.braze.SetBrazeLoginDateUseCase(schedulerProvider.get(), brazeOptSwitcher()),
          new ChangeBrazeUserUseCase(schedulerProvider.get(), brazeOptSwitcher()));
    }

    private de.draveria.android.deeplink.RouterViewModel clubRouterViewModel() {
      // One RedirectResolver, over a new networkModule2 OkHttp client, backs both deeplink use
      // cases; hostResolver() runs twice below, so the router and ExternalUrlChecker get separate
      // resolvers.
      redirect.RedirectResolver redirects = new redirect.RedirectResolver(networkModule2.provideOkHttpClient(configWrapper()),
          new app.deeplink3.DeeplinkPatternMapper(), new adjust.AdjustDeeplinkParser(new UrlBuilder2Impl()));
      return new de.draveria.android.deeplink.RouterViewModel(new UrlQueryBuilder(configWrapper()), clubUrlChecker(),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()),
          new app.deeplink3.GetDeeplinksUseCase(redirects, schedulerProvider.get()),
          new app.deeplink3.ResolveDeeplinkUseCase(redirects, schedulerProvider.get()),
          clubAnalyticsTrackerProvider.get(), segmentTrackerProvider.get(), appSettingsProvider.get(),
          new FeatureToggleAdapter(new FeatureToggle(appSettingsProvider.get())),
          userSessionProvider.get(), hostResolver(), new url2.ExternalUrlChecker(hostResolver()),
          new SyncConsentUseCase(schedulerProvider.get(), new TrackingConsentRepository(appSettingsProvider.get())));
    }

    /**
     * A new map on each call. Keys are view model classes; putting a class twice would keep the
     * later creator. Classes sharing a simple name (two HomeViewModel and two RouterViewModel
     * classes) are distinct keys by package. The initial capacity 6 is only a sizing hint; the map
     * grows to hold all entries.
     */
    private ViewModelProvider.Factory viewModelCreatorFactory() {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>(6);
      // Each lambda builds a new view model when called; ViewModelProvider keeps the one it first
      // got in its store, so a screen asking again gets the same object.
      creators.put(AppStartViewModel.class, () -> appStartViewModel());
      creators.put(CountryViewModel.class, () -> countryViewModel());
      creators.put(OnboardingViewModel.class, () -> onboardingViewModel());
      creators.put(CookieDetailsViewModel2.class, () -> cookieDetailsViewModel2());
      creators.put(FenlaVelViewModel.class, () -> fenlaVelViewModel());
      creators.put(CountrySelectionViewModel.class, () -> countrySelectionViewModel());
      creators.put(CartInfoViewModel.class, () -> cartInfoViewModel());
      creators.put(WishlistViewModel2.class, () -> wishlistViewModel2());
      creators.put(AppRatingDialogViewModel.class, () -> appRatingDialogViewModel());
      creators.put(HomeViewModel.class, () -> homeViewModel());
      creators.put(SessionViewModel.class, () -> sessionViewModel());
      creators.put(com.callaria.android.notifications.PushNotificationsViewModel.class, () -> shopPushNotificationsViewModel());
      creators.put(RouterViewModel.class, () -> routerViewModel());
      creators.put(RouterEventViewModel.class, () -> new RouterEventViewModel());
      creators.put(ProductListViewModel.class, () -> productListViewModel());
      creators.put(CategoryTreeViewModel.class, () -> categoryTreeViewModel());
      creators.put(SuggestionsViewModel.class, () -> suggestionsViewModel());
      creators.put(searchui.SearchViewModel.class, () -> shopSearchViewModel());
      creators.put(FiltersViewModel.class, () -> filtersViewModel());
      creators.put(BrandListViewModel.class, () -> brandListViewModel());
      // Shares the brand repository singleton with BrandListViewModel and the product list.
      creators.put(app.ui.brands.BrandIndexViewModel.class, () -> new app.ui.brands.BrandIndexViewModel(new BrandListUseCase(schedulerProvider.get(), brandRepositoryProvider.get())));
      // DeeplinkViewModel gets the menu repository provider, a redirect reducer and a country
      // check over AppsCountryStore.
      creators.put(app.deeplink5.DeeplinkViewModel.class, () -> new app.deeplink5.DeeplinkViewModel(new app.redirect.RedirectReducer(),
          new GetMenuItemsUseCase(schedulerProvider.get(), menuRepositoryProvider),
          new app.redirect.IsUrlForSelectedCountryUseCase(schedulerProvider.get(), new AppsCountryStore(appSettingsProvider.get()))));
      creators.put(LookListViewModel.class, () -> lookListViewModel());
      creators.put(WishlistPresenter.class, () -> looksWishlistPresenter());
      creators.put(VeldeNorViewModel.class, () -> veldeNorViewModel());
      creators.put(ProductDetailsViewModel.class, () -> productDetailsViewModel());
      creators.put(AddToCartPresenter.class, () -> addToCartPresenter());
      creators.put(CampaignsOverviewPresenter.class, () -> campaignsOverviewPresenter());
      creators.put(app.welmelin.WelmeLinStore.class, () -> welmeLinStore());
      creators.put(de.draveria.android.deeplink.RouterViewModel.class, () -> clubRouterViewModel());
      creators.put(RecentlyViewedProductsViewModel.class, () -> recentlyViewedProductsViewModel());
      creators.put(CampaignViewModel.class, () -> campaignViewModel());
      creators.put(DismissHeaderBannerViewModel.class, () -> new DismissHeaderBannerViewModel(
          new BannerCompletableUseCase(schedulerProvider.get(), new app.campaign.CampaignRepository(shopApiProvider.get())),
          clubAnalyticsTrackerProvider.get()));
      creators.put(CartStore.class, () -> cartStore());
      creators.put(product.detail.ProductDetailViewModel.class, () -> clubProductDetailViewModel());
      creators.put(de.draveria.android.login.resetPassword.ResetPasswordViewModel.class, () -> clubResetPasswordViewModel());
      creators.put(de.draveria.android.notifications.PushNotificationSettingsViewModel.class, () -> clubPushNotificationSettingsViewModel());
      creators.put(MenuStore.class, () -> menuStore());
      creators.put(DoubleOptInViewModel.class, () -> doubleOptInViewModel());
      creators.put(NewsletterOverlayViewModel.class, () -> newsletterOverlayViewModel());
      // app.home.HomeViewModel needs only the Club analytics tracker; the Shop's
      // app.home2.HomeViewModel is keyed above.
      creators.put(app.home.HomeViewModel.class, () -> new app.home.HomeViewModel(clubAnalyticsTrackerProvider.get()));
      creators.put(de.draveria.android.home.HomeNavigationViewModel.class, () -> clubHomeNavigationViewModel());
      creators.put(de.draveria.android.login.LoginViewModel.class, () -> clubLoginViewModel());
      creators.put(de.draveria.android.registration.RegistrationViewModel.class, () -> clubRegistrationViewModel());
      // The Shop product page's fabric samples sheet and the AR screen.
      creators.put(com.callaria.android.product.pdp.fabricsample.ProductFabricSamplesViewModel.class,
          () -> new com.callaria.android.product.pdp.fabricsample.ProductFabricSamplesViewModel(new app.fabric.ui.DefaultFabricSampleMapper(),
              new com.callaria.android.domain.product.pdp.PostFabricSamplesRequestUseCase(schedulerProvider.get(), productRepositoryProvider.get()),
              firebaseEventTrackerProvider.get()));
      // ArVariantsViewModel gets its own TimerProvider and the product repository singleton for
      // SKU lookups.
      creators.put(ar.braronix.ArVariantsViewModel.class, () -> new ar.braronix.ArVariantsViewModel(new app.ar.ArReducer(),
          new FetchProductListBySkus(schedulerProvider.get(), productRepositoryProvider.get()), appSettingsProvider.get(),
          new ar.braronix.TimerProvider()));
      // ViewModelCreatorFactory receives the map; it is built fresh for each injection that asks.
      return new ViewModelCreatorFactory(creators);
    }

    /**
     * Maps activity and fragment classes to injector factory providers. DispatchingAndroidInjector
     * matches the instance's exact class, so a subclass needs its own entry; a class absent from
     * the map cannot be injected through it. Entries with inline lambdas build a new factory on
     * each lookup, as the stored providers do.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(6);
      map.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
      map.put(CountrySelectionActivity.class, countrySelectionActivitySubcomponentFactoryProvider);
      map.put(OnboardingActivity.class, onboardingActivitySubcomponentFactoryProvider);
      map.put(CookieDetailsActivity.class, cookieDetailsActivitySubcomponentFactoryProvider);
      map.put(FenlaVelActivity.class, fenlaVelActivitySubcomponentFactoryProvider);
      map.put(CookieConsentBottomSheetFragment.class, cookieConsentBottomSheetFragmentSubcomponentFactoryProvider);
      map.put(com.callaria.android.countries.CountrySelectionActivity.class, shopCountrySelectionActivitySubcomponentFactoryProvider);
      map.put(com.callaria.android.main.MainActivity.class, shopMainActivitySubcomponentFactoryProvider);
      map.put(MainFragment.class, shopMainFragmentSubcomponentFactoryProvider);
      map.put(ShopWebFragment.class, shopWebFragmentSubcomponentFactoryProvider);
      map.put(CartWebFragment.class, cartWebFragmentSubcomponentFactoryProvider);
      map.put(CategoryTreeFragment.class, categoryTreeFragmentSubcomponentFactoryProvider);
      map.put(ProductListFragment.class, productListFragmentSubcomponentFactoryProvider);
      map.put(PlpFiltersFragment.class, plpFiltersFragmentSubcomponentFactoryProvider);
      map.put(PlpBrandsFilterFragment.class, plpBrandsFilterFragmentSubcomponentFactoryProvider);
      map.put(PlpFilterSelectionFragment.class, plpFilterSelectionFragmentSubcomponentFactoryProvider);
      map.put(PlpCategoryFilterFragment.class, plpCategoryFilterFragmentSubcomponentFactoryProvider);
      map.put(PlpCategoryFilterSelectionFragment.class, plpCategoryFilterSelectionFragmentSubcomponentFactoryProvider);
      map.put(SearchSuggestionsFragment.class, searchSuggestionsFragmentSubcomponentFactoryProvider);
      map.put(com.callaria.android.main.search.SearchFragment.class, shopSearchFragmentSubcomponentFactoryProvider);
      map.put(com.callaria.android.web.wishlist.WishlistFragment.class, wishlistFragmentSubcomponentFactoryProvider);
      map.put(DraveriaStudioFragment.class, draveriaStudioFragmentSubcomponentFactoryProvider);
      map.put(AppRatingDialogFragment.class, appRatingDialogFragmentSubcomponentFactoryProvider);
      map.put(ProductDetailsFragment.class, productDetailsFragmentSubcomponentFactoryProvider);
      map.put(WelnoTecSelectionFragment.class, welnoTecSelectionFragmentSubcomponentFactoryProvider);
      map.put(LookListFragment.class, lookListFragmentSubcomponentFactoryProvider);
      map.put(VeldeNorFragment.class, veldeNorFragmentSubcomponentFactoryProvider);
      map.put(ArCameraPermissionDialogFragment.class, arCameraPermissionDialogFragmentSubcomponentFactoryProvider);
      // BrandListingFragment gets the ShopBaseActivity2 members only: view model factories,
      // trackers and locale manager.
      map.put(com.callaria.android.brand.BrandListingFragment.class, () -> (AndroidInjector.Factory<com.callaria.android.brand.BrandListingFragment>) fragment -> instance -> injectShopBaseActivity2(instance));
      // DeeplinkDispatcherActivity uses the shared activity path: injectOneSharedBaseActivity
      // picks its members by type.
      map.put(com.callaria.android.deeplink.DeeplinkDispatcherActivity.class, () -> new ActivitySubcomponentFactory<com.callaria.android.deeplink.DeeplinkDispatcherActivity>(appComponentImpl));
      map.put(com.callaria.android.menu.MyAccountFragment.class, shopMyAccountFragmentSubcomponentFactoryProvider);
      // The fabric samples sheet gets only the two view model factories.
      map.put(com.callaria.android.product.pdp.fabricsample.FabricSamplesBottomSheetFragment.class,
          () -> (AndroidInjector.Factory<com.callaria.android.product.pdp.fabricsample.FabricSamplesBottomSheetFragment>) fragment ->
              instance -> injectSharedViewModelBottomSheetDialogFragment(instance));
      // ArActivity and the web overlays below get the members injectOneSharedBaseActivity's type
      // checks choose.
      map.put(com.callaria.android.ar.scene.ArActivity.class, () -> new ActivitySubcomponentFactory<com.callaria.android.ar.scene.ArActivity>(appComponentImpl));
      // The Shop's web overlays that ShopBaseActivity opens: a page (the account menu's links), the login page and the orders page.
      map.put(com.callaria.android.web.ShopWebOverlayActivity.class, () -> new ActivitySubcomponentFactory<com.callaria.android.web.ShopWebOverlayActivity>(appComponentImpl));
      map.put(com.callaria.android.web.login.LoginActivity.class, () -> new ActivitySubcomponentFactory<com.callaria.android.web.login.LoginActivity>(appComponentImpl));
      map.put(com.callaria.android.web.orders.OrdersOverlayActivity.class, () -> new ActivitySubcomponentFactory<com.callaria.android.web.orders.OrdersOverlayActivity>(appComponentImpl));
      // The Shop's push switch, which the account menu's push notifications entry opens (the router's ToProfile).
      map.put(com.callaria.android.notifications.PushNotificationsActivity.class, () -> new ActivitySubcomponentFactory<com.callaria.android.notifications.PushNotificationsActivity>(appComponentImpl));
      // Club screens from here on: most map to factory fields set in initialize();
      // DeeplinkActivity uses the shared activity path inline.
      map.put(de.draveria.android.presentation.activities.MainActivity.class, clubMainActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.login.LoginActivity.class, clubLoginActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.registration.RegistrationActivity.class, clubRegistrationActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.login.resetPassword.ResetPasswordActivity.class, clubResetPasswordActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.presentation.activities.PushNotificationSettingsActivity.class, clubPushNotificationSettingsActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.bambuser.LiveShoppingActivity.class, clubLiveShoppingActivitySubcomponentFactoryProvider);
      map.put(app.deeplink2.DeeplinkActivity.class, () -> new ActivitySubcomponentFactory<app.deeplink2.DeeplinkActivity>(appComponentImpl));
      map.put(de.draveria.android.login.ItalyPrivacyOverlayActivity.class, clubItalyPrivacyOverlayActivitySubcomponentFactoryProvider);
      map.put(NewCartActivity.class, newCartActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.cart.CartFragment.class, cartFragmentSubcomponentFactoryProvider);
      map.put(de.draveria.android.cart.CouponBottomSheetDialog.class, couponBottomSheetDialogSubcomponentFactoryProvider);
      map.put(de.draveria.android.cart.ExpiredCartDialogFragment.class, expiredCartDialogFragmentSubcomponentFactoryProvider);
      map.put(de.draveria.android.cart.CartTimerDialog.class, cartTimerDialogSubcomponentFactoryProvider);
      map.put(ShopAppStartMessageDialogFragment.class, shopAppStartMessageDialogFragmentSubcomponentFactoryProvider);
      map.put(ClubAppStartMessageDialogFragment.class, clubAppStartMessageDialogFragmentSubcomponentFactoryProvider);
      map.put(SharedWebOverlayActivity.class, sharedWebOverlayActivitySubcomponentFactoryProvider);
      map.put(de.draveria.shared.view.web.checkout.CheckoutOverlayActivity.class, checkoutOverlayActivitySubcomponentFactoryProvider);
      map.put(SharedWebFragment.class, sharedWebFragmentSubcomponentFactoryProvider);
      map.put(RatingReviewFragment.class, ratingReviewFragmentSubcomponentFactoryProvider);
      map.put(CampaignsOverviewFragment.class, campaignsOverviewFragmentSubcomponentFactoryProvider);
      map.put(DiscoveryOverlayDialogFragment.class, discoveryOverlayDialogFragmentSubcomponentFactoryProvider);
      map.put(DoubleOptInDialogFragment.class, doubleOptInDialogFragmentSubcomponentFactoryProvider);
      map.put(RecentlyViewedFragment.class, recentlyViewedFragmentSubcomponentFactoryProvider);
      map.put(de.draveria.android.cup.WelmeLinFragment.class, welmeLinFragmentSubcomponentFactoryProvider);
      map.put(app.rating2.NotificationsPromptDialog.class, notificationsPromptDialogSubcomponentFactoryProvider);
      map.put(de.draveria.android.product.ProductDetailsActivity.class, clubProductDetailsActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.product.ProductDetailsFragment.class, clubProductDetailsFragmentSubcomponentFactoryProvider);
      map.put(CampaignDetailsFragment.class, campaignDetailsFragmentSubcomponentFactoryProvider);
      map.put(FullScreenPlayerActivity.class, fullScreenPlayerActivitySubcomponentFactoryProvider);
      map.put(de.draveria.android.presentation.fragments.ReferralFragment.class, referralFragmentSubcomponentFactoryProvider);
      // The map is built fresh for each dispatchingAndroidInjector() call.
      return map;
    }

    /**
     * A new injector over a fresh class map on each call; the second, string-keyed map is empty,
     * so lookups go by class alone.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // The Shop's initializer set as di.InitializerModule gives it, in its order.
    private CompositeAppInitializer compositeAppInitializer() {
      // The LinkedHashSet keeps insertion order, so the composite receives config, blacklist,
      // deeplink and debug initializers in this order; an initializer equal to one already added
      // would be dropped.
      InitializerModule module = new InitializerModule();
      Set<AppInitializer> initializers = new LinkedHashSet<>();
      initializers.add(module.provideConfigInitializer(configWrapper()));
      initializers.add(module.provideBlacklistInitializer(
          new LoadBlacklistUseCase(blacklistCacheProvider.get(), schedulerProvider.get())));
      // The deeplink initializer gets the UrlEventBus singleton, the same bus
      // OneSharedBaseActivity receives as its Braze deeplink receiver.
      initializers.add(module.provideDeeplinkInitializer(configWrapper(), urlEventBusProvider.get()));
      initializers.add(module.provideDebugInitializer(configWrapper(), new WebViewProviderImpl()));
      // Not provideNoopInitializer (Crashlytics): the build's firebase-crashlytics 18.4.3 cannot run beside the
      // firebase-sessions 2.0.7 that Performance brings (its registrar fails to load).
      return module.provideInitializers(initializers);
    }

    private CompositeApplicationInitializer compositeApplicationInitializer() {
      // An empty set: no ApplicationInitializer is registered.
      return new CompositeApplicationInitializer(Collections.<ApplicationInitializer>emptySet());
    }

    /**
     * Stores provider lambdas. DoubleCheck.provider creates its object on the first get() and
     * returns the same one afterwards; lambdas that call other providers' get() create those on
     * demand, so creation order follows first use, not the order of these lines. Plain lambdas, as
     * for the Retrofits and injector factories, build anew on each get().
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.schedulerProvider = DoubleCheck.provider(() -> new SchedulerProvider());
      // Built from OldClubDataPersistence and the shared apps preferences, once; every consumer of
      // appSettingsProvider sees this instance.
      this.appSettingsProvider = DoubleCheck.provider(
          () -> new AppSettings(oldClubDataPersistence(), sharedAppsPreferences()));
      this.timeProvider = DoubleCheck.provider(() -> new TimeProviderImpl());
      // The locale manager reads AppSettings, so asking for it also creates that singleton.
      this.localeManagerProvider = DoubleCheck.provider(
          () -> new AppLocaleManager(context(), appSettingsProvider.get()));
      this.urlEventBusProvider = DoubleCheck.provider(() -> new UrlEventBus());
      // Play's app update manager, one for the app.
      this.appUpdateManagerProvider = DoubleCheck.provider(() -> AppUpdateManagerFactory.create(context()));
      this.appSpaceRepositoryProvider = DoubleCheck.provider(
          () -> new AppSpaceRepository(appSettingsProvider.get()));
      this.arManagerProvider = DoubleCheck.provider(() -> new ArManager());
      this.viewModelBuilderFactoryProvider = DoubleCheck.provider(() -> new ViewModelBuilderFactory());
      this.connectivityEventPublisherProvider = DoubleCheck.provider(() -> new ConnectivityEventPublisher());
      this.liveShoppingClosePipControllerProvider = DoubleCheck.provider(() -> new LiveShoppingClosePipControllerImpl());
      this.gsonProvider = DoubleCheck.provider(() -> new Gson());
      // The session object, over its own SharedUserPersistence; LoginPromptState, the Club user
      // repository and many view models read it.
      this.userSessionProvider = DoubleCheck.provider(() -> new IdentityManagerImpl(new WebViewProviderImpl(),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), appSettingsProvider.get()));
      // First get() also creates the user session.
      this.loginPromptStateProvider = DoubleCheck.provider(() -> new LoginPromptState(userSessionProvider.get()));
      this.provideGsonProvider = DoubleCheck.provider(() -> networkModule.provideGson());
      this.provideRetrofitProvider = () -> retrofit();
      // ShopApiProvider keeps the Retrofit provider, not a Retrofit, and many repositories share
      // this one ShopApiProvider.
      this.shopApiProvider = DoubleCheck.provider(() -> new ShopApiProvider(provideRetrofitProvider));
      // One Room database for the Club DAOs. addTypeConverter is how Room receives a converter
      // instance, here built over the plain Gson singleton. Room needs a migration for each schema
      // step it meets; no destructive fallback is set here, so opening a database whose step has
      // no migration fails.
      this.clubDatabaseProvider = DoubleCheck.provider(
          () -> Room.databaseBuilder(context(), AppDatabase.class, "ww-club-android-app")
              .addTypeConverter(new TwoMHObjectConverter(gsonProvider.get()))
              .addMigrations(DatabaseMigration.INSTANCE.allMigrations())
              .build());
      this.provideRetrofitProvider2 = () -> retrofit2();
      // ApiClient holds the provider of retrofit2(); the Shop repositories below share this
      // ApiClient.
      this.apiClientProvider = DoubleCheck.provider(() -> new ApiClient(provideRetrofitProvider2));
      // The Club user repository gets its own Club ApiClient whose supplier copies retrofit()
      // through newBuilder() and adds RxJava2CallAdapterFactory; the logged-in check is a lambda
      // read from the session at each call.
      this.clubUserRepositoryProvider = DoubleCheck.provider(() -> new WwUserRepository(
          new de.draveria.android.data.retrofit.ApiClient(
              () -> retrofit().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()),
          appSettingsProvider.get(),
          new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), userSessionProvider.get(),
          () -> userSessionProvider.get().isLoggedIn()));
      this.retrofitApiServiceProvider = DoubleCheck.provider(
          () -> new RetrofitApiServiceProvider(provideRetrofitProvider2));
      // One ClubConfigurationRepository, over ShopApi, the network Gson and a UrlNormalizer; the
      // configuration use cases across view models share it.
      this.configurationRepositoryProvider = DoubleCheck.provider(
          () -> new ClubConfigurationRepository(shopApiProvider.get(), provideGsonProvider.get(),
              new CompletableTranslator(), appSettingsProvider.get(), new UrlNormalizer()));
      this.performanceTracerProvider = DoubleCheck.provider(
          () -> new FirebasePerformanceTracer(FirebasePerformance.getInstance()));
      // The Club cart repository with an LruCache of size 50; CartStore and the cart info use case
      // both read it.
      this.cartRepositoryImplProvider = DoubleCheck.provider(
          () -> new app.cart.data.CartRepositoryImpl(shopApiProvider.get(), new CompletableTranslator(),
              new CachedValueFactory(), new LruCache<>(50)));
      // Gets performanceTracerProvider itself, plus a merged-cart lambda read at each call.
      this.wwCartRepositoryProvider = DoubleCheck.provider(
          () -> new WwCartRepository(apiClientProvider.get(), new CachedValueFactory(), new LruCache<>(50),
              performanceTracerProvider, appSettingsProvider.get(), () -> appSettingsProvider.get().isMergedCart()));
      // One FlagPair for the whole app.
      this.flagPairProvider = DoubleCheck.provider(() -> new FlagPair());
      // Firebase events for the Shop, with locale data and a consent lambda read when called.
      this.firebaseEventTrackerProvider = DoubleCheck.provider(
          () -> new FirebaseEventTracker(FirebaseAnalytics.getInstance(context().getApplicationContext()),
              new LocaleDrataViaRepository(localeManagerProvider.get()), configWrapper(),
              () -> appSettingsProvider.get().getFenlaVelPreference()));
      // The Club tracker, on the same FirebaseAnalytics instance, with a hasher and the consent
      // lambda.
      this.clubAnalyticsTrackerProvider = DoubleCheck.provider(
          () -> new analytics3.FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context().getApplicationContext()),
              new security.hash.Md5Hasher(), () -> appSettingsProvider.get().getFenlaVelPreference()));
      // WwAnalytics receives suppliers rather than values for FirebaseAnalytics and the consent
      // preference.
      this.wwAnalyticsProvider = DoubleCheck.provider(WwAnalytics_Factory.create(
          () -> FirebaseAnalytics.getInstance(context().getApplicationContext()),
          () -> appSettingsProvider.get().getFenlaVelPreference()));
      this.wishlistRepositoryProvider = DoubleCheck.provider(
          () -> new WishlistRepositoryImpl2(apiClientProvider.get(),
              new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), new CachedValueFactory(),
              new LruCache<>(50)));
      // The segment tracker singleton, handed to nearly every screen and view model.
      this.segmentTrackerProvider = DoubleCheck.provider(() -> new SegmentTracker(new SegmentProviderImpl(context()), context(), new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), appSettingsProvider.get(), localeManagerProvider.get()));
      // The menu repository; GetMenuItemsUseCase receives this provider, not its value.
      this.menuRepositoryProvider = DoubleCheck.provider(
          () -> new MenuRepositoryImpl(apiClientProvider.get(), gsonProvider.get(), appSettingsProvider.get(),
              configWrapper(), new CachedValueFactory(), new LruCache<>(50),
              new SharedAppsDependencies(appSettingsProvider.get(), gsonProvider.get())));
      // Deeplinks and redirects over a new networkModule2 OkHttp client; BlacklistCache is built
      // over it.
      this.deeplinkRepositoryProvider = DoubleCheck.provider(
          () -> new DeeplinkRepositoryImpl(appSettingsProvider.get(), gsonProvider.get(), new UrlPatternConverter(),
              new AdjustDeeplinkParser(new UrlBuilder2Impl()), networkModule2.provideOkHttpClient(configWrapper()),
              new CachedValueFactory(), new LruCache<>(50)));
      // One blacklist: the start-up initializer loads it, the Shop's link routing reads it.
      this.blacklistCacheProvider = DoubleCheck.provider(() -> new BlacklistCache(deeplinkRepositoryProvider.get()));
      // The products database as DatabaseModule builds it; productRepositoryProvider takes its
      // DAO.
      this.productsDatabaseProvider = DoubleCheck.provider(
          () -> DatabaseModule.Companion.provideProductsDatabase(context()));
      // The Club's database as di2.DatabaseModule builds it, less its migrations (DatabaseMigration is missing).
      this.recentlyViewedProductRepositoryProvider = DoubleCheck.provider(
          () -> new RecentlyViewedProductRepository(shopApiProvider.get(),
              clubDatabaseProvider.get().recentlyViewedProductDao(), clubDatabaseProvider.get().recentlyViewedVariantDao(),
              timeProvider.get(), new CompletableTranslator()));
      // Columns and OS as ClubAppModule gives them; the time machine's visibility (TimeMachine.isVisible) is
      // LoginPromptState.shouldShowPrompt here.
      this.clubCampaignRepositoryProvider = DoubleCheck.provider(
          () -> new CampaignRepositoryImpl(shopApiProvider.get(), clubDatabaseProvider.get().recentlyViewedCampaignDao(),
              timeProvider.get(), context().getResources().getInteger(de.draveria.android.R.integer.columns_num),
              android.os.Build.VERSION.SDK_INT, () -> appSettingsProvider.get().isCdpPaginationEnabled(),
              clubAnalyticsTrackerProvider.get(), new CompletableTranslator(), gsonProvider.get(),
              appSettingsProvider.get(),
              new OfflineResponseStore(clubDatabaseProvider.get().offlineCacheDao(),
                  () -> loginPromptStateProvider.get().getShouldShowPrompt())));
      // The Shop product repository over ApiClient and the products DAO; the product list, details
      // and AR view models share it.
      this.productRepositoryProvider = DoubleCheck.provider(
          () -> new WWProductRepository(apiClientProvider.get(),
              DatabaseModule.Companion.provideProductDao(productsDatabaseProvider.get()), gsonProvider.get(),
              new ProductMapper(), new CachedValueFactory(), new LruCache<>(50)));
      this.brandRepositoryProvider = DoubleCheck.provider(
          () -> new BrandRepositoryImpl(apiClientProvider.get(), new CachedValueFactory(), new LruCache<>(50)));
      // Captures a ShopUrlBuilder at creation, one for the singleton's lifetime.
      this.categoryRepositoryProvider = DoubleCheck.provider(
          () -> new CachedCategoryRepository(apiClientProvider.get(), shopUrlBuilder(), new CachedValueFactory(),
              new LruCache<>(50)));
      // Shop configuration, shared by the list, looks and product view models.
      this.shopConfigurationRepositoryProvider = DoubleCheck.provider(
          () -> new BrivaLorRepository(apiClientProvider.get(), new CachedValueFactory(), new LruCache<>(50),
              new CountryDomainResolver(configWrapper()), appSettingsProvider.get(), gsonProvider.get(),
              new UrlParser(), new AppsCountryStore(appSettingsProvider.get())));
      this.lookRepositoryProvider = DoubleCheck.provider(
          () -> new LookRepository(apiClientProvider.get(), new CachedValueFactory(), new LruCache<>(50)));
      this.looksWishlistRepositoryProvider = DoubleCheck.provider(
          () -> new app.looks2.LooksWishlistRepository(apiClientProvider.get(),
              new SharedUserPersistence(sharedAppsPreferences(), gsonProvider.get()), new CachedValueFactory(),
              new LruCache<>(50)));
      this.badgeRepositoryProvider = DoubleCheck.provider(
          () -> new BadgesDataSource(new CachedValueFactory(), new LruCache<>(50), apiClientProvider.get()));
      // Kept in memory for the process; both RenreZo use cases share it with the remote source
      // below.
      this.localRenreZoRepositoryProvider = DoubleCheck.provider(() -> new InMemoryRenreZoDataSource());
      this.remoteRenreZoRepositoryProvider = DoubleCheck.provider(
          () -> new RenreZoRemoteDataSource(apiClientProvider.get(), new CachedValueFactory(), gsonProvider.get(),
              new LruCache<>(50)));
      // Activity factories: plain lambdas making a new ActivitySubcomponentFactory per get();
      // these activities go through injectOneSharedBaseActivity.
      this.splashActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<SplashActivity>(appComponentImpl);
      this.countrySelectionActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<CountrySelectionActivity>(appComponentImpl);
      this.onboardingActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<OnboardingActivity>(appComponentImpl);
      this.cookieDetailsActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<CookieDetailsActivity>(appComponentImpl);
      this.fenlaVelActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<FenlaVelActivity>(appComponentImpl);
      // Fragment factories here ignore the fragment passed to create() and return a lambda
      // injector that calls the matching inject method when inject() runs.
      this.cookieConsentBottomSheetFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<CookieConsentBottomSheetFragment>) fragment ->
              instance -> injectSharedViewModelBottomSheetDialogFragment(instance);
      this.shopCountrySelectionActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<com.callaria.android.countries.CountrySelectionActivity>(appComponentImpl);
      this.shopMainFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<MainFragment>) fragment -> instance -> injectMainFragment(instance);
      this.shopWebFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<ShopWebFragment>) fragment -> instance -> injectShopWebFragment(instance);
      this.cartWebFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<CartWebFragment>) fragment -> instance -> injectCartWebFragment(instance);
      // CategoryTreeFragment gets the ShopBaseActivity2 members only, as WelnoTecSelectionFragment
      // and BrandListingFragment do.
      this.categoryTreeFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<CategoryTreeFragment>) fragment -> instance -> injectShopBaseActivity2(instance);
      this.productListFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<ProductListFragment>) fragment -> instance -> injectProductListFragment(instance);
      this.plpFiltersFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<PlpFiltersFragment>) fragment -> instance -> injectPlpFiltersFragment(instance);
      // The four PLP filter screens below take only the view model factories.
      this.plpBrandsFilterFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<PlpBrandsFilterFragment>) fragment -> instance -> injectViewModelFragment(instance);
      this.plpFilterSelectionFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<PlpFilterSelectionFragment>) fragment -> instance -> injectViewModelFragment(instance);
      this.plpCategoryFilterFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<PlpCategoryFilterFragment>) fragment -> instance -> injectViewModelFragment(instance);
      this.plpCategoryFilterSelectionFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<PlpCategoryFilterSelectionFragment>) fragment -> instance -> injectViewModelFragment(instance);
      this.searchSuggestionsFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<SearchSuggestionsFragment>) fragment -> instance -> injectSearchSuggestionsFragment(instance);
      this.shopSearchFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<com.callaria.android.main.search.SearchFragment>) fragment -> instance -> injectShopSearchFragment(instance);
      this.wishlistFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<com.callaria.android.web.wishlist.WishlistFragment>) fragment -> instance -> injectWishlistFragment(instance);
      // This fragment takes ShopWebFragment's members, including its own ShopWebViewClient.
      this.draveriaStudioFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<DraveriaStudioFragment>) fragment -> instance -> injectShopWebFragment(instance);
      this.appRatingDialogFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<AppRatingDialogFragment>) fragment -> instance -> injectAppRatingDialogFragment(instance);
      this.productDetailsFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<ProductDetailsFragment>) fragment -> instance -> injectProductDetailsFragment(instance);
      this.welnoTecSelectionFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<WelnoTecSelectionFragment>) fragment -> instance -> injectShopBaseActivity2(instance);
      this.lookListFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<LookListFragment>) fragment -> instance -> injectLookListFragment(instance);
      this.veldeNorFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<VeldeNorFragment>) fragment -> instance -> injectVeldeNorFragment(instance);
      this.arCameraPermissionDialogFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<ArCameraPermissionDialogFragment>) fragment ->
              instance -> injectArCameraPermissionDialogFragment(instance);
      this.shopMyAccountFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<com.callaria.android.menu.MyAccountFragment>) fragment -> instance -> injectShopMyAccountFragment(instance);
      this.shopMainActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<com.callaria.android.main.MainActivity>(appComponentImpl);
      this.clubMainActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<de.draveria.android.presentation.activities.MainActivity>(appComponentImpl);
      this.clubLoginActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<de.draveria.android.login.LoginActivity>(appComponentImpl);
      this.clubRegistrationActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<de.draveria.android.registration.RegistrationActivity>(appComponentImpl);
      this.clubResetPasswordActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<de.draveria.android.login.resetPassword.ResetPasswordActivity>(appComponentImpl);
      // Cast to the module's subcomponent factory type; the injector makes a new
      // ActivitySubcomponentFactory, creates and injects, so this activity gets the shared members
      // and nothing more.
      this.clubPushNotificationSettingsActivitySubcomponentFactoryProvider =
          () -> (ActivityModule_ContributePushNotificationSettingsActivity$PushNotificationSettingsActivitySubcomponent.Factory) activity ->
              (ActivityModule_ContributePushNotificationSettingsActivity$PushNotificationSettingsActivitySubcomponent) instance ->
                  new ActivitySubcomponentFactory<de.draveria.android.presentation.activities.PushNotificationSettingsActivity>(appComponentImpl)
                      .create(instance).inject(instance);
      // Live shopping: the cart's close requests, the Club deeplink tracker, the URL parameters, and picture-in-picture
      // where the device has it and the app's picture-in-picture app op allows it (ClubAppModule's hasPipFeature and
      // isPipAllowed; that module is left out).
      this.clubLiveShoppingActivitySubcomponentFactoryProvider =
          () -> (ActivityModule_ContributeLiveShoppingActivity$LiveShoppingActivitySubcomponent.Factory) activity ->
              (ActivityModule_ContributeLiveShoppingActivity$LiveShoppingActivitySubcomponent) instance -> {
            // Shared members first, then live shopping's own.
            new ActivitySubcomponentFactory<de.draveria.android.bambuser.LiveShoppingActivity>(appComponentImpl).create(instance).inject(instance);
            instance.setClosePipController(liveShoppingClosePipControllerProvider.get());
            instance.setDeeplinkTracker(clubAnalyticsTrackerProvider.get());
            instance.setUrlConfig(configWrapper());
            // Whether the device has the picture-in-picture feature, read once at injection.
            instance.pipEnabled = context().getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE);
            // Runs at each call: false without the feature, and the app op is only checked when
            // the feature is there, through AppOpsManager for this app's uid and package, true
            // when the mode is MODE_ALLOWED.
            instance.pipAllowed = () -> instance.pipEnabled
                && context().getSystemService(android.app.AppOpsManager.class).unsafeCheckOpNoThrow(
                    android.app.AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), context().getPackageName())
                == android.app.AppOpsManager.MODE_ALLOWED;
          };
      // The Italian consent step of the Club registration (RegistrationActivity opens it for an Italian shop).
      this.clubItalyPrivacyOverlayActivitySubcomponentFactoryProvider =
          () -> (ActivityModule_ContributeItalyPrivacyActivity$ItalyPrivacyOverlayActivitySubcomponent.Factory) activity ->
              (ActivityModule_ContributeItalyPrivacyActivity$ItalyPrivacyOverlayActivitySubcomponent) instance -> {
            // Shared members, then the device type read from the context.
            new ActivitySubcomponentFactory<de.draveria.android.login.ItalyPrivacyOverlayActivity>(appComponentImpl).create(instance).inject(instance);
            instance.setDeviceType(ContextExtensionsKt.getDeviceType(context()));
          };
      this.newCartActivitySubcomponentFactoryProvider =
          () -> (ActivityModule_ContributeCartActivity$NewCartActivitySubcomponent.Factory) activity ->
              (ActivityModule_ContributeCartActivity$NewCartActivitySubcomponent) instance -> {
            new ActivitySubcomponentFactory<NewCartActivity>(appComponentImpl).create(instance).inject(instance);
            // The same LiveShoppingClosePipControllerImpl singleton LiveShoppingActivity and
            // CartFragment receive.
            NewCartActivity_MembersInjector.injectLiveShoppingClosePipController(instance, liveShoppingClosePipControllerProvider.get());
          };
      this.cartFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<de.draveria.android.cart.CartFragment>) fragment ->
              (CartFragmentComponent) instance -> injectCartFragment(instance);
      // The cart's coupon overlay and expired-cart dialog: the view model factory for the activity's CartStore.
      this.couponBottomSheetDialogSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<de.draveria.android.cart.CouponBottomSheetDialog>) fragment ->
              (di2.CouponBottomSheetDialogComponent) instance -> {
            // A new creator map and the builder factory singleton; the dialog builds its view
            // model from these.
            instance.setViewModelFactory(viewModelCreatorFactory());
            instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
          };
      this.expiredCartDialogFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<de.draveria.android.cart.ExpiredCartDialogFragment>) fragment ->
              (di2.ExpiredCartDialogComponent) instance -> {
            // Same factories plus the WwAnalytics singleton, set through the members injector.
            de.draveria.android.cart.ExpiredCartDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelCreatorFactory());
            instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
            de.draveria.android.cart.ExpiredCartDialogFragment_MembersInjector.injectAnalytics(instance, wwAnalyticsProvider.get());
          };
      // The cart timer dialog (recently viewed's add to cart): the view model factory for the app's CartInfoViewModel.
      this.cartTimerDialogSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<de.draveria.android.cart.CartTimerDialog>) fragment ->
              (di2.CartTimerDialogComponent) instance -> {
            // Same two factories as the coupon dialog.
            instance.setViewModelFactory(viewModelCreatorFactory());
            instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
          };
      this.sharedWebOverlayActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<SharedWebOverlayActivity>(appComponentImpl);
      this.checkoutOverlayActivitySubcomponentFactoryProvider =
          () -> new ActivitySubcomponentFactory<de.draveria.shared.view.web.checkout.CheckoutOverlayActivity>(appComponentImpl);
      this.sharedWebFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<SharedWebFragment>) fragment -> instance -> injectSharedWebFragment(instance);
      // The Shop start message dialog takes only the Firebase tracker; the Club one below takes
      // the Club tracker.
      this.shopAppStartMessageDialogFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<ShopAppStartMessageDialogFragment>) fragment ->
              (ShopAppStartMessageDialogFragmentSubcomponent) instance -> instance.setAnalytics(firebaseEventTrackerProvider.get());
      this.clubAppStartMessageDialogFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<ClubAppStartMessageDialogFragment>) fragment ->
              (ClubAppStartMessageDialogComponent) instance -> instance.setAnalytics(clubAnalyticsTrackerProvider.get());
      this.ratingReviewFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<RatingReviewFragment>) fragment ->
              (RatingReviewFragmentComponent) instance -> injectRatingReviewFragment(instance);
      this.campaignsOverviewFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<CampaignsOverviewFragment>) fragment ->
              (CampaignsOverviewComponent) instance -> injectCampaignsOverviewFragment(instance);
      this.discoveryOverlayDialogFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<DiscoveryOverlayDialogFragment>) fragment ->
              (DiscoveryOverlayDialogComponent) instance -> injectDiscoveryOverlayDialogFragment(instance);
      this.doubleOptInDialogFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<DoubleOptInDialogFragment>) fragment ->
              (DoubleOptInDialogComponent) instance -> injectDoubleOptInDialogFragment(instance);
      this.recentlyViewedFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<RecentlyViewedFragment>) fragment ->
              (RecentlyViewedComponent) instance -> injectRecentlyViewedFragment(instance);
      this.welmeLinFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<de.draveria.android.cup.WelmeLinFragment>) fragment ->
              (di2.WelmeLinComponent) instance -> injectWelmeLinFragment(instance);
      this.notificationsPromptDialogSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<app.rating2.NotificationsPromptDialog>) fragment ->
              (di2.NotificationsPromptDialogComponent) instance -> injectNotificationsPromptDialog(instance);
      // The Club product page: its activity (ActivityModule_ContributeNewProductDetailsActivity's subcomponent) and
      // its fragment.
      this.clubProductDetailsActivitySubcomponentFactoryProvider =
          () -> (de.draveria.android.di.modules.ActivityModule_ContributeNewProductDetailsActivity$ProductDetailsActivitySubcomponent.Factory) activity ->
              (de.draveria.android.di.modules.ActivityModule_ContributeNewProductDetailsActivity$ProductDetailsActivitySubcomponent) instance -> {
            // Shared members, then a new ClubBrazeLogger for this activity.
            new ActivitySubcomponentFactory<de.draveria.android.product.ProductDetailsActivity>(appComponentImpl).create(instance).inject(instance);
            de.draveria.android.product.ProductDetailsActivity_MembersInjector.injectBrazeLogger(instance, clubBrazeLogger());
          };
      this.clubProductDetailsFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<de.draveria.android.product.ProductDetailsFragment>) fragment ->
              instance -> injectClubProductDetailsFragment(instance);
      // Built on first get() with a media cache factory and a renderer factory over the context,
      // and the Club tracker.
      this.vimeoPlayerManagerProvider = DoubleCheck.provider(() -> new VimeoPlayerManager(context(),
          di2.AppProviders.Companion.createMediaCacheFactory(context()), di2.AppProviders.Companion.createRendererFactory(context()),
          clubAnalyticsTrackerProvider.get()));
      this.campaignDetailsFragmentSubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<CampaignDetailsFragment>) fragment ->
              (CampaignDetailsComponent) instance -> injectCampaignDetailsFragment(instance);
      // setPlayerHost gets the vimeo player manager singleton, the one
      // injectCampaignDetailsFragment hands to the details screen.
      this.fullScreenPlayerActivitySubcomponentFactoryProvider =
          () -> (AndroidInjector.Factory<FullScreenPlayerActivity>) activity ->
              (FullScreenPlayerComponent) instance -> instance.setPlayerHost(vimeoPlayerManagerProvider.get());
      // Invite friends (FragmentModule_ReferralFragment's subcomponent).
      this.referralFragmentSubcomponentFactoryProvider =
          () -> (de.draveria.android.di.FragmentModule_ReferralFragment$ReferralFragmentSubcomponent.Factory) fragment ->
              (de.draveria.android.di.FragmentModule_ReferralFragment$ReferralFragmentSubcomponent) instance -> injectReferralFragment(instance);
    }

    /**
     * The two view model factories, set on any SharedViewModelBottomSheetDialogFragment, such as
     * the cookie consent and fabric samples sheets and the AR camera permission dialog.
     */
    private void injectSharedViewModelBottomSheetDialogFragment(
        SharedViewModelBottomSheetDialogFragment instance) {
      instance.setViewModelFactory(viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
    }

    // ---- Dragonfly (Hilt): the app-wide objects its main screen, tabs and view models take ----

    private Provider<DataStore<Preferences>> dragonflyDataStoreProvider;

    private Provider<AppPreferences> dragonflyAppPreferencesProvider;

    private Provider<UserSessionStore> dragonflyUserSessionStoreProvider;

    private Provider<EventCache> dragonflyEventCacheProvider;

    private Provider<ProductApi> dragonflyApiProvider;

    private Provider<TrackingConsentSource> dragonflyTrackingConsentSourceProvider;

    private Provider<AnalyticsTracker> dragonflyAnalyticsTrackerProvider;

    private Provider<UserAuthRepository> dragonflyUserRepositoryProvider;

    private Provider<BundleCart> dragonflyCartRepositoryProvider;

    private Provider<WishlistRepository> dragonflyWishlistRepositoryProvider;

    private Provider<MyAccountRepository> dragonflyMyAccountRepositoryProvider;

    private Provider<FileChooserPresenterImpl> dragonflyFileChooserPresenterProvider;

    private Provider<LifecycleAwareNavigator> dragonflyNavigatorProvider;

    /**
     * Built on each call: the country configuration from AppSettings, with the host from
     * draveriaAppPreferences applied by withConfiguredHost. Objects built later see a changed
     * host; singletons such as dragonflyApiProvider keep the configuration of their first get().
     */
    private Configuration dragonflyConfiguration() {
      return DragonflyHostKt.withConfiguredHost(DragonflyInfrastructureHiltModule.Companion.provideConfiguration(
          new CountryConfigProvider(appSettingsProvider.get())),
          draveriaAppPreferences().getHost());
    }

    /**
     * A new OkHttp client per call, with the app info interceptor.
     */
    private OkHttpClient dragonflyClient() {
      return DragonflyInfrastructureHiltModule.Companion.provideRepositoryClient(new AppInfoInterceptor(context()));
    }

    /**
     * A provider, so isTablet is evaluated at each get() rather than once at injection.
     */
    private Provider<Boolean> dragonflyIsTabletProvider() {
      return () -> ContextExtensionsKt.isTablet(context());
    }

    /**
     * A new EventTracker per call over the analytics tracker and event cache singletons; the
     * homepage's TrackingKeyReporter takes that same cache.
     */
    private EventTracker dragonflyEventTracker() {
      return new EventTracker(dragonflyAnalyticsTrackerProvider.get(), dragonflyEventCacheProvider.get());
    }

    /**
     * One main dispatcher serves both the Braze deeplink resolver and the adapter; the scope is
     * new per call on the IO dispatcher, and the navigator inside is the singleton.
     */
    private BrazeResolvingNavigatorAdapter dragonflyBrazeResolvingNavigator() {
      CoroutineDispatcher mainDispatcher = DragonflyInfrastructureHiltModule.Companion.provideMainDispatcher();
      return new BrazeResolvingNavigatorAdapter(dragonflyNavigatorProvider.get(), new DeepLinkResolver(dragonflyConfiguration()),
          new ResolveBrazeDeeplinkUseCase(new BrazeDeeplinkResolverImpl(mainDispatcher, dragonflyClient())), mainDispatcher,
          CoroutineScopeKt.CoroutineScope(DragonflyInfrastructureHiltModule.Companion.provideIoDispatcher()));
    }

    /**
     * The DataStore must be a single instance: DataStore allows one active instance per file in a
     * process, so AppPreferences and UserSessionStore both sit on this one.
     */
    private void initializeDragonfly() {
      this.dragonflyDataStoreProvider = DoubleCheck.provider(
          () -> DragonflyInfrastructureHiltModule.Companion.providePreferencesDataStore(context()));
      this.dragonflyAppPreferencesProvider = DoubleCheck.provider(
          () -> DragonflyInfrastructureHiltModule.Companion.provideAppPreferences(dragonflyDataStoreProvider.get()));
      this.dragonflyUserSessionStoreProvider = DoubleCheck.provider(
          () -> DragonflyInfrastructureHiltModule.Companion.provideUserSessionStore(dragonflyDataStoreProvider.get()));
      this.dragonflyEventCacheProvider = DoubleCheck.provider(
          () -> DragonflyInfrastructureHiltModule.Companion.provideEventCache());
      // Retrofit and the API are built once, with the configuration and client of the first get().
      this.dragonflyApiProvider = DoubleCheck.provider(() -> DragonflyInfrastructureHiltModule.Companion.provideApi(
          DragonflyInfrastructureHiltModule.Companion.provideRetrofit(dragonflyClient(), dragonflyConfiguration())));
      // SettingsStateStore serves as the consent source for the tracker, navigator, notification
      // settings and cookie use cases.
      this.dragonflyTrackingConsentSourceProvider = DoubleCheck.provider(
          () -> new SettingsStateStore(dragonflyUserSessionStoreProvider.get(), dragonflyConfiguration()));
      this.dragonflyAnalyticsTrackerProvider = DoubleCheck.provider(
          () -> DragonflyInfrastructureHiltModule.Companion.provideAnalyticsTracker(
              DragonflyInfrastructureHiltModule.Companion.provideAnalyticsHolder(context()),
              dragonflyUserSessionStoreProvider.get(), context(), dragonflyTrackingConsentSourceProvider.get(),
              DragonflyInfrastructureHiltModule.Companion.provideDefaultDispatcher(), dragonflyConfiguration()));
      this.dragonflyUserRepositoryProvider = DoubleCheck.provider(
          () -> new UserRepositoryImpl(dragonflyApiProvider.get(), dragonflyUserSessionStoreProvider.get(),
              DragonflyInfrastructureHiltModule.Companion.provideClockModel(),
              DragonflyInfrastructureHiltModule.Companion.provideTimeProvider()));
      // Cart and wishlist repositories are singletons so count updates and view models work on one
      // object each.
      this.dragonflyCartRepositoryProvider = DoubleCheck.provider(() -> new CartRepositoryImpl(dragonflyApiProvider.get()));
      this.dragonflyWishlistRepositoryProvider = DoubleCheck.provider(
          () -> new WishlistRepositoryImpl(dragonflyApiProvider.get()));
      this.dragonflyMyAccountRepositoryProvider = DoubleCheck.provider(
          () -> new MyAccountRepositoryImpl(dragonflyUserRepositoryProvider.get(), dragonflyConfiguration(),
              DragonflyInfrastructureHiltModule.Companion.provideIoDispatcher()));
      // The file chooser presenter singleton; ActivityC hands this same object to MainActivity as
      // its event source.
      this.dragonflyFileChooserPresenterProvider = DoubleCheck.provider(
          () -> new FileChooserPresenterImpl(dragonflyConfiguration(),
              new SetCookieConsentShouldAskAgain(dragonflyAppPreferencesProvider.get()),
              new GetCookieConsentShouldAskAgain(dragonflyAppPreferencesProvider.get()), dragonflyEventTracker()));
      // The navigator singleton that MainActivity, OverlayFragment and most view models in
      // hiltViewModelMap receive, directly or wrapped.
      this.dragonflyNavigatorProvider = DoubleCheck.provider(() -> new LifecycleAwareNavigator(new MainNavigator.Factory(
          new ExternalNavigator(context()), new DeepLinkResolver(dragonflyConfiguration()),
          new ClubFlagWriter(dragonflyAppPreferencesProvider.get()), new PersistedFlagReader(dragonflyAppPreferencesProvider.get()),
          dragonflyConfiguration(), dragonflyUserRepositoryProvider.get(), dragonflyTrackingConsentSourceProvider.get(),
          dragonflyFileChooserPresenterProvider.get())));
    }

    private MainViewModel mainViewModel() {
      // One FetchCartCountUseCase serves both app start and app resume.
      FetchCartCountUseCase fetchCartCount = new FetchCartCountUseCase(dragonflyCartRepositoryProvider.get());
      return new MainViewModel(
          new GetAppUpdateConfigUseCase(new AppUpdateRepositoryImpl(dragonflyApiProvider.get(),
              ContextExtensionsKt.isTablet(context()))),
          new CountQuery(dragonflyCartRepositoryProvider.get()),
          new WishlistCountUseCase(dragonflyWishlistRepositoryProvider.get()),
          new OnAppStartUseCase(fetchCartCount, dragonflyMyAccountRepositoryProvider.get(),
              dragonflyUserRepositoryProvider.get(), new UserIdentifier(dragonflyAnalyticsTrackerProvider.get()),
              new GetUserUseCase(dragonflyUserRepositoryProvider.get()),
              new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get())),
          new OnAppResumeUseCase(fetchCartCount),
          dragonflyBrazeResolvingNavigator(),
          new UpdatePromptPolicy(dragonflyAppPreferencesProvider.get(),
              DragonflyInfrastructureHiltModule.Companion.provideTimeProvider()),
          new AppVersionRecorder(dragonflyAppPreferencesProvider.get(),
              DragonflyInfrastructureHiltModule.Companion.provideTimeProvider()),
          dragonflyEventTracker());
    }

    private HomepageViewModel homepageViewModel() {
      // One homepage repository serves the get and load use cases.
      HomepageRepositoryImpl homepageRepository = new HomepageRepositoryImpl(dragonflyApiProvider.get(),
          DragonflyInfrastructureHiltModule.Companion.provideTimeProvider());
      return new HomepageViewModel(dragonflyNavigatorProvider.get(), new GetHomepageUseCase(homepageRepository),
          new LoadHomepageUseCase(homepageRepository), new ObserveWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new AddToWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new RemoveFromWishlistUseCase(dragonflyWishlistRepositoryProvider.get()), dragonflyEventTracker(),
          new TrackingKeyReporter(dragonflyEventCacheProvider.get()));
    }

    // ---- Dragonfly customer account: login, registration, password reset, my account ----

    private NotificationSettings dragonflyNotificationSettings() {
      // Notifications enabled is read through a lambda at each call; the rest are singletons and a
      // new BrazeProviderImpl.
      return new PushNotificationManager(() -> NotificationManagerCompat.from(context()).areNotificationsEnabled(),
          dragonflyAppPreferencesProvider.get(), dragonflyConfiguration(), new BrazeProviderImpl(context()),
          dragonflyUserRepositoryProvider.get(), dragonflyTrackingConsentSourceProvider.get());
    }

    /**
     * LoginUseCase takes the user repository, user identifier, wishlist, cart count and Braze
     * logout handler.
     */
    private LoginViewModel loginViewModel(SavedStateHandle handle) {
      return new LoginViewModel(handle, dragonflyNavigatorProvider.get(), new LoginUseCase(
          dragonflyUserRepositoryProvider.get(), new UserIdentifier(dragonflyAnalyticsTrackerProvider.get()),
          new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new FetchCartCountUseCase(dragonflyCartRepositoryProvider.get()),
          new BrazeLogoutHandler(dragonflyNotificationSettings())), dragonflyEventTracker(), new FormValidatorImpl());
    }

    private RegistrationViewModel registrationViewModel(SavedStateHandle handle) {
      return new RegistrationViewModel(handle, dragonflyNavigatorProvider.get(), dragonflyEventTracker(),
          new RegisterUseCase(dragonflyUserRepositoryProvider.get(),
              new UserIdentifier(dragonflyAnalyticsTrackerProvider.get()),
              new BrazeLogoutHandler(dragonflyNotificationSettings())),
          dragonflyConfiguration(), new FormValidatorImpl());
    }

    private ResetPasswordViewModel resetPasswordViewModel(SavedStateHandle handle) {
      return new ResetPasswordViewModel(handle, dragonflyNavigatorProvider.get(),
          new ResetPasswordUseCase(dragonflyUserRepositoryProvider.get()), dragonflyEventTracker(), new FormValidatorImpl());
    }

    private ResetPasswordEmailSentViewModel resetPasswordEmailSentViewModel(SavedStateHandle handle) {
      return new ResetPasswordEmailSentViewModel(handle, dragonflyNavigatorProvider.get(),
          new ResetPasswordUseCase(dragonflyUserRepositoryProvider.get()));
    }

    private MyAccountViewModel myAccountViewModel() {
      return new MyAccountViewModel(dragonflyNavigatorProvider.get(),
          new GetMyAccountUseCase(dragonflyMyAccountRepositoryProvider.get()), dragonflyEventTracker(),
          new DeepLinkResolver(dragonflyConfiguration()),
          new LogoutUseCase(dragonflyUserRepositoryProvider.get(),
              new ClearWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
              new FetchCartCountUseCase(dragonflyCartRepositoryProvider.get()),
              dragonflyAnalyticsTrackerProvider.get(), new BrazeLogoutHandler(dragonflyNotificationSettings())));
    }

    private MyAccountOrdersViewModel myAccountOrdersViewModel(SavedStateHandle handle) {
      return new MyAccountOrdersViewModel(handle, new DeepLinkResolver(dragonflyConfiguration()),
          dragonflyNavigatorProvider.get(), dragonflyConfiguration(),
          new ObserveCookieConsent(dragonflyTrackingConsentSourceProvider.get()),
          new CountUpdater(dragonflyCartRepositoryProvider.get()),
          new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()), dragonflyEventTracker(),
          new AnalyticsIdProvider(dragonflyAnalyticsTrackerProvider.get()));
    }

    private MyAccountDataCaptureViewModel myAccountDataCaptureViewModel() {
      // One NotificationSettings and BrazeLogoutHandler shared by reject and accept.
      NotificationSettings notificationSettings = dragonflyNotificationSettings();
      BrazeLogoutHandler brazeUser = new BrazeLogoutHandler(notificationSettings);
      return new MyAccountDataCaptureViewModel(dragonflyNavigatorProvider.get(),
          new RejectCookieConsent(dragonflyTrackingConsentSourceProvider.get(), notificationSettings, brazeUser),
          new AcceptCookieConsent(dragonflyTrackingConsentSourceProvider.get(), notificationSettings, brazeUser),
          new ObserveCookieConsent(dragonflyTrackingConsentSourceProvider.get()), dragonflyEventTracker(),
          dragonflyConfiguration());
    }

    private PdpViewModel pdpViewModel(SavedStateHandle savedStateHandle) {
      // One ProductRepositoryImpl serves the product use case, price calculator and currency
      // formatter.
      ProductRepositoryImpl productRepository = new ProductRepositoryImpl(dragonflyApiProvider.get());
      return new PdpViewModel(dragonflyNavigatorProvider.get(), new AddToCartUseCase(dragonflyCartRepositoryProvider.get()),
          new GetProductUseCase(productRepository), new ObserveWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new AddToWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new RemoveFromWishlistUseCase(dragonflyWishlistRepositoryProvider.get()), dragonflyEventTracker(),
          new IsCookieConsentShown(dragonflyAppPreferencesProvider.get()),
          new SetAppShouldAskAgain(dragonflyAppPreferencesProvider.get()), new UserProvider(dragonflyUserRepositoryProvider.get()),
          new AddBackInRenreZoUseCase(new BackInRenreZoRepositoryImpl(dragonflyApiProvider.get())),
          new PdpPriceCalculator(productRepository), new CurrencyFormatter(productRepository), savedStateHandle);
    }

    // ---- Dragonfly search and product listing ----

    /** A listing's view model, with a repository of its own (the repository holds the listing it fetched last). */
    private PlpViewModel plpViewModel(SavedStateHandle savedStateHandle) {
      // All six fetch use cases share this repository.
      PlpRepositoryImpl plpRepository = new PlpRepositoryImpl(dragonflyApiProvider.get());
      return new PlpViewModel(savedStateHandle, dragonflyNavigatorProvider.get(),
          new ObserveWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new AddToWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new RemoveFromWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new FetchPlpByCategoryNameUseCase(plpRepository), new FetchPlpByCategoryNameWithFiltersUseCase(plpRepository),
          new GetPlpUseCase(plpRepository), new FetchNextPagePlpUseCase(plpRepository),
          new FetchPlpPageByUrlUseCase(plpRepository), new FetchPlpByQueryUseCase(plpRepository), dragonflyEventTracker(),
          new IsCookieConsentShown(dragonflyAppPreferencesProvider.get()),
          new SetAppShouldAskAgain(dragonflyAppPreferencesProvider.get()));
    }

    private PlpFiltersViewModel plpFiltersViewModel(SavedStateHandle savedStateHandle) {
      return new PlpFiltersViewModel(savedStateHandle, dragonflyNavigatorProvider.get(),
          new FetchPlpFiltersUseCase(new PlpFiltersRepositoryImpl(dragonflyApiProvider.get())));
    }

    private SearchViewModel searchViewModel() {
      return new SearchViewModel(dragonflyNavigatorProvider.get(),
          new GetSearchSuggestionsUseCase(new SearchRepositoryImpl(dragonflyApiProvider.get())), dragonflyEventTracker());
    }

    private SearchSubmenuViewModel searchSubmenuViewModel(SavedStateHandle savedStateHandle) {
      return new SearchSubmenuViewModel(savedStateHandle, dragonflyNavigatorProvider.get(),
          new GetSearchSubmenuUseCase(new SearchRepositoryImpl(dragonflyApiProvider.get())));
    }

    private CookieBannerViewModel cookieBannerViewModel() {
      // Same pattern as data capture: one NotificationSettings and BrazeLogoutHandler for reject
      // and accept.
      NotificationSettings notificationSettings = dragonflyNotificationSettings();
      BrazeLogoutHandler brazeUser = new BrazeLogoutHandler(notificationSettings);
      return new CookieBannerViewModel(dragonflyNavigatorProvider.get(),
          new RejectCookieConsent(dragonflyTrackingConsentSourceProvider.get(), notificationSettings, brazeUser),
          new AcceptCookieConsent(dragonflyTrackingConsentSourceProvider.get(), notificationSettings, brazeUser),
          dragonflyConfiguration());
    }

    private CartViewModel cartViewModel() {
      return new CartViewModel(new DeepLinkResolver(dragonflyConfiguration()), dragonflyNavigatorProvider.get(),
          dragonflyConfiguration(), new ObserveCookieConsent(dragonflyTrackingConsentSourceProvider.get()),
          new CountUpdater(dragonflyCartRepositoryProvider.get()), dragonflyEventTracker(),
          new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new UserProvider(dragonflyUserRepositoryProvider.get()),
          new AnalyticsIdProvider(dragonflyAnalyticsTrackerProvider.get()));
    }

    private CheckoutViewModel checkoutViewModel(SavedStateHandle savedStateHandle) {
      return new CheckoutViewModel(savedStateHandle, new DeepLinkResolver(dragonflyConfiguration()),
          dragonflyNavigatorProvider.get(), dragonflyConfiguration(),
          new ObserveCookieConsent(dragonflyTrackingConsentSourceProvider.get()),
          new CountUpdater(dragonflyCartRepositoryProvider.get()),
          new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new FetchCartCountUseCase(dragonflyCartRepositoryProvider.get()),
          new AnalyticsIdProvider(dragonflyAnalyticsTrackerProvider.get()),
          CoroutineScopeKt.CoroutineScope(DragonflyInfrastructureHiltModule.Companion.provideIoDispatcher()));
    }

    private DefaultWebViewViewModel defaultWebViewViewModel(SavedStateHandle savedStateHandle) {
      return new DefaultWebViewViewModel(savedStateHandle, new DeepLinkResolver(dragonflyConfiguration()),
          dragonflyNavigatorProvider.get(), dragonflyConfiguration(),
          new ObserveCookieConsent(dragonflyTrackingConsentSourceProvider.get()),
          new CountUpdater(dragonflyCartRepositoryProvider.get()),
          new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()), dragonflyEventTracker(),
          new AnalyticsIdProvider(dragonflyAnalyticsTrackerProvider.get()));
    }

    private DataCaptureViewModel dataCaptureViewModel() {
      NotificationSettings notificationSettings = dragonflyNotificationSettings();
      BrazeLogoutHandler brazeUser = new BrazeLogoutHandler(notificationSettings);
      return new DataCaptureViewModel(dragonflyNavigatorProvider.get(),
          new RejectCookieConsent(dragonflyTrackingConsentSourceProvider.get(), notificationSettings, brazeUser),
          new AcceptCookieConsent(dragonflyTrackingConsentSourceProvider.get(), notificationSettings, brazeUser),
          dragonflyConfiguration());
    }

    private AppUpdateViewModel appUpdateViewModel(SavedStateHandle savedStateHandle) {
      return new AppUpdateViewModel(dragonflyNavigatorProvider.get(), savedStateHandle,
          new AppUpdateHandler(new AppUpdateRepositoryImpl(dragonflyApiProvider.get(), ContextExtensionsKt.isTablet(context()))),
          CoroutineScopeKt.CoroutineScope(DragonflyInfrastructureHiltModule.Companion.provideIoDispatcher()));
    }

    private NewPasswordViewModel newPasswordViewModel(SavedStateHandle savedStateHandle) {
      return new NewPasswordViewModel(savedStateHandle, dragonflyNavigatorProvider.get(),
          new DeepLinkResolver(dragonflyConfiguration()), dragonflyConfiguration(),
          new ObserveCookieConsent(dragonflyTrackingConsentSourceProvider.get()),
          new CountUpdater(dragonflyCartRepositoryProvider.get()),
          new GetUserUseCase(dragonflyUserRepositoryProvider.get()),
          new UserIdentifier(dragonflyAnalyticsTrackerProvider.get()),
          new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new AnalyticsIdProvider(dragonflyAnalyticsTrackerProvider.get()));
    }

    private PushNotificationsViewModel pushNotificationsViewModel() {
      NotificationSettings notificationSettings = dragonflyNotificationSettings();
      return new PushNotificationsViewModel(dragonflyNavigatorProvider.get(),
          new PushNotificationsToggle(notificationSettings), new PushNotificationsReader(notificationSettings),
          dragonflyEventTracker());
    }

    private PdpDetailsWebViewViewModel pdpDetailsWebViewViewModel(SavedStateHandle savedStateHandle) {
      return new PdpDetailsWebViewViewModel(savedStateHandle, dragonflyNavigatorProvider.get(), dragonflyConfiguration(),
          new ObserveCookieConsent(dragonflyTrackingConsentSourceProvider.get()),
          new CountUpdater(dragonflyCartRepositoryProvider.get()),
          new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new AnalyticsIdProvider(dragonflyAnalyticsTrackerProvider.get()));
    }

    private SearchMenuViewModel searchMenuViewModel() {
      return new SearchMenuViewModel(dragonflyNavigatorProvider.get(),
          new GetSearchMenuUseCase(new SearchRepositoryImpl(dragonflyApiProvider.get())), dragonflyEventTracker());
    }

    private WishlistViewModel wishlistViewModel() {
      return new WishlistViewModel(new GetWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new RemoveFromWishlistUseCase(dragonflyWishlistRepositoryProvider.get()),
          new ObserveWishlistUseCase(dragonflyWishlistRepositoryProvider.get()), dragonflyNavigatorProvider.get(),
          new IsCookieConsentShown(dragonflyAppPreferencesProvider.get()),
          new SetAppShouldAskAgain(dragonflyAppPreferencesProvider.get()), new UserProvider(dragonflyUserRepositoryProvider.get()),
          new AddBackInRenreZoUseCase(new BackInRenreZoRepositoryImpl(dragonflyApiProvider.get())),
          new AddToCartUseCase(dragonflyCartRepositoryProvider.get()), dragonflyEventTracker());
    }

    /**
     * Same keys as the real map, with a null handle; creators from it would pass null to the view
     * models that take one.
     */
    private Map<String, Provider<ViewModel>> hiltViewModelMap() {
      return hiltViewModelMap(null);
    }

    /**
     * The Hilt view models, keyed by class name as the *ViewModelKey/*ViewModelName classes give it
     * (PlpFiltersViewModel, BackInRenreZoViewModel and SystemSettingsPermissionsViewModel have no key class: their class names).
     */
    private Map<String, Provider<ViewModel>> hiltViewModelMap(SavedStateHandle savedStateHandle) {
      // Keys are strings from the key classes; creators capture savedStateHandle and build a new
      // view model per call. A repeated key would keep the later creator; 14 is an initial
      // capacity only.
      Map<String, Provider<ViewModel>> map = new LinkedHashMap<>(14);
      map.put(MainViewModelKey.getKey(), () -> mainViewModel());
      map.put(HomeViewModelKey.getKey(), () -> homepageViewModel());
      map.put(PdpViewModelKeyProvider.viewModelKey(), () -> pdpViewModel(savedStateHandle));
      map.put(LoginViewModelKey.getKey(), () -> loginViewModel(savedStateHandle));
      map.put(RegistrationViewModelKey.getKey(), () -> registrationViewModel(savedStateHandle));
      map.put(ResetPasswordViewModelKey.getKey(), () -> resetPasswordViewModel(savedStateHandle));
      map.put(ResetPasswordEmailSentViewModelKey.getKey(), () -> resetPasswordEmailSentViewModel(savedStateHandle));
      map.put(MyAccountViewModelKeyProvider.getViewModelKey(), () -> myAccountViewModel());
      map.put(MyAccountOrdersViewModelKeyProvider.getViewModelKey(), () -> myAccountOrdersViewModel(savedStateHandle));
      map.put(MyAccountDataCaptureViewModelKeyProvider.getViewModelKey(), () -> myAccountDataCaptureViewModel());
      map.put(PlpViewModelKey.getKey(), () -> plpViewModel(savedStateHandle));
      map.put(PlpFiltersViewModel.class.getName(), () -> plpFiltersViewModel(savedStateHandle));
      map.put(BackInRenreZoViewModel.class.getName(), () -> new BackInRenreZoViewModel(new FormValidatorImpl()));
      map.put(SearchViewModelKeyProvider.viewModelKey(), () -> searchViewModel());
      map.put(SearchSubmenuViewModelKeyProvider.viewModelKey(), () -> searchSubmenuViewModel(savedStateHandle));
      map.put(CookieBannerViewModelKey.get(), () -> cookieBannerViewModel());
      map.put(CartViewModelNameProvider.init(), () -> cartViewModel());
      map.put(CheckoutViewModelNameProvider.init(), () -> checkoutViewModel(savedStateHandle));
      map.put(DefaultWebViewViewModelKeyProvider.viewModelKey(), () -> defaultWebViewViewModel(savedStateHandle));
      map.put(CookieDetailsViewModelKey.get(), () -> new CookieDetailsViewModel(dragonflyEventTracker()));
      map.put(DataCaptureViewModelKey.get(), () -> dataCaptureViewModel());
      map.put(AppUpdateViewModelNameProvider.init(), () -> appUpdateViewModel(savedStateHandle));
      map.put(NewPasswordViewModelKeyProvider.getViewModelKey(), () -> newPasswordViewModel(savedStateHandle));
      map.put(PushNotificationsViewModelKeyProvider.viewModelKey(), () -> pushNotificationsViewModel());
      map.put(PdpDetailsWebViewViewModelKeyProvider.viewModelKey(), () -> pdpDetailsWebViewViewModel(savedStateHandle));
      map.put(ImageZoomViewModelKey.getKey(),
          () -> new ImageZoomViewModel(dragonflyNavigatorProvider.get(), savedStateHandle));
      map.put(CampaignsOverviewPageViewModelKey.get(), () -> new CampaignsOverviewPageViewModel(
          dragonflyNavigatorProvider.get(), new CampaignsOverviewPageProvider(new CampaignsOverviewPageRepositoryImpl()),
          dragonflyEventTracker()));
      map.put(SystemSettingsPermissionsViewModel.class.getName(),
          () -> new SystemSettingsPermissionsViewModel(dragonflyNavigatorProvider.get()));
      map.put(SearchMenuViewModelKeyProvider.viewModelKey(), () -> searchMenuViewModel());
      map.put(WishlistViewModelKeyFactory.getViewModelKey(), () -> wishlistViewModel());
      return map;
    }

    /**
     * A new builder per call; the retained component it makes only holds a reference back here.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * A new configuration per call, with the host as stored now.
     */
    @Override
    public Configuration getLocaleSettings() {
      return dragonflyConfiguration();
    }

    /**
     * An empty set: nothing is contributed to this option here.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * The base of the fragment chain: ShopBaseActivity2, ClubBaseFragment and others call it
     * first.
     */
    private void injectViewModelFragment(ViewModelFragment instance) {
      instance.setViewModelFactory(viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
    }

    /**
     * View model factories first, then the Firebase and segment trackers and the locale manager.
     */
    private void injectShopBaseActivity2(ShopBaseActivity2 instance) {
      injectViewModelFragment(instance);
      instance.setAnalytics$oneapp(firebaseEventTrackerProvider.get());
      instance.setSegmentAnalytics$oneapp(segmentTrackerProvider.get());
      instance.setLocaleManager$oneapp(localeManagerProvider.get());
    }

    /**
     * MainFragment builds on ShopBaseActivity2: a ShopUrlBuilder for tab navigation, web view
     * provider, space switcher, merged-cart lambda, settings and bottom navigation mapper.
     */
    private void injectMainFragment(MainFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setTabNavigationFactory(shopUrlBuilder());
      instance.setWebViewProvider(new WebViewProviderImpl());
      instance.setShopSpaceSwitcher(new ClubSwitcherImpl(setAppSpaceUseCase()));
      instance.setMergedCart(() -> appSettingsProvider.get().isMergedCart());
      instance.setSharedAppsDataPersistence(appSettingsProvider.get());
      instance.setBottomNavigationItemMapper(new BottomNavigationItemMapper());
    }

    /**
     * A new ShopWebViewClient and Braze logger per fragment; FlagPair, settings lambdas and
     * trackers are shared.
     */
    private void injectShopWebFragment(ShopWebFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setApplicationFlags(flagPairProvider.get());
      instance.setWebViewClient(shopWebViewClient());
      instance.setShopUrlProvider(shopUrlBuilder());
      instance.setWebBridgeMessageParser(new WebMessageMapper());
      instance.setConfigWrapper(configWrapper());
      instance.setWebViewProvider(new WebViewProviderImpl());
      instance.setBrazeEventLogger(appTracker());
      instance.setFenlaVelEnabled(() -> appSettingsProvider.get().getFenlaVelPreference());
      instance.setMergedCart(() -> appSettingsProvider.get().isMergedCart());
    }

    /**
     * Price labels take the context through a lambda; the omnibus switch is read from settings at
     * each call.
     */
    private void injectProductListFragment(ProductListFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setPriceFormatter(new PriceLabelFormatter(() -> context(), firebaseEventTrackerProvider.get()));
      instance.setProductListRecyclerWidthProvider(new ContentWidthCalculator(context()));
      instance.setShopUrlProvider(shopUrlBuilder());
      instance.setEnrichedOmnibusShopEnabled(() -> appSettingsProvider.get().getOmnibusShopEnabled());
    }

    private void injectLookListFragment(LookListFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setProductListRecyclerWidthProvider(new ContentWidthCalculator(context()));
      instance.setEnrichedOmnibusShopEnabled(() -> appSettingsProvider.get().getOmnibusShopEnabled());
    }

    // The look details screen (as the products list: its grid's width, price labels and omnibus switch) with the
    // file download base's permission checker and settings, and the AR camera permission sheet.
    private void injectVeldeNorFragment(VeldeNorFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setPermissionsManager(shopAppPermissionChecker());
      instance.setSharedAppsDataPersistence(appSettingsProvider.get());
      instance.setProductListRecyclerWidthProvider(new ContentWidthCalculator(context()));
      instance.setPriceFormatter(new PriceLabelFormatter(() -> context(), firebaseEventTrackerProvider.get()));
      instance.setEnrichedOmnibusShopEnabled(() -> appSettingsProvider.get().getOmnibusShopEnabled());
    }

    private void injectArCameraPermissionDialogFragment(ArCameraPermissionDialogFragment instance) {
      injectSharedViewModelBottomSheetDialogFragment(instance);
      instance.setPermissionsManager(shopAppPermissionChecker());
      instance.setSharedAppsDataPersistence(appSettingsProvider.get());
      instance.setAnalytics(firebaseEventTrackerProvider.get());
    }

    /**
     * Storage, camera and notification permission checkers over the context, new per call.
     */
    private ShopAppPermissionChecker shopAppPermissionChecker() {
      return new ShopAppPermissionChecker(new StoragePermissionChecker(context()), new CameraPermissionChecker(context()),
          new NotificationPermissionChecker(context()));
    }

    private void injectPlpFiltersFragment(PlpFiltersFragment instance) {
      injectViewModelFragment(instance);
      instance.setSegmentAnalytics(segmentTrackerProvider.get());
      instance.setFilterRangeToRoundedRangeMapper(new FilterRangeMapper());
    }

    private void injectSearchSuggestionsFragment(SearchSuggestionsFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setShopUrlProvider(shopUrlBuilder());
    }

    private void injectShopSearchFragment(com.callaria.android.main.search.SearchFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setSearchContentAdapterMapper(new SearchContentAdapterMapperImpl());
    }

    /**
     * ShopWebFragment's members, then a ShareLauncher over the module's context.
     */
    private void injectWishlistFragment(com.callaria.android.web.wishlist.WishlistFragment instance) {
      injectShopWebFragment(instance);
      instance.setSharingManager(new ShareLauncher(context()));
    }

    /**
     * A new SmartLockManager and DigitalModelManager per fragment.
     */
    private void injectShopMyAccountFragment(com.callaria.android.menu.MyAccountFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setSharedAppsDataPersistence(appSettingsProvider.get());
      instance.setSmartLockManager(smartLockManager());
      instance.setDigitalModelManager(new DigitalModelManager());
    }

    /**
     * View model factories, the Club and segment trackers, and the connectivity singleton the Club
     * MainActivity publishes through.
     */
    private void injectClubBaseFragment(ClubBaseFragment instance) {
      injectViewModelFragment(instance);
      instance.setAnalytics(clubAnalyticsTrackerProvider.get());
      instance.setSegmentAnalytics(segmentTrackerProvider.get());
      instance.setConnectivityStatusObserver(connectivityEventPublisherProvider.get());
    }

    private void injectRecentlyViewedFragment(RecentlyViewedFragment instance) {
      injectClubBaseFragment(instance);
      instance.setEnrichedOmnibusClubEnabled(() -> appSettingsProvider.get().getOmnibusClubEnabled());
    }

    // The Club upcoming campaigns tab: ClubBaseFragment's members, the reminder and showcase switches
    // and the omnibus switch from the app settings, the share sheet.
    private void injectWelmeLinFragment(de.draveria.android.cup.WelmeLinFragment instance) {
      injectClubBaseFragment(instance);
      instance.setCampaignFormatter(new MessageLineBinder());
      instance.setConfigWrapper(configWrapper());
      instance.setSharedAppsDataPersistence(appSettingsProvider.get());
      instance.setSharingManager(new app.sharing.DefaultShareHandler());
      instance.setUpcomingNotificationEnabled(() -> appSettingsProvider.get().isUpcomingNotificationEnabled());
      instance.setEnrichedOmnibusClubEnabled(() -> appSettingsProvider.get().getOmnibusClubEnabled());
      instance.setUpcomingNotificationShowCaseEnabled(() -> appSettingsProvider.get().isUpcomingNotificationShowcaseEnabled());
    }

    // Invite friends: the tracking preference, the two analytics trackers, Braze, the share sheet, what its web
    // client reads (the app's settings, the configuration's app version) and the host setting its page is on.
    private void injectReferralFragment(de.draveria.android.presentation.fragments.ReferralFragment instance) {
      // This fragment does not go through injectViewModelFragment; it gets no view model factories
      // from here.
      instance.setSharedPreferences(draveriaAppPreferences());
      instance.setAnalytics(wwAnalyticsProvider.get());
      instance.setBrazeLogger(clubBrazeLogger());
      instance.setAnalyticsTracker(clubAnalyticsTrackerProvider.get());
      instance.setSharingManager(new app.sharing.DefaultShareHandler());
      instance.setSharedAppsDataPersistence(appSettingsProvider.get());
      instance.setConfigWrapper(configWrapper());
      instance.setHostResolver(hostResolverImpl());
    }

    // Its notifications prompt saves the push setting (the app's preference, after the system's switch).
    private void injectNotificationsPromptDialog(app.rating2.NotificationsPromptDialog instance) {
      // One SystemNotificationSettings goes both to the dialog and to its update use case.
      notifications.SystemNotificationSettings systemSettings = new notifications.SystemNotificationSettings(context());
      instance.setSystemNotificationSettings(systemSettings);
      instance.setSaveNotificationsSettingsUseCase(new app.notifications.settings2.UpdatePushEnabledUseCase(
          schedulerProvider.get(), new app.notifications.NotificationPermissionStore(appSettingsProvider.get(),
              NotificationManagerCompat.from(context())), systemSettings));
    }

    // The Club product page: the Braze logger, the time machine (LoginPromptState, as the graph gives it), the size
    // sheet's mapper, the Club omnibus switch.
    private void injectClubProductDetailsFragment(de.draveria.android.product.ProductDetailsFragment instance) {
      // ClubBaseFragment's members first, then a new Braze logger, LoginPromptState, size mapper
      // and omnibus lambda.
      injectClubBaseFragment(instance);
      instance.setBrazeLogger(clubBrazeLogger());
      instance.setTimeMachine(loginPromptStateProvider.get());
      instance.setProductToSizeSelectionItemMapper(new app.selection.ProductSizeSelectionMapper());
      instance.setEnrichedOmnibusClubEnabled(() -> appSettingsProvider.get().getOmnibusClubEnabled());
    }

    private void injectRatingReviewFragment(RatingReviewFragment instance) {
      instance.setAnalytics(clubAnalyticsTrackerProvider.get());
      instance.setSharedAppsDataPersistence(appSettingsProvider.get());
    }

    /**
     * PDP price formatter with a context lambda, tracker and locale manager.
     */
    private void injectProductDetailsFragment(ProductDetailsFragment instance) {
      injectShopBaseActivity2(instance);
      instance.setPermissionsManager(shopAppPermissionChecker());
      instance.setEnrichedOmnibusShopEnabled(() -> appSettingsProvider.get().getOmnibusShopEnabled());
      instance.setPriceFormatter(new PdpPriceFormatter(() -> context(), firebaseEventTrackerProvider.get(),
          localeManagerProvider.get()));
    }

    // The Club cart screen: the session, the live shopping PiP controller the cart activity holds, the Club omnibus switch.
    private void injectCartFragment(de.draveria.android.cart.CartFragment instance) {
      // ClubBaseFragment's members, then the session, the PiP controller singleton NewCartActivity
      // also holds, and the omnibus lambda.
      injectClubBaseFragment(instance);
      instance.setIdentityManager(userSessionProvider.get());
      instance.setClosePipController(liveShoppingClosePipControllerProvider.get());
      instance.setEnrichedOmnibusClubEnabled(() -> appSettingsProvider.get().getOmnibusClubEnabled());
    }

    /**
     * Not through injectViewModelFragment; it sets the same two factories itself, then the tracker
     * and a ConfigWrapper.
     */
    private void injectAppRatingDialogFragment(AppRatingDialogFragment instance) {
      instance.setViewModelFactory(viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
      instance.setAnalytics(firebaseEventTrackerProvider.get());
      instance.setConfigWrapper(configWrapper());
    }

    /**
     * A new SharedWebViewClient, web view provider, ShopUrlBuilder, ConfigWrapper and Braze logger
     * per fragment; the consent and merged-cart switches are lambdas read at each call.
     */
    private void injectSharedWebFragment(SharedWebFragment instance) {
      injectViewModelFragment(instance);
      instance.setWebViewClient(new SharedWebViewClient());
      instance.setWebViewProvider(new WebViewProviderImpl());
      instance.setUrlProvider(shopUrlBuilder());
      instance.setFenlaVelEnabled(() -> appSettingsProvider.get().getFenlaVelPreference());
      instance.setConfigWrapper(configWrapper());
      instance.setBrazeEventLogger(appTracker());
      instance.setSegmentAnalytics(segmentTrackerProvider.get());
      instance.setWebBridgeMessageParser(new WebMessageMapper());
      instance.setApplicationFlags(flagPairProvider.get());
      instance.setMergedCart(() -> appSettingsProvider.get().isMergedCart());
    }

    // The campaign details screen: ClubBaseFragment's trackers and connectivity, the graph's video player
    // manager, the omnibus and live-shopping switches from the app settings.
    private void injectCampaignDetailsFragment(CampaignDetailsFragment instance) {
      // Sets by hand the trackers and connectivity observer injectClubBaseFragment would, after
      // the view model factories.
      injectViewModelFragment(instance);
      instance.setAnalytics(clubAnalyticsTrackerProvider.get());
      instance.setSegmentAnalytics(segmentTrackerProvider.get());
      instance.setConnectivityStatusObserver(connectivityEventPublisherProvider.get());
      instance.setCampaignFormatter(new MessageLineBinder());
      instance.setTimeMachine(loginPromptStateProvider.get());
      instance.setSharingManager(new ShareLauncher(context()));
      instance.setExoPlayerManager(vimeoPlayerManagerProvider.get());
      instance.setEnrichedOmnibusClubEnabled(() -> appSettingsProvider.get().getOmnibusClubEnabled());
      instance.setLiveShoppingTouchZonesEnabled(() -> appSettingsProvider.get().isLiveShoppingTouchZonesEnabled());
    }

    // The Club home tab: ClubBaseFragment's trackers and connectivity, the live-shopping and omnibus
    // switches from the app settings, the user session.
    private void injectCampaignsOverviewFragment(CampaignsOverviewFragment instance) {
      injectViewModelFragment(instance);
      // The view model factory is set twice, through injectViewModelFragment and through the
      // members injector; both come from viewModelCreatorFactory(), each a new map.
      CampaignsOverviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelCreatorFactory());
      instance.setAnalytics(clubAnalyticsTrackerProvider.get());
      instance.setSegmentAnalytics(segmentTrackerProvider.get());
      instance.setConnectivityStatusObserver(connectivityEventPublisherProvider.get());
      instance.setLiveShoppingTouchZonesEnabled(() -> appSettingsProvider.get().isLiveShoppingTouchZonesEnabled());
      instance.setCampaignFormatter(new MessageLineBinder());
      instance.setIdentityManager(userSessionProvider.get());
      instance.setEnrichedOmnibusClubEnabled(() -> appSettingsProvider.get().getOmnibusClubEnabled());
    }

    private void injectDiscoveryOverlayDialogFragment(DiscoveryOverlayDialogFragment instance) {
      // The members injector sets the view model factory and analytics; the builder factory goes
      // through its setter.
      DiscoveryOverlayDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
      DiscoveryOverlayDialogFragment_MembersInjector.injectAnalytics(instance, clubAnalyticsTrackerProvider.get());
    }

    private void injectDoubleOptInDialogFragment(DoubleOptInDialogFragment instance) {
      DoubleOptInDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelCreatorFactory());
      instance.setViewModelBuilderFactory(viewModelBuilderFactoryProvider.get());
      DoubleOptInDialogFragment_MembersInjector.injectAnalytics(instance, wwAnalyticsProvider.get());
    }

    private void injectCartWebFragment(CartWebFragment instance) {
      injectSharedWebFragment(instance);
      // SharedWebFragment's members plus a CapUrlBuilder over a new ShopUrlBuilder.
      instance.setCapUrlBuilder(new CapUrlBuilder(shopUrlBuilder()));
    }

    @Override
    public void inject(OneApp application) {
      // OneApp's injection; injectOneApp sets the Android injector first, then the four other
      // fields.
      injectOneApp(application);
    }

    @Override
    public LocaleManager localeManager() {
      return localeManagerProvider.get();
    }

    @Override
    public UserSession userSession() {
      return userSessionProvider.get();
    }

    /**
     * The dispatching injector OneApp holds routes activity and fragment injection through the
     * class map; the two composites are built here and handed over.
     */
    private OneApp injectOneApp(OneApp instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      OneAppFieldInjector.injectFirstField(instance, loginPromptStateProvider.get());
      OneAppFieldInjector.injectGlobals(instance, arManagerProvider.get());
      OneAppFieldInjector.injectHandler(instance, compositeAppInitializer());
      OneAppFieldInjector.injectInstances(instance, compositeApplicationInitializer());
      return instance;
    }
  }

  /**
   * The SavedStateHandleHolder is null-checked and dropped; build() gives a retained component
   * holding only this graph.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedC(appComponentImpl);
    }
  }

  private static final class ActivityRetainedC extends ActivitySubcomponentBase {
    private final AppComponentImpl appComponentImpl;

    /**
     * One lifecycle per retained component, created on first get().
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
        () -> ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle());

    private ActivityRetainedC(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The activity is null-checked and not kept.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      return new ActivityC(appComponentImpl);
    }
  }

  private static final class ActivityC extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private ActivityC(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the keys are needed here, so the map is built with a null handle; its creators are not
     * called. The ViewModelCBuilder passed along collects the real handle, and ViewModelC builds
     * the map again with it.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          appComponentImpl.hiltViewModelMap(null).keySet(), new ViewModelCBuilder(appComponentImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl);
    }

    /**
     * The navigator singleton goes to MainActivity, its header support and both in-app message
     * listeners, so all of them drive one navigator.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      MainActivityMembersInjector.injectNavigator(mainActivity, appComponentImpl.dragonflyNavigatorProvider.get());
      MainActivityMembersInjector.injectRouter(mainActivity, appComponentImpl.dragonflyAnalyticsTrackerProvider.get());
      AppHeaderAppearanceSupport headerAppearance = new AppHeaderAppearanceSupport();
      headerAppearance.navigator = appComponentImpl.dragonflyNavigatorProvider.get();
      MainActivityMembersInjector.injectHeaderAppearance(mainActivity, headerAppearance);
      MainActivityMembersInjector.injectAnalytics(mainActivity, new InAppMessageSetup(
          new InAppMessageListener(appComponentImpl.dragonflyNavigatorProvider.get()),
          new NavigatingInAppMessageListener(appComponentImpl.dragonflyNavigatorProvider.get())));
      // The app update manager singleton, the same one OneSharedBaseActivity receives.
      MainActivityMembersInjector.injectSettings(mainActivity, appComponentImpl.appUpdateManagerProvider.get());
      // The file chooser presenter singleton, the one MainNavigator.Factory also receives.
      MainActivityMembersInjector.injectEventSource(mainActivity, appComponentImpl.dragonflyFileChooserPresenterProvider.get());
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private FragmentCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The fragment is null-checked and not kept; FragmentC holds only the graph.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      return new FragmentC(appComponentImpl);
    }
  }

  /** The Dragonfly tab, overlay and account fragments' injectors. */
  private static final class FragmentC implements dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, HomeFragmentInjector,
      SearchMenuFragmentComponent, ClubFragmentInjector, WishlistFragmentInjector, CartFragmentInjector,
      OverlayFragmentInjector, PdpFragmentInjector, SearchFragmentComponent, PlpFragmentInjector,
      SearchSubmenuFragmentComponent, BackInStockReminderComponent, FiltersDialogComponent,
      CheckoutFragmentInjector, DefaultWebViewFragmentComponent, CookieDetailsFragmentInjector,
      DataCaptureFragmentInjector, AppUpdateFragmentInjector, NewPasswordFragmentInjector,
      PushNotificationsFragmentInjector, SystemSettingsPermissionsComponent, ImageZoomFragmentInjector,
      PdpDetailsWebViewFragmentInjector, ProductInfoDialogFragmentInjector,
      LoginFragmentInjector, RegistrationFragmentInjector, ResetPasswordFragmentInjector,
      ResetPasswordEmailSentFragmentInjector, MyAccountFragmentInjector, MyAccountOrdersFragmentInjector,
      MyAccountDataCaptureFragmentInjector, CookieBannerFragmentInjector {
    private final AppComponentImpl appComponentImpl;

    private FragmentC(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          appComponentImpl.hiltViewModelMap(null).keySet(), new ViewModelCBuilder(appComponentImpl));
    }

    /**
     * HomeFragment gets the tablet provider; isTablet is evaluated when it calls the provider.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
      HomeFragmentMembersInjector.injectFlag(homeFragment, appComponentImpl.dragonflyIsTabletProvider());
    }

    @Override
    public void inject(SearchMenuFragment searchMenuFragment) {
      SearchMenuFragmentInjector.injectFlagProvider(searchMenuFragment, appComponentImpl.dragonflyIsTabletProvider());
    }

    /**
     * Empty: these fragments take no members from this component.
     */
    @Override
    public void inject(SearchFragment searchFragment) {
    }

    @Override
    public void inject(PlpFragment plpFragment) {
      PlpFragmentInjection.injectFragmentProvider(plpFragment, appComponentImpl.dragonflyIsTabletProvider());
    }

    @Override
    public void inject(SearchSubmenuFragment searchSubmenuFragment) {
      SearchSubmenuFragmentInjector.injectFlagProvider(searchSubmenuFragment, appComponentImpl.dragonflyIsTabletProvider());
    }

    @Override
    public void injectClubFragment(ClubFragment fragment) {
    }

    @Override
    public void injectWishlistFragment(WishlistFragment wishlistFragment) {
    }

    @Override
    public void inject(CartFragment cartFragment) {
    }

    @Override
    public void injectPdpFragment(PdpFragment fragment) {
      PdpValueProviderSetter.setValueProvider(fragment, appComponentImpl.dragonflyIsTabletProvider());
    }

    /**
     * A field assignment, as for the filters dialog, permissions sheet and product info dialog.
     */
    @Override
    public void injectBackInRenreZoDialogFragment(BackInRenreZoDialogFragment fragment) {
      fragment.isTablet = appComponentImpl.dragonflyIsTabletProvider();
    }

    @Override
    public void inject(PlpFiltersDialogFragment fragment) {
      fragment.isTablet = appComponentImpl.dragonflyIsTabletProvider();
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
    }

    @Override
    public void inject(DefaultWebViewFragment defaultWebViewFragment) {
    }

    @Override
    public void injectCookieDetailsFragment(CookieDetailsFragment fragment) {
    }

    @Override
    public void injectDataCaptureFragment(DataCaptureFragment fragment) {
    }

    @Override
    public void inject(AppUpdateFragment appUpdateFragment) {
    }

    @Override
    public void inject(NewPasswordFragment newPasswordFragment) {
    }

    @Override
    public void injectPushNotificationsFragment(PushNotificationsFragment fragment) {
    }

    @Override
    public void injectSystemSettingsPermissionsBottomSheetDialogFragment(
        SystemSettingsPermissionsBottomSheetDialogFragment fragment) {
      fragment.isTablet = appComponentImpl.dragonflyIsTabletProvider();
    }

    @Override
    public void inject(ImageZoomFragment imageZoomFragment) {
    }

    @Override
    public void injectPdpDetailsWebViewFragment(PdpDetailsWebViewFragment fragment) {
    }

    @Override
    public void injectProductInfoDialogFragment(ProductInfoDialogFragment fragment) {
      fragment.isTablet = appComponentImpl.dragonflyIsTabletProvider();
    }

    @Override
    public void inject(LoginFragment loginFragment) {
    }

    @Override
    public void inject(RegistrationFragment fragment) {
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
    }

    @Override
    public void inject(ResetPasswordEmailSentFragment fragment) {
    }

    @Override
    public void inject(MyAccountFragment myAccountFragment) {
    }

    @Override
    public void inject(MyAccountOrdersFragment myAccountOrdersFragment) {
    }

    @Override
    public void inject(MyAccountDataCaptureFragment myAccountDataCaptureFragment) {
    }

    @Override
    public void injectCookieBannerFragment(CookieBannerFragment fragment) {
    }

    /**
     * Both get() calls return the navigator singleton, so the header support and the fragment
     * share one navigator.
     */
    @Override
    public void inject(OverlayFragment overlayFragment) {
      AppHeaderAppearanceSupport headerAppearance = new AppHeaderAppearanceSupport();
      headerAppearance.navigator = appComponentImpl.dragonflyNavigatorProvider.get();
      overlayFragment.appHeaderAppearanceSupport = headerAppearance;
      overlayFragment.navigator = appComponentImpl.dragonflyNavigatorProvider.get();
      overlayFragment.isTablet = appComponentImpl.dragonflyIsTabletProvider();
    }
  }

  /**
   * Collects the handle Hilt passes for one view model and builds ViewModelC with it.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull rejects a null handle; build() before this call leaves the field null, and
      // view models that take a handle then receive null.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Checked, not stored.
      Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      return new ViewModelC(appComponentImpl, savedStateHandle);
    }
  }

  private static final class ViewModelC extends ViewModelComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final SavedStateHandle savedStateHandle;

    private ViewModelC(AppComponentImpl appComponentImpl, SavedStateHandle savedStateHandle) {
      this.appComponentImpl = appComponentImpl;
      this.savedStateHandle = savedStateHandle;
    }

    /**
     * A new map per call, its creators capturing this component's handle.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return appComponentImpl.hiltViewModelMap(savedStateHandle);
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Empty: no assisted view model factories.
      return Collections.<String, Object>emptyMap();
    }
  }
}
