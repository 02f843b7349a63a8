/*
 * Holds the list of upcoming Campaign entries.
 */
package de.draveria.android.data.entities;

import java.util.List;

public class WelmeLin {

    public List<Campaign> upcoming;
}
