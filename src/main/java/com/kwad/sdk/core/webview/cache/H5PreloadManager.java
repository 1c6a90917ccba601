/*
 * Keeps a process-wide registry of H5 offline packages so WebView requests can be answered from
 * local files. It reads the list of installed packages from a JSON cache file and compares it with
 * the packages in the SDK configuration. Local packages no longer configured are deleted, and
 * missing ones are downloaded and installed. Three concurrent lists hold the shared state:
 * mPackages with installed package info, persisted under a lock on itself; mReadyUrls with the ids
 * to try for plain requests, rebuilt on every read or write; and mDownloadingUrls with the ids in
 * flight. init must run before interceptRequest, which returns null until then, and it registers a
 * network listener that reruns preloadPackages when connectivity returns.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.StringCodec;
import com.kwad.sdk.core.AdConfigFactory;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache2.WebViewCacheFiles;
import com.kwad.sdk.core.webview.cache2.WebViewLoadReporter;
import com.kwad.sdk.core.webview.offline.PackageDownloader;
import com.kwad.sdk.core.webview.offline.PackageInstaller;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.download.model.AdSceneInfo;
import com.kwad.sdk.download.model.ApkDownloadInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionReporter;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import runtime.strings.codec.core.impl.StringDecoder;
import app.sdk.core.common.base.logbackend.LogHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {
    /**
     * Assigned only inside getInstance under the class lock; volatile so other threads never see a
     * half-built instance through the unlocked first check.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile H5PreloadManager sInstance;

    /**
     * Set to the application context in init and null before that; every cache path lookup and
     * install call depends on it.
     */
    private Context mContext;
    /**
     * Stays 0 unless the preload switch was on when the init task ran, because it is set only
     * after that check.
     */
    private long initTime;
    /**
     * Set before the background task reads the package file, so early interceptRequest calls pass
     * this check while mReadyUrls is still empty and simply get null.
     */
    private volatile boolean mHasInit = false;
    //已安装的包信息
    private final List<ApkDownloadInfo> mPackages = new CopyOnWriteArrayList<>();
    //就绪的包 url
    private final List<String> mReadyUrls = new CopyOnWriteArrayList<>();
    //正在下载中
    private final List<String> mDownloadingUrls = new CopyOnWriteArrayList<>();
    //网络状态监听
    private final NetworkMonitor.NetworkStateListener mNetworkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public final void onNetworkStateChange(NetworkMonitor.NetworkState networkState) {
            // Only Wi-Fi and mobile states trigger a rerun; each one repeats the whole config
            // comparison, and downloadPackage skips ids already in flight.
            if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI ||
                    networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                // 网络恢复时尝试下载未下载完的包
                preloadPackages();
            }
        }
    };

    private H5PreloadManager() {
    }

    public static H5PreloadManager getInstance() {
        // The first check avoids taking the lock on every call once the instance exists; the
        // second stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (H5PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new H5PreloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Synchronized and guarded by mHasInit, so only the first call with a non-null context does
     * anything. The flag is set even when the preload switch later turns out to be off, so no
     * later call retries and the network listener is never registered in that case.
     */
    public final synchronized void init(Context context) {
        if (mHasInit || context == null) {
            return;
        }
        //使用全局 context
        mContext = ServiceProvider.getAppContext();
        mHasInit = true;
        // File reads, config comparison and listener registration all run off the calling thread.
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    // Checked inside the task, so the config value at execution time decides, not
                    // the value when init was called.
                    if (!SdkConfigHelper.isIntEnabled(SdkConfigs.h5PreloadSwitch)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    //拿到预存储到本地的预缓存包的配置
                    readPackageFile(context);
                    // 删除不在配置中的包并下载配置中的包
                    preloadPackages();
                    //注册网络监听，网络可用时下载预加载包文件
                    NetworkMonitor.getInstance().registerListener(mContext, mNetworkListener);
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionReporter.class).gatherException(e);
                }
            }
        });
    }

    /**
     * 从配置中获取 h5 预缓存包地址，该方法运行在异步线程
     */
    public final void preloadPackages() {
        // Checked on the caller's thread; when disabled, no task is queued at all.
        if (!SdkConfigHelper.isPreloadEnabled()) {
            // 关闭了预缓存，这个方法什么都不做
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    //拿到配置中的预缓存包
                    List<ApkDownloadInfo> infoList = getConfigPackages();
                    // With no usable config the method returns before reconcilePackages, so
                    // nothing stored locally is deleted either.
                    if (infoList == null || infoList.isEmpty()) {
                        // 没有预存包配置，啥都不用干
                        return;
                    }
                    //对比预包文件和配置文件，把不在配置文件中的预包删除
                    reconcilePackages(infoList);
                    // 遍历预缓存包配置
                    for (ApkDownloadInfo info : infoList) {
                        // Only packages with packageType 1 are downloaded here; others are still
                        // kept or deleted by the comparison above.
                        if (info.packageType != 1) {
                            continue;
                        }
                        // 检测包是否需要下载
                        if (info.loadType == 1 ||
                                // 非 1 时仅在 wifi 下下载
                                (info.loadType == 2
                                        && NetUtils.isWifiConnected(mContext))) {
                            // Example: loadType 2 on a mobile network is skipped here, but a later
                            // request for its id still starts a download through loadFromPackage
                            // and preloadPackageAsync, which do not check loadType.
                            downloadPackage(info);
                        }
                    }
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionReporter.class).gatherException(e);
                }
            }
        });
    }

    @Nullable
    public final WebResourceResponse interceptRequest(String url, String urlHost) {
        if (!mHasInit) {
            // 未初始化
            return null;
        }
        //url 中带有真实地址时，映射到本地资源
        String realUrl = WebViewCacheFiles.getQueryParam(url);
        // When the URL carries a real address, that address is used as a package id. Otherwise
        // every ready package is tried against the full URL.
        if (!TextUtils.isEmpty(realUrl)) {
            // 上报原始的加载记录
            WebViewLoadReporter.recordResourceLoad(urlHost, realUrl, url);
            // 内部会上报加载结果
            WebResourceResponse webResourceResponse = loadFromCache(realUrl, urlHost);
            // 上报资源加载记录
            WebViewLoadReporter.recordResourceError(urlHost, realUrl, url);
            // The response may be null when the package is missing or the resource is not found,
            // in which case the WebView falls back to the network.
            return webResourceResponse;
        } else {
            //否则从已就绪的包中匹配
            return matchReadyPackage(url);
        }
    }

    public final long getInitTime() {
        return initTime;
    }

    /* 之前下载的包如果已经不在最新的提前拉的包列表，则本地删除 */
    private void reconcilePackages(List<ApkDownloadInfo> infoList) {
        // Runs under the mPackages lock, and readPackageFile takes the same lock again, which Java
        // monitors allow. Iterating the copy-on-write list walks a snapshot, so removing entries
        // inside the loop is allowed. Matching uses ApkDownloadInfo equality. Example: the local
        // file lists A and B, the config lists A and C, and A's file exists: A is dropped from
        // infoList, B's file and entry are deleted, A is written back, and only C is left to
        // download.
        synchronized (mPackages) {
            //读取本地的包文件信息，写入mPackages
            readPackageFile(mContext);
            for (ApkDownloadInfo pkg : mPackages) {
                //这个逻辑处理，就是找到之前拉的文件，且文件信息不在本次的配置中
                if (infoList.contains(pkg)) {
                    //检查这个包文件是否存在
                    if (FileUtils.pathExists(WebViewCacheFiles.getNestedFilePath(mContext, pkg.appName))) {
                        //找到了，说明已经在本地了，说明这个包已经在上次拉过了，就不需要再拉了
                        infoList.remove(pkg);
                    }
                } else {
                    //删除这个文件
                    File file = new File(pkg.appIconUrl);
                    // appIconUrl holds the package's full path as filled in by fillPackageInfo, so
                    // the file on disk is removed along with the entry.
                    FileUtils.deleteFile(file);
                    mPackages.remove(pkg);
                }
            }
            // Persists the trimmed list and rebuilds mReadyUrls from it.
            writePackageFile(mContext);
        }
    }

    /**
     * 获取配置表中的 h5 预存包
     */
    @Nullable
    private List<ApkDownloadInfo> getConfigPackages() {
        //先拿到配置
        SdkConfigData configData = SdkConfigHelper.getConfigData();
        // Null here and a null scene list both give null; callers treat null the same as an empty
        // list.
        if (configData == null) {
            return null;
        }
        // 预缓存包配置
        List<AdSceneInfo> prePackages = configData.h5PreloadConfigs;
        if (prePackages == null) {
            return null;
        }
        //把预缓存包配置信息填充到 pkg
        List<ApkDownloadInfo> infoList = new ArrayList<>();
        // Scenes that are null or have no apkInfos are skipped silently.
        for (AdSceneInfo scene : prePackages) {
            if (scene != null && scene.apkInfos != null) {
                //信息填充
                for (ApkDownloadInfo pkg : scene.apkInfos) {
                    // Mutates the config objects in place, so each call rebuilds ids and paths
                    // from the current config.
                    fillPackageInfo(pkg, scene);
                    //校验pkg是否有效
                    if (pkg.isValid()) {
                        infoList.add(pkg);
                    }
                }
            }
        }
        return infoList;
    }

    /**
     * Called with the real address as the package id and the host value as the URL. It reports
     * state 1 with empty text on a hit and state 2 with the reason on a miss, each with the
     * elapsed milliseconds.
     */
    private WebResourceResponse loadFromCache(String appId, String url) {
        WebResourceResponse webResponse = null;
        long start = System.currentTimeMillis();
        try {
            WebViewLoadReporter.LoadMessage loadMessage = new WebViewLoadReporter.LoadMessage();
            // Adds the id so later plain requests in matchReadyPackage also try this package; the
            // list is rebuilt on the next package file read or write.
            mReadyUrls.add(appId);
            // Passed false, unlike matchReadyPackage, which passes true for the same lookup.
            webResponse = loadFromPackage(appId, url, loadMessage, false);
            long costTime = System.currentTimeMillis() - start;
            if (webResponse != null) {
                LogManager.d(StringCodec.decode(new byte[]{}, 101), StringCodec.decode(new byte[]{}, 218) + costTime + StringDecoder.decode(new byte[]{}, 184) + url);
                WebViewLoadReporter.reportUrlLoadState(url, appId, 1, "", costTime);
            } else {
                LogManager.d(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 130) + loadMessage.msg + StringDecoder.decode(new byte[]{}, 89) + url);
                WebViewLoadReporter.reportUrlLoadState(url, appId, 2, loadMessage.msg, costTime);
            }
        } catch (Throwable e) {
            // Any throwable becomes a state 2 report carrying the stack trace text, and the method
            // still returns null.
            LogManager.printStackTraceOnly(e);
            long costTime = System.currentTimeMillis() - start;
            String msg = StringCodec.decode(new byte[]{}, 55) + LogHelper.getStackTraceString(e);
            WebViewLoadReporter.reportUrlLoadState(url, appId, 2, msg, costTime);
        }
        return webResponse;
    }

    /**
     * Empty input gives an empty list. A parse error stops the loop and keeps the items already
     * parsed. Example: if the second of three array entries is not an object, only the first
     * package is returned.
     */
    @Deprecated
    private static List<ApkDownloadInfo> parsePackages(String json, @NonNull AdConfigFactory<ApkDownloadInfo> factory) {
        List<ApkDownloadInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            JSONObject object;
            ApkDownloadInfo pkg;
            for (int i = 0; i < array.length(); i++) {
                object = array.getJSONObject(i);
                pkg = factory.create();
                pkg.parseJson(object);
                list.add(pkg);
            }
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * 保存已缓存包列表
     */
    private void writePackageFile(Context context) {
        // Overwrites the whole cache file with the current list as a JSON array. String.getBytes
        // uses the platform charset, matching the InputStreamReader used when reading.
        synchronized (mPackages) {
            FileOutputStream fos = null;
            try {
                File file = WebViewCacheFiles.getOrCreateCacheFile(context);
                String json = JsonUtils.toJsonArray(mPackages).toString();
                fos = new FileOutputStream(file);
                fos.write(json.getBytes());
            } catch (Exception e) {
                LogManager.e(StringCodec.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 27));
            } finally {
                IoUtils.closeQuietly(fos);
            }
            // 重建已就绪列表
            mReadyUrls.clear();
            for (ApkDownloadInfo pkg : mPackages) {
                // Only packages flagged autoInstall are tried for plain requests.
                if (pkg.autoInstall) {
                    mReadyUrls.add(pkg.appId);
                }
            }
        }
    }

    private void readPackageFile(Context context) {
        List<ApkDownloadInfo> list = null;
        synchronized (mPackages) {
            FileInputStream fis = null;
            try {
                File file = WebViewCacheFiles.getOrCreateCacheFile(context);
                // With no file, list stays null and the in-memory packages are kept unchanged.
                if (FileUtils.fileExists(file)) {
                    fis = new FileInputStream(file);
                    String json = StreamUtils.readString(new InputStreamReader(fis));
                    list = parsePackages(json, new AdConfigFactory<ApkDownloadInfo>() {
                        @Override
                        public ApkDownloadInfo create() {
                            return new ApkDownloadInfo();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fis);
            }
            // The in-memory list is replaced only when a file was read; a partial parse still
            // replaces it.
            if (list != null) {
                mPackages.clear();
                mPackages.addAll(list);
            }
            mReadyUrls.clear();
            for (ApkDownloadInfo pkg : mPackages) {
                // Removal here affects memory only; the file on disk changes only through
                // writePackageFile.
                if (!FileUtils.pathExists(WebViewCacheFiles.getNestedFilePath(mContext, pkg.appName))) {
                    // 内存列表去除文件不存在的包
                    mPackages.remove(pkg);
                }
                // 维护已就绪列表
                if (pkg.autoInstall) {
                    mReadyUrls.add(pkg.appId);
                }
            }
        }
    }

    /**
     * 根据 url 匹配已就绪安装包
     *
     * @param url url链接
     * @return 资源
     */
    private WebResourceResponse matchReadyPackage(String url) {
        // Tries the ready ids in list order under the mPackages lock and returns the first
        // non-null response. Ids that are configured but not installed schedule a download as a
        // side effect of loadFromPackage.
        WebResourceResponse webResponse;
        try {
            WebViewLoadReporter.LoadMessage loadMessage = new WebViewLoadReporter.LoadMessage();
            synchronized (mPackages) {
                for (String id : mReadyUrls) {
                    webResponse = loadFromPackage(id, url, loadMessage, true);
                    if (webResponse != null) {
                        return webResponse;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据 url 匹配配置中是否存在
     *
     * @return 配置
     */
    private ApkDownloadInfo findConfigPackageByUrl(String url) {
        // Rebuilds the config list on each call, so the match is a freshly filled object, not one
        // from mPackages.
        List<ApkDownloadInfo> infos = getConfigPackages();
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        for (ApkDownloadInfo as : infos) {
            if (StringUtils.isEquals(url, as.appId)) {
                return as;
            }
        }
        return null;
    }

    private ApkDownloadInfo findPackageByUrl(String url) {
        synchronized (mPackages) {
            // Exact appId match only; an empty id or empty list returns null without scanning.
            if (TextUtils.isEmpty(url) || mPackages.size() <= 0) {
                return null;
            }
            for (ApkDownloadInfo as : mPackages) {
                if (TextUtils.equals(url, as.appId)) {
                    return as;
                }
            }
        }
        return null;
    }

    /**
     * 预下载包，预下载成功后会自动安装
     *
     * @param packageInfo 下载信息
     */
    private void preloadPackageAsync(@NonNull final ApkDownloadInfo packageInfo) {
        // Queued so the download setup does not run on the thread that intercepted the WebView
        // request.
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                if (packageInfo != null) {
                    downloadPackage(packageInfo);
                }
            }
        });
    }

    /**
     * 下载安装包
     *
     * @param packageInfo 下载信息
     */
    private void downloadPackage(@NonNull final ApkDownloadInfo packageInfo) {
        // An id enters mDownloadingUrls in onPrepare and leaves it when installing finishes or the
        // download fails, whatever the install result.
        if (mDownloadingUrls.contains(packageInfo.appId)) {
            // 在下载中了
            return;
        }
        if (TextUtils.isEmpty(packageInfo.packageUrl)) {
            return;
        }
        // Installation happens in the onFileMissing callback. A successful install adds the
        // package to mPackages, persists the list with the ready ids rebuilt, and reports hybrid
        // state 4.
        PackageDownloader.startDownload(packageInfo,
                new PackageDownloader.PackageDownloadListener() {
                    @Override
                    public void onPrepare(ApkDownloadInfo info) {
                        mDownloadingUrls.add(info.appId);
                        LogManager.d(StringDecoder.decode(new byte[]{}, 180), StringCodec.decode(new byte[]{}, 31) + info.toString());
                    }

                    @Override
                    public void onFileMissing(ApkDownloadInfo info) {
                        LogManager.d(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 142) + info.toString());
                        // 安装
                        if (PackageInstaller.install(mContext, info)) {
                            LogManager.d(StringDecoder.decode(new byte[]{}, 25), StringCodec.decode(new byte[]{}, 213) + info.toString());
                            mPackages.add(info);
                            writePackageFile(mContext);
                            WebViewLoadReporter.reportHybridLoadState(info, 4);
                        }
                        mDownloadingUrls.remove(info.appId);
                    }

                    @Override
                    public void onDownloadFailed(ApkDownloadInfo info) {
                        LogManager.d(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 202) + info.toString());
                        mDownloadingUrls.remove(info.appId);
                    }
                });
    }

    /**
     * 从安装包中查找资源
     *
     * @param url         url
     * @param loadMessage 报文信息
     */
    private WebResourceResponse loadFromPackage(@NonNull String packageId, String url,
                                                WebViewLoadReporter.LoadMessage loadMessage, boolean hybrid) {
        // An installed package is matched by id first. If none matches but the config has the id,
        // a download is scheduled and the reason includes its loadType; otherwise a not-found
        // reason is set. Both cases return null.
        ApkDownloadInfo packageInfo = findPackageByUrl(packageId);
        if (packageInfo == null) {
            ApkDownloadInfo info = findConfigPackageByUrl(packageId);
            if (info == null) {
                loadMessage.msg = StringDecoder.decode(new byte[]{}, 204);
            } else {
                loadMessage.msg = StringCodec.decode(new byte[]{}, 77) + info.loadType;
                preloadPackageAsync(info);
            }
            return null;
        }
        // The actual resource lookup is delegated, with the hybrid flag passed through unchanged.
        return WebResourceCache.loadResponse(mContext, url, packageInfo, loadMessage, hybrid);
    }

    /**
     * 填充包信息
     */
    private void fillPackageInfo(ApkDownloadInfo pkg, AdSceneInfo scene) {
        // Every package in a scene gets the scene's id, so packages sharing a scene share one
        // appId. With an empty packageUrl or no derivable file name, appName and appIconUrl stay
        // as they were parsed.
        pkg.appId = scene.sceneId;
        if (!TextUtils.isEmpty(pkg.packageUrl)) {
            String fileName = WebViewCacheFiles.getUrlFileName(pkg.packageUrl);
            if (TextUtils.isEmpty(fileName)) {
                return;
            }
            //pkg.appName 就是包的文件名，pkg.appIconUrl 就是包的完整路径
            pkg.appName = fileName;
            pkg.appIconUrl = WebViewCacheFiles.getCacheFileWithSuffix(mContext, fileName);
        }
    }

}
