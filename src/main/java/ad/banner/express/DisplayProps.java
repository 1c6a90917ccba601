/*
 * A mutable holder of seven public String fields, each with a getter and setter that read or write
 * the field directly with no checks, so null or empty values pass through unchanged. Because the
 * fields are public, callers can also bypass the accessors, and nothing here ties the fields to
 * each other or validates them.
 */
package ad.banner.express;

public class DisplayProps {

    public String label;
    public String key;
    public String value;
    public String type;
    public String path;
    public String name;
    public String tag;

    public String getPath() {
        return this.path;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public String getValue() {
        return this.value;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public String getKey() {
        return this.key;
    }

    public String getTag() {
        return this.tag;
    }

    public void setValue(String str) {
        this.value = str;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public String getLabel() {
        return this.label;
    }

    public void setName(String str) {
        this.name = str;
    }
}
