/*
 * Each field is marked @Expose for Gson and read through plain accessors. The shape helpers unbox
 * width and height directly, so calling them on an item with a null dimension throws
 * NullPointerException.
 */
package de.draveria.android.data.entities;

import com.google.gson.annotations.Expose;

import java.util.Locale;

/**
 * Wrapper around a content object.
 * This wrapper declares where to position the given object as grid cell inside a grid view.
 *
 */
public class GridItem {

    @Expose
    private Integer contentIndexRow;
    @Expose
    private Integer contentIndexColumn;
    @Expose
    private Integer contentWidth;
    @Expose
    private Integer contentHeight;
    @Expose
    private String contentType;
    @Expose
    private Content content;

    public Integer getContentIndexRow() {
        return contentIndexRow;
    }

    public void setContentIndexRow(Integer contentIndexRow) {
        this.contentIndexRow = contentIndexRow;
    }

    public Integer getContentIndexColumn() {
        return contentIndexColumn;
    }

    public void setContentIndexColumn(Integer contentIndexColumn) {
        this.contentIndexColumn = contentIndexColumn;
    }

    public Integer getContentWidth() {
        return contentWidth;
    }

    public void setContentWidth(Integer contentWidth) {
        this.contentWidth = contentWidth;
    }

    public Integer getContentHeight() {
        return contentHeight;
    }

    public void setContentHeight(Integer contentHeight) {
        this.contentHeight = contentHeight;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Unwraps through Content.getContent and casts unchecked to the type the caller expects, so a
     * wrong type fails with ClassCastException at the call site.
     */
    public <T extends Content> T getContent() {
        return (T) content.getContent();
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public boolean isVertical() {
        // E.g. width 1 and height 2 is vertical, while equal sides are not.
        return contentWidth < contentHeight;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s (w=%d, h=%d)", contentType, contentWidth, contentHeight);
    }

    public boolean isSquared() {
        // Compares by value with equals, so large Integer values that are not cached still match.
        return contentHeight.equals(contentWidth);
    }

    public boolean isSquarishItem() {
        // True only for a 2 by 2 cell, so a 1 by 1 cell is squared but not squarish.
        return contentHeight == 2 && contentHeight.equals(contentWidth);
    }

    public boolean isNotCITexTOnImage() {
        // True for any other content type, including null.
        return !"ci_text_on_image".equals(contentType);
    }
}
