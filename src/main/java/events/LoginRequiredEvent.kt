package events

/**
 * Posted on the Club event bus (EventBusWrapper) by DraveriaWebViewClient when a page under /customer starts
 * loading while the session is active.
 */
class LoginRequiredEvent
