/*
 * Wraps a city response entity for subscribers; getResponse returns the same reference that was
 * given to the constructor.
 */
package de.draveria.android.transport;

import de.draveria.android.data.entities.CityEntity;

public class CityListResponse {

    private CityEntity mCityListResponse;

    public CityListResponse(CityEntity response) {
        mCityListResponse = response;
    }

    public CityEntity getResponse() {
        return mCityListResponse;
    }

}
