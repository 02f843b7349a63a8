/*
 * Subject, body and link to share through one channel, plus string keys that name the channels.
 */
package de.draveria.android.data.entities;

public class ShareChannel {
    public static final String MESSENGER = "messenger";
    public static final String FACEBOOK = "facebook";
    public static final String WHATSAPP = "whatsapp";
    public static final String MAIL = "mail";
    public static final String SMS = "sms";
    public static final String CLIPBOARD = "clipboard";
    /**
     * Only a key value; nothing in this class maps other strings to it.
     */
    public static final String UNKNOWN = "unknown";

    public String subject;

    public String body;

    public String link;
}
