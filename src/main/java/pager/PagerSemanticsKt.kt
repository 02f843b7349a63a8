/*
 * Builds the pager semantics state once per state and reverseScrolling pair, and rebuilds it
 * through createPagerSemanticState only when either changes.
 */
package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lazylayout.PagerSemanticsState

@Composable
fun rememberPagerSemanticState(
    state: PagerState,
    reverseScrolling: Boolean,
): PagerSemanticsState = remember(state, reverseScrolling) {
    createPagerSemanticState(state, reverseScrolling)
}
