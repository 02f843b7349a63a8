package app.looks

import app.catalog.LookBubble

/**
 * A tap on a room bubble; the reducer selects it, or clears it when it was already selected.
 */
data class LookBubbleClickAction(val lookBubble: LookBubble) : LookListAction()
