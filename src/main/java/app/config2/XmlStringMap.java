/*
 * Parses a small XML text into a string map. parse2 walks the root's direct child elements and
 * stores each tag name with its text, and getString reads a value back with a fallback. Parse
 * errors never escape; the caller gets an empty map instead.
 */
package app.config2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/** A flat XML config (root element, one child element per key) read into key -> text. */
public class XmlStringMap extends HashMap<String, String> {

    /** The children of [xml]'s root element by tag name; empty when it can't be read. */
    public static XmlStringMap parse2(String xml) {
        XmlStringMap map = new XmlStringMap();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With this feature on, any document that carries a DOCTYPE declaration fails to
            // parse, and the map stays empty.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            NodeList children = root.getChildNodes();
            // Only direct children count, and the text of deeper elements folds into their
            // parent's text. A repeated tag keeps its last value, so <r><a>1</a><a>2</a></r> gives
            // a=2.
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    map.put(node.getNodeName(), node.getTextContent());
                }
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /** The value under [key], or [fallback] when there is none. */
    public String getString(String key, String fallback) {
        String value = get(key);
        return value == null ? fallback : value;
    }
}
