/*
 * Keeps composable lambdas as values in one object, so each is created once and shared.
 * loadingItem is a lazy-list row with a centred loading indicator. Each screen lambda draws
 * PlpScreen from the ViewStateStore it is given, with the phone layout.
 */
package de.draveria.android.dragonfly.ui.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.draveria.bea.components.loading.LoadingIndicator
import app.ui2.ViewStateStore
object ComposableSingletons {
  // List item showing a loading indicator with vertical spacing
  val loadingItem: @Composable LazyItemScope.() -> Unit = {
      Box(modifier = Modifier.padding(vertical = 8.dp)) {
          // The 36 dp indicator is centred inside the Box, which pads only 8 dp above and below.
          LoadingIndicator(modifier = Modifier.size(36.dp).align(Alignment.Center))
      }
  }

  /**
   * isTablet is fixed to false here, while PlpFragment reads it from an injected provider.
   */
  val plpScreenContent: @Composable (ViewStateStore<PlpViewState, PlpAction>) -> Unit = {
      PlpScreen(viewStateStore = it, isTablet = false)
  }

  val plpScreenAlternateContent: @Composable (ViewStateStore<PlpViewState, PlpAction>) -> Unit = {
      PlpScreen(viewStateStore = it, isTablet = false)
  }
}
