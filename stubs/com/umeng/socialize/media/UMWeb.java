// Stand-in for the share SDK's link card (UMeng com.umeng.socialize.media.UMWeb): a URL with title and description
// (ShareAction hands the card on as text, so a thumbnail is not used).
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The thumb argument is dropped here, while UMeng's UMWeb keeps it as the card's picture.
     */
    public void setThumb(UMImage thumb) {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
