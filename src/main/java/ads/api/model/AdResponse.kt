/*
 * Holds a JSON response parsed by Gson, where the top-level "info" object maps to the nested
 * AdInfo2 and each JSON key maps through @SerializedName to a Kotlin property. Every field is a
 * plain String, so numeric-looking values such as ids or times stay unparsed text.
 */
package ads.api.model

import com.google.gson.annotations.SerializedName

class AdResponse {
    /**
     * Stays null when the response has no "info" key.
     */
    @SerializedName("info")
    var info: AdInfo2? = null

    /**
     * Gson builds this class with its no-arg constructor, so any key missing from the JSON keeps
     * its empty-string default.
     */
    class AdInfo2 {
        @SerializedName("result")
        var result: String = ""

        @SerializedName("spreadurl")
        var spreadUrl: String = ""

        @SerializedName("spreadname")
        var spreadName: String = ""

        @SerializedName("channel")
        var channel: String = ""

        @SerializedName("clicktime")
        var clickTime: String = ""

        @SerializedName("ua")
        var ua: String = ""

        @SerializedName("uip")
        var uip: String = ""

        @SerializedName("planid")
        var planId: String = ""

        @SerializedName("groupid")
        var groupId: String = ""

        @SerializedName("csite")
        var cSite: String = ""

        @SerializedName("ctype")
        var cType: String = ""

        @SerializedName("creativeid")
        var creativeId: String = ""

        @SerializedName("subchannel")
        var subChannel: String = ""

        @SerializedName("planname")
        var planName: String = ""

        @SerializedName("groupname")
        var groupName: String = ""

        @SerializedName("creativename")
        var creativeName: String = ""

        @SerializedName("vid")
        var vid: String = ""

        @SerializedName("accountid")
        var accountId: String = ""
    }
}
