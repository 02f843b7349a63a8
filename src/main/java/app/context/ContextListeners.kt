package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListeners {
  private val listeners = CopyOnWriteArraySet<WishlistAction>()
  @Volatile
  private var context: Context? = null
  /**
   * Returns current context when set.
   */
  fun getContext(): Context? {
    return context
  }

  /**
   * Set Context
   */
  fun setContext(context: Context) {
    this.context = context
    listeners.forEach { (it as WishlistAction).onContextSet(context) }
  }

  /**
   * Clear current context.
   */
  fun clearContext() {
    // Listeners are not told when the context is cleared.
    this.context = null
  }

  /**
   * Adds new [WishlistAction] to listen for [Context] attach events.
   */
  fun addListener(listener: WishlistAction) {
    // A listener added after setContext is called at once with the current context, so it never
    // misses an earlier attach.
    context?.let(listener::onContextSet)
    listeners.add(listener)
  }

  /**
   * Removes previously added [WishlistAction].
   */
  fun removeListener(listener: WishlistAction) {
    listeners.remove(listener)
  }
}
