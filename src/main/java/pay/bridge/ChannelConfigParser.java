package pay.bridge;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.k.y.lerq;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ChannelConfigParser {

    public static class ConfigItem{
        public String name;
        public int level;
        public String summary = "";
        public String extra = "";
        public float weight = 0;

        public void setName(String name){this.name = name;}
        public String getName(){return name;}
        public void setSummary(String summary){this.summary = summary;}
        public void setLevel(int level){this.level = level;}
        public String getSummary(){return summary;}
        public int getLevel(){return level;}
        public void setExtra(String extra){this.extra = extra;}

        public String getExtra(){return extra;}
        public String describe(){
            return lerq.oOOOoOOO(new byte[]{}, 135) + name + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 153) + level + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 172) + summary + lerq.oOOOoOOO(new byte[]{}, 227) + extra + lerq.oOOOoOOO(new byte[]{}, 63) + weight + ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 142);
        }
        public void setWeight(float weight){this.weight = weight;}
    }

    public HashMap<String, String> configValues;
    public List<ConfigItem> configItems;
    public String rawXml = null;

    public ChannelConfigParser() {
        configValues = new HashMap<String, String>();
        configItems = new ArrayList<ConfigItem>();
        rawXml = null;
    }

    private String readFileText(Context context, String path) {
        String contents = null;
        try {
            FileInputStream fis = context.openFileInput(path);
            int length = fis.available();
            byte[] buffer = new byte[length];

            fis.read(buffer);
            fis.close();
            contents = new String(buffer);
        } catch(IOException e) {
            try {
                InputStream fis = context.getAssets().open(path);
                int length = fis.available();
                byte[] buffer = new byte[length];

                fis.read(buffer);
                fis.close();

                contents = new String(buffer);
            } catch(IOException ie) {
                ie.printStackTrace();
            }
        }

        return contents;
    }

    public void parseXml(Context context, String path) {
        XmlPullParser xmlPullParser;
        try {
            xmlPullParser = Xml.newPullParser();
            String contents = readFileText(context, path);
            if (contents == null)
                return;
            rawXml = contents;

            InputStream stream = new ByteArrayInputStream(contents.getBytes(StandardCharsets.UTF_8));
            xmlPullParser.setInput(stream, StandardCharsets.UTF_8.name());
            int evtType = xmlPullParser.getEventType();

            // Tags followed by text become config values; item sections build ConfigItem entries
            while (evtType != XmlPullParser.END_DOCUMENT) {
                if (evtType != XmlPullParser.START_TAG) {
                    evtType = xmlPullParser.next();
                    continue;
                }
                String nodeName = xmlPullParser.getName();
                evtType = xmlPullParser.next();
                if (ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 4).equals(nodeName)) {
                    continue;
                }
                if (ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 221).equals(nodeName)) {
                    ConfigItem item = null;
                    while (evtType != XmlPullParser.END_DOCUMENT) {
                        if (evtType == XmlPullParser.START_TAG) {
                            nodeName = xmlPullParser.getName();
                            if (xmlPullParser.next() == XmlPullParser.TEXT) {
                                String text = xmlPullParser.getText();
                                if (text != null) {
                                    String value = text.trim();
                                    if (item == null)
                                        item = new ConfigItem();

                                    if (lerq.oOOOoOOO(new byte[]{}, 239).equals(nodeName))
                                        item.setName(value);
                                    else if (lerq.oOOOoOOO(new byte[]{}, 218).equals(nodeName))
                                        item.setLevel(Integer.parseInt(value));
                                    else if (lerq.oOOOoOOO(new byte[]{}, 42).equals(nodeName))
                                        item.setSummary(value);
                                    else if (lerq.oOOOoOOO(new byte[]{}, 107).equals(nodeName))
                                        item.setExtra(value);
                                    else if (lerq.oOOOoOOO(new byte[]{}, 202).equals(nodeName))
                                        item.setWeight(Float.parseFloat(value));
                                }
                            }
                        } else if (evtType == XmlPullParser.END_TAG) {
                            nodeName = xmlPullParser.getName();
                            if (ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 204).equals(nodeName)) {
                                if (item != null)
                                    configItems.add(item);
                                break;
                            }
                        }
                        evtType = xmlPullParser.next();
                    }
                    continue;
                }
                if (evtType == XmlPullParser.TEXT) {
                    String text = xmlPullParser.getText();
                    if (text != null)
                        configValues.put(nodeName, text.trim());
                }
            }
        } catch(Exception e) {
            Log.e(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 187), e.toString());
            e.printStackTrace();
        }
    }

    public String getValue(String key){
        return configValues.get(key);
    }

    public String getAppKey(){
        return configValues.get(lerq.oOOOoOOO(new byte[]{}, 250));
    }

    public String getChannelCode(){
        return configValues.get(lerq.oOOOoOOO(new byte[]{}, 149));
    }

    public String getChannelId(){
        return configValues.get(lerq.oOOOoOOO(new byte[]{}, 172));
    }

    public String getSecondaryKey(){
        return configValues.get(ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(new byte[]{}, 133));
    }

    public int getItemCount(){
        return configItems.size();
    }

    public List<ConfigItem> getItems(){
        return configItems;
    }

    public String getRawXml(){
        return rawXml;
    }

    public ConfigItem findItemByName(String name){
        for(ConfigItem item : configItems){
            if(item != null){
                if(name.equals(item.getName()) == true)
                    return item;
            }
        }
        return null;
    }

    public ConfigItem findItem(String name, int level){
        for(ConfigItem item : configItems){
            if(item != null){
                if(name.equals(item.getName()) && item.getLevel() == level)
                    return item;
            }
        }
        return null;
    }

    public List<ConfigItem> findAllItems(String name){
        List<ConfigItem> itemList = null;
        for(ConfigItem item : configItems){
            if(item != null){
                if(name.equals(item.getName()) == true){
                    if(itemList == null)
                        itemList = new ArrayList<ConfigItem>();
                    itemList.add(item);
                }
            }

        }
        return itemList;
    }

}
