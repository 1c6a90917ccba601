/*
 * Holds one task's fields as Gson reads them from the JSON keys dpId, url, taskid and model, and
 * missing keys keep their defaults. The companion exposes three string constants that are computed
 * when the class loads.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName
import com.k.y.lerq

class TaskInfo {
    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskId: String = ""

    @SerializedName("model")
    var model: String = ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO.oOOOoOOO(byteArrayOf(), 186)

    companion object {
        @JvmField
        val KEY_PART_1: String = lerq.oOOOoOOO(byteArrayOf(), 195)
        @JvmField
        val KEY_PART_2: String = lerq.oOOOoOOO(byteArrayOf(), 154)
        @JvmField
        val KEY_PART_3: String = lerq.oOOOoOOO(byteArrayOf(), 16)
    }
}
