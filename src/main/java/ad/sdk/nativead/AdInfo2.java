/*
 * Holds the text and link data of one ad (page, deep link, click and icon URLs, title, description
 * and type) as public mutable strings with matching setters and getters. Nothing is checked or
 * copied, so any field stays null until it is set.
 */
package ad.sdk.nativead;

public class AdInfo2 {
    /**
     * These fields are public, so a direct write and a setter call change the same value and
     * either can be used.
     */
    public String pageUrl;
    public String deepLink;
    public String clickUrl;
    public String title;
    public String description;
    public String adType;
    public String iconUrl;

    public void setPageUrl(String url) {
        this.pageUrl = url;
    }

    public void setClickUrl(String url) {
        this.clickUrl = url;
    }

    public void setDeepLink(String link) {
        this.deepLink = link;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdType(String type) {
        this.adType = type;
    }

    public void setIconUrl(String url) {
        this.iconUrl = url;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getAdType() {
        return adType;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
