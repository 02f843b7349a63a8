/*
 * Checks ToastComposeView alone, in a bare ComponentActivity without the app's screens. Setting
 * toastData makes the view compose its message. After 500 ms of looper time, its semantics tree
 * holds only the newest message. texts walks the unmerged tree depth first, collecting each node's
 * Text before that of its children.
 */
package de.draveria.android.dragonfly.ui.toast

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.ToastData
import app.navigation.ToastMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToastComposeViewTest {

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    @Test
    fun `a toast set on the view shows its message until the next one replaces it`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view is the activity's whole content, so its first child is the compose root.
        val view = ToastComposeView(activity)
        activity.setContentView(view)

        view.toastData = ToastData.SuccessToast(ToastMessage.Text("Saved to your wishlist"))
        // 500 ms of main looper time lets the view compose the new toast before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The root is taken once and read again after the second toast, since the same semantics
        // owner serves both messages.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertEquals(listOf("Saved to your wishlist"), texts(root))

        view.toastData = ToastData.ErrorToast(ToastMessage.Text("Something went wrong"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The list holds only the error message, so the success toast is no longer shown.
        assertEquals(listOf("Something went wrong"), texts(root))
    }
}
