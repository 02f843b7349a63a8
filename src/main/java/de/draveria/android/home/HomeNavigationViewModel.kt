/*
 * Builds the home screen's bottom navigation menu from two configuration sources and emits
 * navigation events through the base view model's view state. getMenu clears the held tabs and
 * starts both loads. The served configuration always passes on to updateMenu, while the preloaded
 * one passes only while no served result has come in. updateMenu compares each list with the tabs
 * in menuItems to decide whether the menu reloads. Separately, an Idle action checks the club
 * space's bottom-bar flag and emits an event for the shop space.
 */
package de.draveria.android.home

import app.config.Configuration
import app.config.Tab
import app.config.findTab
import app.navigation4.Idle
import app.navigation4.NavigationEvent
import app.navigation4.NavigationState
import app.space.usecase.IsSessionNewerUseCase
import app.space.usecase.UpdateAppSpaceUseCase
import app.tracking.AnalyticsTracker
import app.usecase.ConfigurationCompletableUseCase
import app.usecase.ConfigurationUseCase
import de.draveria.shared.base.SingleEventViewModel
import de.draveria.shared.domain.config.club.entity.TabType
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.subscribeLoggingErrors
import de.draveria.shared.replaceAll

class HomeNavigationViewModel(
    private val getConfigurationUseCase: ConfigurationUseCase,
    private val saveFeaturesConfigurationUseCase: ConfigurationCompletableUseCase,
    private val getPreloadedConfigurationUseCase: app.config.usecase.ConfigurationUseCase,
    private val getShouldAnimateBottomBarUseCase: IsSessionNewerUseCase,
    private val setShouldAnimateBottomBarUseCase: UpdateAppSpaceUseCase,
    private val analytics: AnalyticsTracker
) : SingleEventViewModel<NavigationEvent>() {

    override fun createInitialState(): NavigationEvent = NavigationEvent.NoOp
    /**
     * Tabs last passed to the view; updateMenu compares against them, findTab searches them, and
     * getMenu empties them first.
     */
    private val menuItems: ArrayList<Tab> = arrayListOf()

    fun findTab(type: TabType): Tab? = menuItems.findTab(type)

    /**
     * Requests the menu only while the view state is still empty, so later calls keep the menu
     * already shown.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            getMenu()
        }
    }

    fun onAction(action: NavigationState) {
        when (action) {
            Idle -> {
                observeShouldAnimateBottomBar()
            }
        }
    }

    /**
     * Each call adds its own subscription, so every Idle action starts a new check.
     */
    private fun observeShouldAnimateBottomBar() {
        addDisposable(
            getShouldAnimateBottomBarUseCase
                .execute(AppSpace.CLUB)
                .subscribe(
                    { shouldAnimateBottomBar ->
                        if (shouldAnimateBottomBar) {
                            // This update is started and not waited for before the event below is
                            // emitted.
                            setShouldAnimateBottomBarUseCase.execute(AppSpace.CLUB).subscribeLoggingErrors()
                        }
                        updateViewState(NavigationEvent.NavigateToShopSpace(shouldAnimateBottomBar))
                    },
                    {}
                )
        )
    }

    fun getMenu() {
        menuItems.clear()
        // Both sources feed updateMenu; the preloaded menu applies only until the served one has
        // arrived, which animates only if its tabs differ from the preloaded ones.
        var served = false
        // If the served configuration arrives first, served is already true and the later
        // preloaded tabs are dropped.
        fetchPreloadedMenu { items ->
            if (!served) updateMenu(items)
        }
        fetchConfiguration { configuration ->
            served = true
            updateMenu(configuration.tabs)
        }
    }

    private fun updateMenu(items: List<Tab>) {
        // Only animate when the menu differs from the one currently shown
        val animate = menuItems != items
        // Emitted before menuItems is replaced so the comparison above still sees the previous
        // tabs.
        updateViewState(NavigationEvent.InflateMenu(tabs = items, reload = animate))
        menuItems.replaceAll(items)
    }

    private fun fetchConfiguration(successAction: (Configuration) -> Unit) {
        addDisposable(
            getConfigurationUseCase.execute()
                .subscribe(
                    {
                        // The save is not awaited, so successAction receives the configuration
                        // without waiting for the save to finish.
                        saveFeaturesConfigurationUseCase.execute(it).subscribeLoggingErrors()
                        successAction(it)
                    },
                    {}
                )
        )
    }

    private fun fetchPreloadedMenu(successAction: (List<Tab>) -> Unit) {
        addDisposable(
            getPreloadedConfigurationUseCase.execute()
                .subscribe(
                    { configuration -> successAction(configuration.tabs) },
                    {}
                )
        )
    }
}
