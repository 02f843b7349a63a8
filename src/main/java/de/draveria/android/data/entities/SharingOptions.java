/*
 * Wraps a map from channel key to the ShareChannel text used for that channel.
 */
package de.draveria.android.data.entities;

import java.util.HashMap;

public class SharingOptions {
    public HashMap<String, ShareChannel> channels;
}
