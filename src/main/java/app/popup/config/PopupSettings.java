/*
 * Holds eight separate popup strings (name, style, color, extra, summary, footer, label and icon),
 * each with a plain getter and setter and no checks. Every field starts as null. The one-argument
 * constructor sets only name, and the rest stay null until their setters run.
 */
package app.popup.config;

import com.util.codec.ByteDecoder;
import app.common.util.text.codec.StringDecoder;

public class PopupSettings {
    private String name;
    private String style;
    private String color;
    private String extra;
    private String summary;
    private String footer;
    private String label;
    private String icon;

    public PopupSettings() {

    }

    public PopupSettings(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFooter() {
        return footer;
    }

    public String getColor() {
        return color;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getExtra() {
        return extra;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // Prints the fields in the order name, label, summary, icon, color, style, extra, footer.
        // Each field follows a piece from ByteDecoder or StringDecoder and is closed by a quote,
        // and unset fields print as null.
        return ByteDecoder.decode(new byte[]{}, 26) + name + "'" + ByteDecoder.decode(new byte[]{}, 229) + label + "'" + StringDecoder.decode(new byte[]{}, 113) + summary + "'" + StringDecoder.decode(new byte[]{}, 180) + icon + "'" + StringDecoder.decode(new byte[]{}, 64) + color + "'" + StringDecoder.decode(new byte[]{}, 187) + style + "'" + ByteDecoder.decode(new byte[]{}, 37) + extra + "'" + StringDecoder.decode(new byte[]{}, 28) + footer + "'}";
    }
}
