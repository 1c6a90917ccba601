/*
 * Measures TCP connect latency to one host. probeIp builds one ProbeTarget per probe, starts each
 * non-blocking connect on the calling thread, and hands connects that are still in progress to a
 * ProbeThread, whose selector completes them. The caller and the polling thread share the
 * ProbeTarget objects and the thread's pending queue. Results are read only after shutdown() and
 * join(), and the join makes the polling thread's writes visible to the caller. Each probe also
 * gets a delayed channel close on the main-looper Handler, and the averaged latency and combined
 * success flag go into an IpProbeResult.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.k.y.lerq;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

public final class DirectIpProber {
    public static int fallbackPort = 80;
    /**
     * Read by every ProbeTarget constructor, so a change applies only to targets built after it.
     */
    public static int port = 80;
    /**
     * Bound to the main looper, so the delayed channel closes posted by startConnect run on the
     * main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * finishTimeMs of 0 means the connect never completed. The polling thread writes it and error,
     * and the caller reads them only after joining that thread.
     */
    public static final class ProbeTarget {
        public SocketChannel channel;
        public long finishTimeMs;
        public InetSocketAddress sockaddr;
        public long startTimeMs;
        private boolean success = false;
        private float latencyMs = 0.0f;
        public Throwable error = null;
        public long timeoutMs = 0;
        public boolean done;

        /**
         * If the lookup fails, the Throwable is kept in error and sockaddr stays null, so
         * recordResult reports a failure for this probe.
         */
        public ProbeTarget(String str) {
            this.finishTimeMs = 0L;
            this.channel = null;
            this.done = false;
            try {
                this.sockaddr = new InetSocketAddress(InetAddress.getByName(str), DirectIpProber.port);
            } catch (Throwable th) {
                this.error = th;
            }
            this.finishTimeMs = 0L;
            this.done = false;
        }

        /**
         * Has three outcomes. A recorded finish time means success. Otherwise a recorded error, or
         * neither, means failure. In every case it sets done.
         */
        public final void recordResult() {
            String str;
            // Latency is the elapsedRealtime difference. For example, start 5000 and finish 5042
            // give 42 ms.
            if (this.finishTimeMs != 0) {
                str = Long.toString(this.finishTimeMs - this.startTimeMs) + lerq.oOOOoOOO(new byte[]{}, 82);
                this.latencyMs = this.finishTimeMs - this.startTimeMs;
                this.success = true;
            } else if (this.error != null) {
                str = this.error.toString();
                this.success = false;
            } else {
                str = oOOOoOOO.oOOOoOOO(new byte[]{}, 244);
                this.success = false;
            }
            LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 70), this.sockaddr + lerq.oOOOoOOO(new byte[]{}, 137) + str);
            this.done = true;
        }
    }

    /**
     * Only this thread touches the selector's keys. Other threads only add to pendingQueue under
     * its lock and call wakeup.
     */
    public static final class ProbeThread extends Thread {
        public LinkedList pendingQueue;
        public Selector selector;
        public volatile boolean stopped;

        public ProbeThread() throws IOException {
            this.pendingQueue = new LinkedList();
            this.selector = null;
            this.stopped = false;
            this.selector = Selector.open();
            setName(oOOOoOOO.oOOOoOOO(new byte[]{}, 182));
        }

        /**
         * Runs on the polling thread, so registration happens there. Interest 8 is OP_CONNECT, and
         * the target is attached so processSelectedKeys can find it. A failed registration closes
         * the channel and records the error.
         */
        private void registerPending() throws IOException {
            synchronized (this.pendingQueue) {
                while (this.pendingQueue.size() > 0) {
                    ProbeTarget probeTarget = (ProbeTarget) this.pendingQueue.removeFirst();
                    try {
                        probeTarget.channel.register(this.selector, 8, probeTarget);
                    } catch (Throwable th) {
                        probeTarget.channel.close();
                        probeTarget.error = th;
                    }
                }
            }
        }

        private void processSelectedKeys() {
            Iterator<SelectionKey> it = this.selector.selectedKeys().iterator();
            while (it.hasNext()) {
                SelectionKey next = it.next();
                // The selector never clears its selected-key set itself. Without this removal, the
                // same key would be handled again on the next pass.
                it.remove();
                ProbeTarget probeTarget = (ProbeTarget) next.attachment();
                SocketChannel socketChannel = (SocketChannel) next.channel();
                try {
                    // false means the connect is still in progress, and the key stays registered.
                    // true stamps the finish time and then cancels and closes. A refused or failed
                    // connect throws into the catch and records the error.
                    if (socketChannel.finishConnect()) {
                        next.cancel();
                        probeTarget.finishTimeMs = SystemClock.elapsedRealtime();
                        socketChannel.close();
                    }
                } catch (Throwable th) {
                    ThreadUtils.closeQuietly(socketChannel);
                    probeTarget.error = th;
                }
            }
        }

        /**
         * The volatile flag is set before the wakeup, so the woken loop sees stopped and exits
         * after one more registerPending pass.
         */
        public final void shutdown() {
            this.stopped = true;
            if (this.selector != null) {
                try {
                    this.selector.wakeup();
                } catch (Throwable th) {
                }
            }
        }

        /**
         * Runs on the caller's thread.
         */
        public final void startConnect(final ProbeTarget probeTarget) {
            SocketChannel socketChannelOpen = null;
            try {
                socketChannelOpen = SocketChannel.open();
                socketChannelOpen.configureBlocking(false);
                boolean zConnect = socketChannelOpen.connect(probeTarget.sockaddr);
                probeTarget.channel = socketChannelOpen;
                probeTarget.startTimeMs = SystemClock.elapsedRealtime();
                // An immediate connect stamps finish equal to start, so this probe counts as
                // success with 0 ms latency.
                if (zConnect) {
                    probeTarget.finishTimeMs = probeTarget.startTimeMs;
                    ThreadUtils.closeQuietly(socketChannelOpen);
                } else {
                    // Queued instead of registered here. The wakeup makes a blocked select()
                    // return, so registerPending picks the channel up.
                    synchronized (this.pendingQueue) {
                        this.pendingQueue.add(probeTarget);
                    }
                    if (this.selector != null) {
                        try {
                            this.selector.wakeup();
                        } catch (Throwable th) {
                        }
                    }
                }
            } catch (Throwable th2) {
                ThreadUtils.closeQuietly(socketChannelOpen);
                probeTarget.error = th2;
            } finally {
                // the channel is always closed once the probe timeout has passed
                try {
                    final SocketChannel socketChannel = socketChannelOpen;
                    DirectIpProber.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ThreadUtils.closeQuietly(socketChannel);
                        }
                    }, probeTarget.timeoutMs);
                } catch (Throwable th4) {
                }
            }
        }

        @Override
        public final void run() {
            // polls until shutdown() is requested; errors are printed and polling resumes
            while (true) {
                try {
                    do {
                        // select() blocks until a connect is ready or wakeup is called.
                        // registerPending runs on every pass, so queued channels join the next
                        // select.
                        if (this.selector.select() > 0) {
                            processSelectedKeys();
                        }
                        registerPending();
                    } while (!this.stopped);
                    if (this.selector != null) {
                        try {
                            this.selector.close();
                        } catch (IOException e) {
                        }
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * j is the timeout in milliseconds. If the thread cannot be created or started, or the wait or
     * join is interrupted, the untouched result is returned with success false and latency -1.
     */
    public static IpProbeResult probeIp(String str, long j) {
        // A fifth of the timeout is added to each probe. For example, j = 1000 gives j2 = 200, so
        // each probe's timeout is 1200.
        long j2 = j / 5;
        LogManager.debug(lerq.oOOOoOOO(new byte[]{}, 213), lerq.oOOOoOOO(new byte[]{}, 246) + str);
        IpProbeResult ipProbeResult = new IpProbeResult(str);
        ProbeThread probeThread = null;
        try {
            probeThread = new ProbeThread();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (probeThread == null) {
            return ipProbeResult;
        }
        try {
            probeThread.start();
        } catch (Throwable th8) {
            th8.printStackTrace();
            return ipProbeResult;
        }
        LinkedList linkedList = new LinkedList();
        // The probe count is fixed at 3 by IpProbeResult.
        for (int i = 0; i < ipProbeResult.getProbeCount(); i++) {
            ProbeTarget probeTarget = new ProbeTarget(str);
            probeTarget.timeoutMs = j + j2;
            linkedList.add(probeTarget);
            try {
                probeThread.startConnect(probeTarget);
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        // wait for the timeout plus a fifth of it before collecting the results
        try {
            Thread.sleep(j + j2);
        } catch (Throwable th7) {
            th7.printStackTrace();
            return ipProbeResult;
        }
        try {
            probeThread.shutdown();
            // shutdown() alone only signals the thread. join() waits for it to finish, so the
            // results read below are final.
            probeThread.join();
        } catch (Throwable th3) {
            th3.printStackTrace();
            return ipProbeResult;
        }
        float f = 0.0f;
        boolean z = true;
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            ProbeTarget probeTarget3 = (ProbeTarget) it.next();
            probeTarget3.recordResult();
            // setSuccess runs on every iteration, but z only stays true while every probe has
            // succeeded, so the final value is the AND of all three.
            z &= probeTarget3.success;
            ipProbeResult.setSuccess(z);
            f += probeTarget3.latencyMs;
        }
        LogManager.debug(oOOOoOOO.oOOOoOOO(new byte[]{}, 232), lerq.oOOOoOOO(new byte[]{}, 99) + f + oOOOoOOO.oOOOoOOO(new byte[]{}, 235) + linkedList.size());
        // A failed probe adds 0 latency but still counts in the divisor. For example, 40, 50 and
        // one failure give 90 / 3 = 30.
        ipProbeResult.setLatency(f / linkedList.size());
        return ipProbeResult;
    }
}
