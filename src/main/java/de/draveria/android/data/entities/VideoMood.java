package de.draveria.android.data.entities;

/**
 * Video Mood
 */
public class VideoMood {
    /**
     * ID of a video mood
     */
    public String id;
}
