/*
 * Prepares three unrelated jobs in one class, each through its own constructor. The ad path
 * unwraps app-open ad data from loader and marks the web view as showing an overlay. It then
 * builds overlay options from the video config and the configuration, takes the screen orientation
 * from the targeting when needed, and hands a parcel of all of this to AdOverlayOpener. The dialog
 * path inflates the chooser layout at 90% of the screen. The profile path picks a version byte
 * array for the running SDK, opens assets through file descriptors and posts diagnostic reports to
 * an executor.
 */
package app.dataimport;

import adutil.AdLog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.internal.AdServiceRegistry;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.AdOverlayOpener;
import com.google.android.gms.ads.internal.overlay.AdOverlayOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.AdClientActivityLink;
import com.google.android.gms.internal.ads.AdConfiguration;
import com.google.android.gms.internal.ads.AdOverlayCallback;
import com.google.android.gms.internal.ads.AdOverlayController;
import com.google.android.gms.internal.ads.AdOverlayExtra;
import com.google.android.gms.internal.ads.AdSourceInfo;
import com.google.android.gms.internal.ads.AdTargeting;
import com.google.android.gms.internal.ads.AdTargetingInfo;
import com.google.android.gms.internal.ads.AdVideoOptions;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AppOpenAdData;
import com.google.android.gms.internal.ads.AppOpenAdOverlay;
import com.google.android.gms.internal.ads.ObjectUnwrapper;

import androidx.appcompat.app.AppCompatActivity;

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
 * constructor's types. show() expects the first constructor. openAssetStream() and dispatch() expect
 * the third. Calling them on another instance fails with a cast error or a null.
 */
public final class AdOverlayLauncher implements AppOpenAdOverlay {
    /**
     * Holds an AdClientActivityLink, an AppCompatActivity, or the Executor that dispatch() runs
     * reports on, depending on the constructor.
     */
    public final Object activity;
    /**
     * Holds the IObjectWrapper that show() unwraps, stays null from the dialog constructor, or
     * holds the DiagnosticsCallback that is told about compressed assets.
     */
    public Object loader;
    /**
     * Holds the AdConfiguration, the chooser Dialog, or the profile version byte array, which is
     * null below SDK 26.
     */
    public final Object settings;
    /**
     * Holds the AdWebView, the dialog title TextView, or the File passed to the profile
     * constructor.
     */
    public final Object target;
    /**
     * Holds the AdTargetingInfo, the chooser ListView, or the String passed as info.
     */
    public final Object info;
    /**
     * Only the first constructor can set this. When it is false, show() ignores config and uses
     * autoplay on, not muted and volume 0.
     */
    public boolean enabled;
    /**
     * Holds the AdVideoOptions or the OK button, and the profile constructor leaves it null;
     * show() reads its values only when enabled is true.
     */
    public Object config;
    /**
     * Holds the AdOverlayExtra or the cancel button, and stays null from the profile constructor.
     */
    public Object extra;

    public AdOverlayLauncher(AdClientActivityLink activity, IObjectWrapper loader, AdConfiguration settings, AdWebView target, AdTargetingInfo info, boolean enabled, AdVideoOptions config, AdOverlayExtra extra) {
        this.activity = activity;
        this.loader = loader;
        this.settings = settings;
        this.target = target;
        this.info = info;
        this.enabled = enabled;
        this.config = config;
        this.extra = extra;
    }

    public AdOverlayLauncher(AppCompatActivity activity) {
        enabled = false;
        Log.d("FachChooser", "FachChooser: ");
        this.activity = activity;
        // Both sizes are 90% of the display, truncated toward zero, so a 1080 by 2340 pixel screen
        // gives a 972 by 2106 window.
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

    public AdOverlayLauncher(AssetManager manager, Executor activity, DiagnosticsCallback loader, String info, File target) {
        enabled = false;
        this.activity = activity;
        this.loader = loader;
        this.info = info;
        this.target = target;
        int sdk = Build.VERSION.SDK_INT;
        byte[] bytes;
        // SDK 31 and later share one profile version and 28 to 30 share another, while 26 and 27
        // each get their own. SDK 29, for example, falls through to V010_P.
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
                    // Only SDK levels below 26 reach this branch, since 31 and above were handled
                    // first, so settings is null on them.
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
            // openFd works only for assets stored uncompressed in the package, so a compressed
            // asset shows up as a FileNotFoundException. The caller owns the returned stream and
            // must close it.
            stream = manager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // getMessage() can return null, so it is checked before the text search.
            if (message != null && message.contains("compressed")) {
                ((DiagnosticsCallback) this.loader).onDiagnosticReceived();
            }
            stream = null;
        }
        return stream;
    }

