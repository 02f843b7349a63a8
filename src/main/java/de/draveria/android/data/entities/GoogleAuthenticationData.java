package de.draveria.android.data.entities;

/**
 * Authentication data for Google authentication.
 */
public class GoogleAuthenticationData {

    /**
     * Underscored names are the JSON keys as written.
     */
    public String access_token;
    public int expires_in;
    public long created;

}
