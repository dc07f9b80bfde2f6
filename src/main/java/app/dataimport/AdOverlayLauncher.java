package app.dataimport;

import E1.i_2;

import E1.q_2;

import F1.g1;

import J1.a_2;

import J1.h_2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Cj;
import com.google.android.gms.internal.ads.Ej;
import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.Vf;
import com.google.android.gms.internal.ads.Xq;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.xt;

import androidx.appcompat.app.AppCompatActivity;

import m3.d;

import androidx.profileinstaller.DiagnosticsCallback;

import androidx.profileinstaller.ProfileVersionBytes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import de.zalrerio.karteikarten.R;

/**
 * Three constructors fill different subsets of the fields, and each method casts them back to one
 * constructor's types. h() expects the first constructor. openAssetStream() and dispatch() expect
 * the third. Calling them on another instance fails with a cast error or a null.
 */
public final class AdOverlayLauncher implements Ej {
    public final Object activity;
    public Object loader;
    public final Object settings;
    public final Object target;
    public final Object info;
    public boolean enabled;
    public Object config;
    public Object extra;

    public AdOverlayLauncher(a_2 activity, ce loader, Xq settings, lf target, hr info, boolean enabled, K9 config, tn extra) {
        this.activity = activity;
        this.loader = loader;
        this.settings = settings;
        this.target = target;
        this.info = info;
        this.enabled = enabled;
        this.config = config;
        this.extra = extra;
    }

    /**
     * Builds a non-cancelable dialog at 90% of the screen size, e.g. 1080x1920 pixels gives
     * 972x1728. loader stays null here.
     */
    public AdOverlayLauncher(AppCompatActivity activity) {
        enabled = false;
        Log.d("FachChooser", "FachChooser: ");
        this.activity = activity;
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9F);
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.9F);
        settings = new Dialog(activity);
        ((Dialog) settings).setCancelable(false);
        ((Dialog) settings).setContentView(R.layout.dialog_chooser);
        ((Dialog) settings).getWindow().setLayout(width, height);
        target = (TextView) ((Dialog) settings).findViewById(R.id.chooser_title);
        info = (ListView) ((Dialog) settings).findViewById(R.id.chooser_list);
        config = (Button) ((Dialog) settings).findViewById(R.id.chooser_ok);
        extra = (Button) ((Dialog) settings).findViewById(R.id.chooser_cancel);
        ((Button) ((Dialog) settings).findViewById(R.id.chooser_close)).setOnClickListener(new ClickDispatcher(this, 0));
    }

    /**
     * settings holds the byte table for the running SDK level. One table covers 31 and up, one is
     * shared by 28 to 30, and 26 and 27 each have their own. Below 26 it is null, so readers must
     * handle null.
     */
    public AdOverlayLauncher(AssetManager manager, Executor activity, DiagnosticsCallback loader, String info, File target) {
        enabled = false;
        this.activity = activity;
        this.loader = loader;
        this.info = info;
        this.target = target;
        int sdk = Build.VERSION.SDK_INT;
        byte[] bytes;
        if (sdk >= 31) {
            bytes = ProfileVersionBytes.V015_S;
        } else {
            switch (sdk) {
                case 26:
                    bytes = ProfileVersionBytes.V005_O;
                    break;
                case 27:
                    bytes = ProfileVersionBytes.V009_O_MR1;
                    break;
                case 28:
                case 29:
                case 30:
                    bytes = ProfileVersionBytes.V010_P;
                    break;
                default:
                    bytes = null;
                    break;
            }
        }
        settings = bytes;
    }

    /**
     * A missing or descriptor-less asset yields null instead of an exception. If the message
     * mentions "compressed", loader.onDiagnosticReceived() is called first. Other IOExceptions still propagate.
     */
    public FileInputStream openAssetStream(AssetManager manager, String path) throws IOException {
        FileInputStream stream;
        try {
            stream = manager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((DiagnosticsCallback) this.loader).onDiagnosticReceived();
            }
            stream = null;
        }
        return stream;
    }

    /**
     * Runs on the Executor stored in activity, so this only works on instances from the third
     * constructor.
     */
    public void dispatch(int code, Serializable payload) {
        androidx.profileinstaller.DiagnosticsReport runnable = new androidx.profileinstaller.DiagnosticsReport(code, 2, this, payload);
        ((Executor) activity).execute(runnable);
    }

    /**
     * Expects the first constructor's field types. r0(true) on target runs before the overlay
     * parcel is built and passed to d.i.
     */
    @Override
    public void h(boolean flag, Context context, ni callback) {
        Vf adData = (Vf) xt.s0((ce) this.loader);
        ((lf) this.target).r0(true);
        K9 config = (K9) this.config;
        boolean enabled = this.enabled;
        // With enabled false, config is never read: autoPlay is true, muted is false and volume is
        // 0.
        boolean autoPlay = enabled ? config.a(true) : true;
        boolean muted;
        if (enabled) {
            // muted and volume are read while holding config's lock.
            synchronized (config) {
                muted = config.b;
            }
        } else {
            muted = false;
        }
        float volume;
        if (enabled) {
            synchronized (config) {
                volume = config.c;
            }
        } else {
            volume = 0.0F;
        }
        Xq settings = (Xq) this.settings;
        boolean fullscreenFlag = settings.O;
        i_2 params = new i_2(autoPlay, true, muted, volume, flag, fullscreenFlag, false);
        // callback may be null here and is also passed as null into the parcel.
        if (callback != null) {
            callback.c();
        }
        d internalBridge = q_2.B.b;
        Object creator = AdOverlayInfoParcel.CREATOR;
        Cj controller = (Cj) adData.O.e();
        int orientation = settings.Q;
        hr info = (hr) this.info;
        // An orientation of -1 means take it from the targeting: q 1 becomes 7 and q 2 becomes 6.
        // With no targeting or any other q, it logs and stays -1.
        if (orientation == -1) {
            g1 targeting = info.j;
            if (targeting != null) {
                int targetOrientation = targeting.q;
                if (targetOrientation == 1) {
                    orientation = 7;
                } else if (targetOrientation == 2) {
                    orientation = 6;
                } else {
                    h_2.d("Error setting app open orientation; no targeting orientation available.");
                    orientation = settings.Q;
                }
            } else {
                h_2.d("Error setting app open orientation; no targeting orientation available.");
                orientation = settings.Q;
            }
        }
        String url = settings.B;
        ar contentInfo = settings.s;
        String slot = contentInfo.b;
        // extra reaches the parcel only when settings.i0 is set.
        tn extra1 = settings.i0 ? (tn) this.extra : null;
        String subtitle = info.f;
        lf target = (lf) this.target;
        a_2 activity = (a_2) this.activity;
        String source = contentInfo.a;
        d.i(context, new AdOverlayInfoParcel(controller, target, orientation, activity, url, params, slot, source, subtitle, callback, extra1), true);
    }
}
