/*
 * Keeps a persisted stack of ad templates whose APKs were downloaded, so an install prompt can be
 * offered for one later. The whole in-memory Stack is written with Java object serialization to
 * one file under the app cache directory after each add or remove, and init reads it back.
 * cacheTemplate and removeTemplate queue their work on TaskExecutor, while getAvailableTemplate
 * runs on the caller's thread. Every method that touches the stack synchronizes on the singleton.
 * The first init call loads the file once and drops entries whose APK file is missing, invalid, or
 * at least seven days old.
 */
package com.kwad.sdk.install;

import android.content.Context;

import com.k.y.lerq;
import com.kwad.sdk.apk.install.state.InstallState;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public class TemplateCache {
    /**
     * volatile makes double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile TemplateCache instance;
    /**
     * The top of the stack is the most recently added template; init replaces this field with the
     * deserialized stack.
     */
    private Stack<AdTemplate> templates = new Stack<>();
    private File cacheFile;
    /**
     * Set as soon as init is first called, even if the load task later returns early or fails, so
     * later init calls do nothing.
     */
    private boolean mHasInit;

    private TemplateCache() {

    }

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Lazily resolves the file, creating the cache directory and an empty file if they are absent.
     * A creation failure is only printed, and the File is returned whether or not it exists.
     */
    private synchronized File getCacheFile() {
        if (null != cacheFile) {
            return cacheFile;
        }

        String cacheFilePath = StorageUtils.getCacheDirPath(ServiceProvider.getContext());

        File file = new File(cacheFilePath);
        if (!file.exists()) {
            file.mkdir();
        }

        cacheFile = new File(cacheFilePath + File.separator + oOOOoOOO.oOOOoOOO(new byte[]{}, 244));
        if (!cacheFile.exists()) {
            try {
                cacheFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cacheFile;
    }

    /**
     * Pushes the template and then rewrites the whole stack, so the file mirrors memory.
     * Duplicates are not checked, and if the write fails it is only logged while the entry stays
     * in memory.
     */
    private synchronized void addAndSave(AdTemplate adTemplate) {
        ObjectOutputStream objectOutputStream = null;
        templates.add(adTemplate);
        try {
            objectOutputStream =
                    new ObjectOutputStream(new FileOutputStream(getCacheFile()));
            objectOutputStream.writeObject(templates);

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    private synchronized void removeAndSave(AdTemplate adTemplate) {
        boolean shouldWrite = false;
        for (Iterator iterator = templates.iterator(); iterator.hasNext(); ) {
            AdTemplate template = (AdTemplate) iterator.next();

            // Matches by template id, not identity, so every copy with that id goes. For example,
            // stack [A(id 5), B(id 7), A2(id 5)] becomes [B] when removing id 5.
            if (AdTemplateHelper.getTemplateId(template) == AdTemplateHelper.getTemplateId(adTemplate)) {
                iterator.remove();
                shouldWrite = true;
            }
        }
        // The file is rewritten only when at least one entry was removed.
        if (!shouldWrite) {
            return;
        }

        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream =
                    new ObjectOutputStream(new FileOutputStream(cacheFile));
            objectOutputStream.writeObject(templates);
        } catch (Exception e) {
            LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 120),
                    lerq.oOOOoOOO(new byte[]{}, 89) + e);
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    /**
     * Returns null when the derived download path fails FileUtils.isValidFile; callers treat that
     * like a missing APK.
     */
    private static File getTemplateFile(AdTemplate adTemplate) {
        String templatePath = DownloadPathHelper.getDownloadFilePath(AdTemplateHelper.getAdInfo(adTemplate));
        File templateFile = new File(templatePath);
        return FileUtils.isValidFile(templateFile) ? templateFile : null;
    }

    // 取最近缓存的、安装包七天内仍有效且应用尚未安装的广告
    public final synchronized AdTemplate getAvailableTemplate() {
        // Pops from a shallow clone so that scanning never removes entries from the real cache.
        Stack<AdTemplate> cache = (Stack<AdTemplate>) templates.clone();

        while (!cache.isEmpty()) {
            AdTemplate pop = cache.pop();
            if (pop == null) {
                continue;
            }

            String pkgName = AdTemplateHelper.getAdInfo(pop).adBaseInfo.appPackageName;
            Context context = ServiceProvider.getContext();
            File templateFile = getTemplateFile(pop);
            if (templateFile == null) {
                continue;
            }
            if (!templateFile.exists()) {
                continue;
            }

            long l = System.currentTimeMillis();
            // 604800000 ms is seven days; a file modified exactly seven days ago is already
            // rejected.
            if (templateFile.lastModified() + 604800000L <= l) {
                continue;
            }

            // Returns the first entry, scanning newest to oldest, whose app is not installed.
            // Entries for installed apps are skipped but stay cached.
            if (!AppUtils.isAppInstalled(context, pkgName)) {
                return pop;
            }
        }

        return null;
    }

    /**
     * Returns at once because the add and save run later on TaskExecutor, so an immediate
     * getAvailableTemplate call may not see the new template yet.
     */
    public final void cacheTemplate(final AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }

        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                addAndSave(adTemplate);
            }
        });
    }

    /**
     * Asynchronous like cacheTemplate; the removal is applied later on TaskExecutor.
     */
    public final void removeTemplate(final AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }

        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                removeAndSave(adTemplate);
            }
        });
    }

    /**
     * Only the first call schedules the load, and the callback passed to any later call is never
     * invoked.
     */
    public final synchronized void init(final CacheCallback callback) {
        if (mHasInit) {
            return;
        }
        mHasInit = true;

        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                try {
                    // When the switch is 0 or InstallState reports a positive count, the task ends
                    // without loading and without calling either callback method.
                    if (SdkConfigHelper.getInstallTipsSwitch() == 0) {
                        return;
                    }
                    if (InstallState.getCount() > 0) {
                        return;
                    }

                    // Locks the singleton so the read, prune and rewrite cannot interleave with
                    // addAndSave, removeAndSave or getAvailableTemplate.
                    synchronized (TemplateCache.this) {
                        Map<String, Boolean> validTemplateIds = new HashMap<>();
                        File cacheFile = getCacheFile();
                        ObjectInputStream objectInputStream = null;
                        try {
                            // A missing file is only logged; opening it below then throws and ends
                            // up in the catch.
                            if (!cacheFile.exists()) {
                                LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 172),
                                        lerq.oOOOoOOO(new byte[]{}, 213));
                            }

                            // Clearing first means that if reading fails, the in-memory stack is
                            // left empty, which drops templates added before init ran.
                            templates.clear();
                            objectInputStream =
                                    new ObjectInputStream(new FileInputStream(cacheFile));
                            templates = (Stack<AdTemplate>) objectInputStream.readObject();

                            // 丢弃安装包已失效或超过七天的缓存，其余按原顺序放回
                            if (!templates.isEmpty()) {
                                // Popping newest-first into newTemplateStack reverses the order,
                                // and popping back restores it. For example, [A,B,C] with C on top
                                // and B expired pushes C then A, and moving them back gives [A,C]
                                // with C on top again.
                                Stack<AdTemplate> newTemplateStack = new Stack<>();
                                while (!templates.isEmpty()) {
                                    AdTemplate template = templates.pop();
                                    if (template == null) {
                                        continue;
                                    }

                                    String templateId = String.valueOf(AdTemplateHelper.getTemplateId(template));
                                    File templateFile = getTemplateFile(template);
                                    if (templateFile == null) {
                                        validTemplateIds.put(templateId, true);
                                        continue;
                                    }
                                    if (!templateFile.exists()) {
                                        validTemplateIds.put(templateId, true);
                                        continue;
                                    }

                                    long lastModified = templateFile.lastModified();
                                    // Same seven-day window as getAvailableTemplate: a template is
                                    // kept only when its file is strictly newer than one week ago.
                                    long weekAgo = System.currentTimeMillis() - 604800000L;
                                    if (lastModified > weekAgo) {
                                        newTemplateStack.push(template);
                                    } else {
                                        validTemplateIds.put(templateId, true);
                                    }
                                }
                                while (!newTemplateStack.isEmpty()) {
                                    AdTemplate next = newTemplateStack.pop();
                                    templates.push(next);
                                }
                            }
                        } catch (Exception e) {
                            LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 145),
                                    oOOOoOOO.oOOOoOOO(new byte[]{}, 155) + e);
                            // With a callback, a read failure returns before the rewrite, so the
                            // file on disk is left untouched.
                            if (callback != null) {
                                callback.onFailure();
                                return;
                            }
                        } finally {
                            IoUtils.closeQuietly(objectInputStream);
                        }

                        // Rewrites the pruned stack so dropped entries also disappear from disk.
                        ObjectOutputStream objectOutputStream = null;
                        try {
                            objectOutputStream =
                                    new ObjectOutputStream(new FileOutputStream(cacheFile));
                            objectOutputStream.writeObject(templates);
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                            if (callback != null) {
                                callback.onFailure();
                                return;
                            }
                        } finally {
                            IoUtils.closeQuietly(objectOutputStream);
                        }
                    }
                    // Reached only when neither the read nor the write stage returned early.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    /**
     * Both methods are called from inside the task that init schedules, not from init's caller.
     */
    public interface CacheCallback {
        void onFailure();

        void onSuccess();
    }
}
