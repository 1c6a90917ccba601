/*
 * Singleton Handler bound to the main looper that passes each received Message to every registered
 * listener. Listeners register and unregister through synchronized methods. handleMessage copies
 * the list before calling them, so callbacks run on the main thread and may change the
 * registrations without disturbing the delivery in progress.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Vector;

import app.encoding.StringDecoder;

public class MessageDispatcher extends Handler {
    private Vector<MessageListener> listeners = new Vector<>();
    private static final String TAG = MessageDispatcher.class.getSimpleName();

    private MessageDispatcher() {
        super(Looper.getMainLooper());
        Log.e(TAG, StringDecoder.decode(new byte[]{}, 159));
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // With no listeners the message is only logged and then dropped.
        if (getListenerCount() > 0) {
            notifyListeners(message);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, 105));
        }
    }

    private void notifyListeners(Message message) {
        // Iterating a snapshot in reverse means the most recently added listener is notified
        // first.
        Object[] tmpListeners = listeners.toArray();
        for (int size = tmpListeners.length - 1; size >= 0; size--) {
            ((MessageListener) tmpListeners[size]).handleMsg(message);
        }
    }

    public interface MessageListener {
        void handleMsg(Message message);
    }

    /**
     * The nested holder defers construction until getInstance first loads it, and class
     * initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();

        private InstanceHolder() {
        }

        public static MessageDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public synchronized int getListenerCount() {
        Vector<MessageListener> vector;
        vector = listeners;
        return vector.size();
    }

    public synchronized void addListener(MessageListener listener) {
        // Dereferencing the listener makes a null argument throw NullPointerException before
        // anything is stored; an already registered listener is not added twice.
        listener.getClass();
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public synchronized void removeListener(MessageListener listener) {
        listeners.removeElement(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }
}
