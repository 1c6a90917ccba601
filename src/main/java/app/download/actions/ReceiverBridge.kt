/*
 * Implements DownloadProvider by creating and registering one EventReceiver on the first init with
 * a non-null context. It passes download requests and status queries straight to DownloadHelper.
 */
package app.download.actions

import android.content.Context

import io.reactivex.rxjava3.core.Single

import app.download.listener.DownloadProvider

/**
 * 接收器桥接器 - 简化的下载提供者和接收器桥接
 */
class ReceiverBridge : DownloadProvider {

    private var receiver: EventReceiver? = null

    override fun init(context: Context?) {
        // Context 为空时直接返回
        context ?: return

        // Later init calls keep the first receiver.
        if (receiver == null) {
            receiver = EventReceiver(context).also { it.register() }
        }
    }

    override fun onDownloadUrl(target: String) {
        DownloadHelper.enqueueDownload(target)
    }

    override fun fetchStatus(taskId: String): Single<DownloadProvider.StatusInfo> {
        return DownloadHelper.fetchStatus(taskId)
    }
}
