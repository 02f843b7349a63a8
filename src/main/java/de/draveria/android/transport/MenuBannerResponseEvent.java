/*
 * Wraps a menu banner response entity for subscribers; it is held in a final field and returned as
 * the same reference.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.MenuBannerEntity;

public class MenuBannerResponseEvent {

    private final MenuBannerEntity mResponseEntity;

    public MenuBannerResponseEvent(MenuBannerEntity response) {
        this.mResponseEntity = response;
    }

    public MenuBannerEntity getResponse() {
        return mResponseEntity;
    }
}
