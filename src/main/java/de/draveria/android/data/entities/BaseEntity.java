package de.draveria.android.data.entities;

import java.util.List;

import de.draveria.android.data.entity.response.ApiError;

/**
 * The envelope every old API entity shares: the success flag and the errors, beside the entity's own metadata.
 */
public class BaseEntity {

    public boolean success;

    public List<ApiError> errors;
}
