/*
 * Holds an ad's four basic fields, set in the constructor, plus four local-file fields filled
 * later by setLocalFile, and turns all eight into one flat JSON object. The JSON keys are not
 * literals: each comes from a StringCipher or StringDecoder call at run time, so the key names
 * exist only in those decoders.
 */
package ad.core.slot;

import com.text.codec.StringCipher;

import codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告信息实体，可序列化为 JSON 字符串。
 */
public class AdInfo2 {
    /**
     * The four basic fields are public, so code elsewhere can change them directly and skip the
     * constructor.
     */
    public String title;
    public String url;
    public String type;
    public String adId;
    /**
     * Stays null, as do filePath and md5, and versionCode stays 0, until setLocalFile is called.
     */
    private String packageName;
    private String filePath;
    private String md5;
    private int versionCode;

    /**
     * 构造广告信息对象（仅基本字段）。
     *
     * @param adId  广告 ID
     * @param title 标题
     * @param url   URL
     * @param type  类型
     */
    public AdInfo2(String adId, String title, String url, String type) {
        this.adId = adId;
        this.title = title;
        this.url = url;
        this.type = type;
    }

    /**
     * 获取广告 URL。
     *
     * @return URL
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * 将广告信息序列化为 JSON 字符串。
     *
     * @return JSON 字符串，出错时为空字符串
     */
    public String toJson() {
        // A new object is built on each call, so the output always reflects the current field
        // values.
        JSONObject json = new JSONObject();

        try {
            // Each put pairs one field with a decoded key. With org.json a null value removes the
            // key, so local-file fields that were never set are left out, while versionCode is
            // always written, as 0 by default.
            json.put(StringCipher.decode(new byte[]{}, 109), this.versionCode);
            json.put(StringDecoder.decode(new byte[]{}, 48), this.packageName);
            json.put(StringCipher.decode(new byte[]{}, 176), this.filePath);
            json.put(StringDecoder.decode(new byte[]{}, 116), this.md5);
            json.put(StringCipher.decode(new byte[]{}, 173), this.adId);
            json.put(StringDecoder.decode(new byte[]{}, 191), this.title);
            json.put(StringCipher.decode(new byte[]{}, 30), this.url);
            json.put(StringCipher.decode(new byte[]{}, 93), this.type);
        } catch (JSONException e) {
            // A failure drops the whole object rather than returning partial JSON.
            e.printStackTrace();
            return "";
        }

        return json.toString();
    }

    public String getAdId() {
        return this.adId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * 设置本地文件信息。
     *
     * @param packageName 包名
     * @param filePath    本地文件路径
     * @param md5         校验值
     * @param versionCode 版本码
     */
    public void setLocalFile(String packageName, String filePath, String md5, int versionCode) {
        // Replaces all four local-file fields at once. No argument is checked.
        this.packageName = packageName;
        this.filePath = filePath;
        this.md5 = md5;
        this.versionCode = versionCode;
    }

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }
}
