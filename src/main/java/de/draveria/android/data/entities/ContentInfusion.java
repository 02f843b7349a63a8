/*
 * Holds the parts of one content-infusion tile (headline, dividers, body, badge, two images,
 * video, deep link and extra text) as a mutable bean that also serves as a Content. Most accessors
 * just read or write one field. Two of them add logic: getImage falls back from the main image to
 * the desktop image, and hasDeepLink requires both a link object and a non-empty value. getContent
 * returns the object itself, so code holding a Content gets this same instance back.
 */
package de.draveria.android.data.entities;

import android.text.TextUtils;

public class ContentInfusion implements Content {

    private String backgroundColor;

    private Headline headline;

    private TextDivider textDivider;

    private ContentDivider contentDivider;

    private Body body;

    private Badge badge;

    private Image image;

    private Image desktopImage;

    private Divider divider;

    private Video video;

    private boolean isImageCircular;

    private String imageAlignment;

    private DeepLink deeplink;

    private AdditionalText additionalText;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Headline getHeadline() {
        return headline;
    }

    public void setHeadline(Headline headline) {
        this.headline = headline;
    }

    public TextDivider getTextDivider() {
        return textDivider;
    }

    public void setTextDivider(TextDivider textDivider) {
        this.textDivider = textDivider;
    }

    public ContentDivider getContentDivider() {
        return contentDivider;
    }

    public void setContentDivider(ContentDivider contentDivider) {
        this.contentDivider = contentDivider;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    /**
     * Returns the main image when it is set and otherwise the desktop image, so a tile that
     * carries only a desktop image still yields one. The result is null only when both are null,
     * while getDesktopImage still returns the raw desktop field.
     */
    public Image getImage() {
        return image != null ? image : desktopImage;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Divider getDivider() {
        return divider;
    }

    public void setDivider(Divider divider) {
        this.divider = divider;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setImageCircular(boolean circular) {
        isImageCircular = circular;
    }

    public boolean getImageCircular() {
        return isImageCircular;
    }

    public void setImageAlignment(String imageAlignment) {
        this.imageAlignment = imageAlignment;
    }

    public String getImageAlignment() {
        return imageAlignment;
    }

    public Image getDesktopImage() {
        return desktopImage;
    }

    public DeepLink getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(DeepLink deeplink) {
        this.deeplink = deeplink;
    }

    public void setDesktopImage(Image desktopImage) {
        this.desktopImage = desktopImage;
    }

    public AdditionalText getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(AdditionalText additionalText) {
        this.additionalText = additionalText;
    }

    /**
     * True only when a link object exists and its value is neither null nor empty per
     * TextUtils.isEmpty, so a link object whose value is "" counts as no link.
     */
    public boolean hasDeepLink() {
        return deeplink != null && !TextUtils.isEmpty(this.deeplink.getValue());
    }

    @Override
    public ContentInfusion getContent() {
        return this;
    }

}
