/*
 * Exposes id and type through record-style accessors; nothing in this class assigns them, so both
 * read null unless set from outside.
 */
package ad.config.model;

/** One entry of a titled config list: id and type are read by the diagnostics info page. */
public class AdSlotEntry {
    private String id;
    private String type;

    public String id() {
        return id;
    }

    public String type() {
        return type;
    }
}
