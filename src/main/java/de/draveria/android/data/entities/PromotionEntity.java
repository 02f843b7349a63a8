/*
 * Response envelope whose metadata holds a list of Promotion entries.
 */
package de.draveria.android.data.entities;

import java.util.List;

public class PromotionEntity extends BaseEntity {

    public List<Promotion> metadata;
}
