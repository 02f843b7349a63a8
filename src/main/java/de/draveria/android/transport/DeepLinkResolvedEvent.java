/*
 * Event object holding one Intent, which is set at construction and exposed read-only.
 */
package de.draveria.android.transport;

import android.content.Intent;

public class DeepLinkResolvedEvent {
    private final Intent intent;

    public DeepLinkResolvedEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
