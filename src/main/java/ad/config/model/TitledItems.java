/*
 * Holds a title and a list of ad slot entries, both filled by Gson from the short JSON keys "r1"
 * and "q1".
 */
package ad.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TitledItems {
    @SerializedName("q1")
    private List<AdSlotEntry> items;

    @SerializedName("r1")
    private String title = "";

    public String getTitle() {
        return title;
    }

    /**
     * A missing list and an empty list both count as having no items, so check this before looping
     * over getItems(), which can return null.
     */
    public boolean hasItems() {
        List<AdSlotEntry> list = items;
        return !(list == null || list.isEmpty());
    }

    public void setTitle(String str) {
        title = str;
    }

    public void setItems(List<AdSlotEntry> list) {
        items = list;
    }

    public List<AdSlotEntry> getItems() {
        return items;
    }
}
