package de.draveria.android.transport;

import de.draveria.android.data.entities.Features;

/**
 * This class encapsulates the event meant to inform subscribers about the update of
 * Remote Configuration Features
 */
public class RemoteConfigurationEvent {

    /**
     * Final, so every subscriber sees the same Features reference passed to the constructor.
     */
    private final Features mFeatures;

    public RemoteConfigurationEvent(Features features) {
        mFeatures = features;
    }

    public Features getFeatures() {
        return mFeatures;
    }
}
