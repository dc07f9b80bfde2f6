// Stand-in for Google Mobile Ads' initialisation singleton (not served by any registry): it
// connects to nothing; initialising marks it done and tells the waiting listeners.
package adsinit;

import android.content.Context;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitializer {
    private static AdsInitializer instance;

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public SettingManager manager;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    /** The initialisation status; only whether it is done. */
    public boolean status() {
        return initialized;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new SettingManager();
        }
    }

    /** Marks initialisation done and tells every queued listener once. */
    public void initializeNow(Context context) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener callback : waiting) {
            callback.onInitializationComplete(this);
        }
    }

    /** The settings manager the initialisation talks to; it keeps what it is given. */
    public static final class SettingManager {
        public InitListener listener;
        public Object adapterStatusReceiver;

        public void setInitListener(InitListener listener) throws android.os.RemoteException {
            this.listener = listener;
        }

        public void setAdapterStatusReceiver(Object receiver) throws android.os.RemoteException {
            this.adapterStatusReceiver = receiver;
        }
    }
}
