/*
 * Service contract that takes a download URL and asynchronously reports its status as one
 * StatusInfo.
 */
package app.download.listener

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface DownloadProvider : IProvider {

    fun onDownloadUrl(url: String)

    fun fetchStatus(url: String): Single<StatusInfo>

    /**
     * 下载URL状态实体类，用于返回URL的下载状态
     */
    data class StatusInfo(
        val statusCode: Int,
        val message: String
    ) {
        // Only status code 8 counts as success.
        fun isSuccess() = statusCode == 8
    }

}
