/*
 * An Android service that hands its lifecycle callbacks to a delegate obtained from the global
 * manager's plugin factory, and holds start commands until that delegate exists. onStartCommand
 * asks initDelegate for a background load. The delegate is built on the manager's executor. Then,
 * on the main looper, it is created, the queued StartRequest records are replayed in arrival
 * order, and only after that is it stored. onBind loads synchronously instead. Most other
 * callbacks are dropped while the delegate is null, and onUnbind falls back to the superclass.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.text.codec.TextDecoder;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import java.util.LinkedList;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

public class DownloadService extends Service {
    // Start commands received before the delegate was ready; replayed once it is created.
    public LinkedList<StartRequest> pendingCommands = new LinkedList();
    public SVSD delegate;
    /**
     * Set once a background load has been submitted, so repeated start commands don't submit
     * again. It is never cleared in this class, so after a failed or null load, later asynchronous
     * calls keep returning false; a synchronous call from onBind can still create the delegate.
     */
    public boolean serviceStarting = false;

    /**
     * Assigns the field without calling onCreate, unlike both paths in initDelegate.
     */
    public static SVSD setDelegate(DownloadService service, SVSD delegate) {
        service.delegate = delegate;
        return delegate;
    }

    public static LinkedList getPendingCommands(DownloadService service) {
        return service.pendingCommands;
    }

    /**
     * Returns true if the delegate is available. With {@code sync} the delegate is created
     * immediately; otherwise it is loaded in the background and false is returned.
     */
    public final boolean initDelegate(boolean sync) {
        if (this.delegate != null) {
            return true;
        } else {
            com.qq.e.comm.managers.GlobalManager manager = com.qq.e.comm.managers.GlobalManager.getInstance();
            // Before the manager is initialized no load is attempted, and onStartCommand then
            // queues the request until some later call succeeds in loading.
            if (!manager.isInitialized()) {
                return false;
            } else if (sync) {
                try {
                    // Runs on the caller's thread and calls onCreate before returning. A null
                    // result would throw in onCreate, which is caught here and reported as false.
                    this.delegate = manager.getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(this);
                    this.delegate.onCreate();
                    return true;
                } catch (Throwable e) {
                    GDTLogger.w(TextDecoder.decode(new byte[]{}, 133), e);
                    return false;
                }
            } else if (this.serviceStarting) {
                return false;
            } else {
                this.serviceStarting = true;
                com.qq.e.comm.managers.GlobalManager.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Built off the main thread. The delegate field stays null meanwhile,
                            // so callbacks arriving during the load are ignored, except start
                            // commands, which queue.
                            final SVSD apkDownloadServiceDelegate = manager.getPluginManager().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
                            if (apkDownloadServiceDelegate == null) {
                                GDTLogger.w(TextDecoder.decode(new byte[]{}, 67));
                                return;
                            }

                            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                @Override
                                public void run() {
                                    apkDownloadServiceDelegate.onCreate();

                                    StartRequest startRequest;
                                    while ((startRequest = DownloadService.this.pendingCommands.poll()) != null) {
                                        apkDownloadServiceDelegate.onStartCommand(StartRequest.getIntent(startRequest), StartRequest.getFlags(startRequest), StartRequest.getStartId(startRequest));
                                    }

                                    // Stored only after every queued command has been replayed, so
                                    // initDelegate keeps reporting false until the delegate has
                                    // seen the backlog.
                                    DownloadService.this.delegate = apkDownloadServiceDelegate;
                                }
                            });
                        } catch (Throwable e) {
                            GDTLogger.w(TextDecoder.decode(new byte[]{}, 107), e);
                        }

                    }
                });
                // The asynchronous path returns false even if the load later succeeds; the caller
                // is expected to queue its request.
                return false;
            }
        }
    }

    /**
     * Starts this service with the manager's service tag as an extra and a fixed action. A null
     * context is only logged.
     */
    public static void enterAPPDownloadListPage(Context context) {
        if (context == null) {
            GDTLogger.e(TextDecoder.decode(new byte[]{}, 70));
        } else {
            Intent intent = new Intent(context, DownloadService.class);
            String tag = com.qq.e.comm.managers.GlobalManager.getInstance().getServiceTag();
            intent.putExtra(TextDecoder.decode(new byte[]{}, 254), tag);
            intent.setAction(StringDecoder.decode(new byte[]{}, 231));
            context.startService(intent);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        if (this.delegate != null) {
            return this.delegate.onBind(intent);
        } else {
            String tag = intent.getStringExtra(TextDecoder.decode(new byte[]{}, 109));
            new StringBuilder().append(TextDecoder.decode(new byte[]{}, 42)).append(tag);
            // Binding without a tag returns null and loads nothing. With a tag, the load is
            // synchronous because onBind must return a binder at once.
            return !TextUtils.isEmpty(tag) && this.initDelegate(true) ? this.delegate.onBind(intent) : null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (this.delegate != null) {
            this.delegate.onConfigurationChanged(newConfig);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        }

    }

    @Override
    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }

    }

    @Override
    public void onRebind(Intent intent) {
        if (this.delegate != null) {
            this.delegate.onRebind(intent);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent stops this start id and asks the system not to restart the service for it.
        if (intent == null) {
            this.stopSelf(startId);
            return START_NOT_STICKY;
        } else if (TextUtils.isEmpty(intent.getStringExtra(TextDecoder.decode(new byte[]{}, 201)))) {
            GDTLogger.w(StringDecoder.decode(new byte[]{}, 102));
            return START_NOT_STICKY;
        } else if (this.initDelegate(false)) {
            return this.delegate.onStartCommand(intent, flags, startId);
        } else {
            // Queued with its original flags and startId so the delegate later receives the same
            // values. The service reports NOT_STICKY in the meantime.
            this.pendingCommands.add(new StartRequest(intent, flags, startId));
            return START_NOT_STICKY;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (this.delegate != null) {
            this.delegate.onTaskRemoved(rootIntent);
        }

    }

    @Override
    public void onTrimMemory(int level) {
        if (this.delegate != null) {
            this.delegate.onTrimMemory(level);
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        return this.delegate != null ? this.delegate.onUnbind(intent) : super.onUnbind(intent);
    }

    /**
     * Immutable record of one onStartCommand call, kept for replay in the order received.
     */
    public static class StartRequest {
        public final Intent intent;
        public final int flags;
        public final int startId;

        public StartRequest(Intent intent, int flags, int startId) {
            this.intent = intent;
            this.flags = flags;
            this.startId = startId;
        }

        public static int getStartId(StartRequest request) {
            return request.startId;
        }

        public static Intent getIntent(StartRequest request) {
            return request.intent;
        }

        public static int getFlags(StartRequest request) {
            return request.flags;
        }

    }
}