    public void dispatch(int code, Serializable payload) {
        // The report is built on the caller's thread and handed to the executor, so whether it
        // runs before dispatch returns depends on that executor.
        androidx.profileinstaller.DiagnosticsReport runnable = new androidx.profileinstaller.DiagnosticsReport(code, 2, this, payload);
        ((Executor) activity).execute(runnable);
    }

    /**
     * Expects the first constructor's field types. setShowingOverlay(true) on target runs before the overlay
     * parcel is built and passed to AdOverlayOpener.open.
     */
    @Override
    public void show(boolean flag, Context context, AdOverlayCallback callback) {
        // The unwrapped ad data supplies the overlay controller further down, so loader must wrap
        // an AppOpenAdData.
        AppOpenAdData adData = (AppOpenAdData) ObjectUnwrapper.unwrap((IObjectWrapper) this.loader);
        ((AdWebView) this.target).setShowingOverlay(true);
        AdVideoOptions config = (AdVideoOptions) this.config;
        boolean enabled = this.enabled;
        boolean autoPlay = enabled ? config.isAutoPlay(true) : true;
        boolean muted;
        if (enabled) {
            // muted and volume are each read under config's monitor in separate blocks, so they
            // can reflect different moments if config changes between the two reads.
            synchronized (config) {
                muted = config.muted;
            }
        } else {
            muted = false;
        }
        float volume;
        if (enabled) {
            synchronized (config) {
                volume = config.volume;
            }
        } else {
            volume = 0.0F;
        }
        AdConfiguration settings = (AdConfiguration) this.settings;
        boolean fullscreenFlag = settings.fullscreen;
        // The caller's flag and settings.fullscreen pass straight into the options next to the
        // three video values.
        AdOverlayOptions params = new AdOverlayOptions(autoPlay, true, muted, volume, flag, fullscreenFlag, false);
        // The callback hears onShowingOverlay before the overlay opens. A null callback is skipped
        // here but is still passed into the parcel.
        if (callback != null) {
            callback.onShowingOverlay();
        }
        AdOverlayOpener overlayOpener = AdServiceRegistry.INSTANCE.overlayOpener;
        Object creator = AdOverlayInfoParcel.CREATOR;
        AdOverlayController controller = (AdOverlayController) adData.controllerSupplier.get();
        int orientation = settings.orientation;
        AdTargetingInfo info = (AdTargetingInfo) this.info;
        // An orientation of -1 means take it from the targeting: orientation 1 becomes 7 and orientation 2 becomes 6.
        // With no targeting or any other orientation, it logs and stays -1.
        if (orientation == -1) {
            AdTargeting targeting = info.targeting;
            if (targeting != null) {
                int targetOrientation = targeting.orientation;
                if (targetOrientation == 1) {
                    orientation = 7;
                } else if (targetOrientation == 2) {
                    orientation = 6;
                } else {
                    AdLog.debug("Error setting app open orientation; no targeting orientation available.");
                    orientation = settings.orientation;
                }
            } else {
                AdLog.debug("Error setting app open orientation; no targeting orientation available.");
                orientation = settings.orientation;
            }
        }
        String url = settings.url;
        AdSourceInfo contentInfo = settings.sourceInfo;
        // settings.sourceInfo must be non-null, because both slot and source are read from it.
        String slot = contentInfo.slot;
        // extra reaches the parcel only when settings.extraEnabled is set.
        AdOverlayExtra extra1 = settings.extraEnabled ? (AdOverlayExtra) this.extra : null;
        // info is read here on every path, so show needs non-null targeting info even when the
        // orientation was already set.
        String subtitle = info.subtitle;
        AdWebView target = (AdWebView) this.target;
        AdClientActivityLink activity = (AdClientActivityLink) this.activity;
        String source = contentInfo.source;
        // All values gathered above go into one AdOverlayInfoParcel, which AdOverlayOpener.open
        // shows in the given context.
        AdOverlayOpener.open(context, new AdOverlayInfoParcel(controller, target, orientation, activity, url, params, slot, source, subtitle, callback, extra1), true);
    }
}
