/*
 * Holds two reusable composable lambdas for the MyAccount screen: a centered divider row for lazy
 * lists, and a wrapper that renders MyAccountScreen from a given store.
 */
package de.draveria.android.dragonfly.ui.myaccount

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.ViewStateStore
import app.theme.CurrentAppTheme

internal object ComposableSingletonsMyAccountScreen {
    /**
     * The row is 40dp tall with (40 - 1) / 2 = 19.5dp of vertical padding on each side, which
     * leaves exactly the 1dp divider thickness centered in the row.
     */
    @JvmField
    val dividerItemLambda: @Composable LazyItemScope.() -> Unit = {
        val modifier: Modifier = Modifier.height(40.dp).padding(vertical = (40.dp - 1.dp) / 2)
        val color = CurrentAppTheme.colors.raven25
        HorizontalDivider(modifier, 1.dp, color)
    }

    @JvmField
    val screenLambda: @Composable (ViewStateStore<MyAccountViewState, MyAccountAction>) -> Unit =
        { store: ViewStateStore<MyAccountViewState, MyAccountAction> ->
            MyAccountScreen(store)
        }
}
