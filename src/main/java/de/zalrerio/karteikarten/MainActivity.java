/*
 * Runs the app's single navigation screen. onCreate moves old UserSettings values into the default
 * preferences, deletes SessionSettings.xml, requests storage and notification permissions, applies
 * the stored night mode, creates the external folders, starts ads and counts launches for the
 * rating dialog. onStart wires the toolbar, drawer and NavController, which onResume and the
 * drawer listener then use, so onStart must run before either of them. loadUserSettings fills
 * themeName, adFree, alarmEnabled and alarmTime; onCreate reads them for theme and ads, and onStop
 * reads them to schedule or cancel the Notification_AlertReceiver alarm.
 */
package de.zalrerio.karteikarten;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import adsinit.AdsInitializer;
import adsinit.FlagRegistry;
import adsinit.InitListener;
import adsinit.InitTask;
import adsinit.RequestParams;

import support.ClickHandler;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import androidx.appcompat.app.AlertDialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdapterStatusReceiver;
import com.google.android.material.navigation.NavigationView;

import de.zalrerio.karteikarten.Notification.Notification_AlertReceiver;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.navigation.ui.NavigationUI;

import androidx.navigation.NavController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;


import androidx.preference.PreferenceManager;

import bars.ActionBarBase;

import adutil.AdExecutors;
import adutil.AdLog;

import adcallbacks.AdsReadyCallback;

import androidx.navigation.fragment.NavHostFragment;

public class MainActivity extends AppCompatActivity implements OnNavigationItemSelectedListener {
	/**
	 * Static handle to the default SharedPreferences; it stays null until loadUserSettings or the
	 * settings migration in onCreate assigns it.
	 */
	public static SharedPreferences preferences;

	/**
	 * Permission names in the order they were added to permissionList, so on API 33 and up index 2
	 * is POST_NOTIFICATIONS; onRequestPermissionsResult reads grant results by these positions.
	 */
	public String[] permissions;
	/**
	 * Alarm settings filled by loadUserSettings; alarmTime is an HH:mm string, default 06:00, that
	 * onStop parses.
	 */
	public boolean alarmEnabled;
	public String alarmTime;
	/**
	 * Registered in onCreate and unregistered in onDestroy; onStop schedules and cancels through
	 * separate instances.
	 */
	public final Notification_AlertReceiver alertReceiver = new Notification_AlertReceiver();
	/**
	 * Raw list that collects permission names before onCreate turns it into the permissions array.
	 */
	public final ArrayList permissionList = new ArrayList();
	public AdView adView;
	public DrawerLayout drawerLayout;
	public Toolbar toolbar;
	public NavigationView navigationView;
	/**
	 * Assigned in onStart; onResume, onOptionsItemSelected and onNavigationItemSelected
	 * dereference it, so they depend on onStart having run.
	 */
	public NavController navController;
	public AppBarConfiguration appBarConfig;
	/**
	 * Expected to be Light-Theme, Default or Dark-Theme from pref_theme; any other value leaves
	 * the night mode unchanged in onCreate.
	 */
	public String themeName;
	/**
	 * Read from pref_adfree before setupAds; when true the banner is hidden and ads are neither
	 * initialized nor requested.
	 */
	public boolean adFree = false;
	/**
	 * setupAds sets it to true on the branch where the shared initializer reports it has already
	 * finished.
	 */
	public boolean adsInitialized = false;
	// Holt sich ein BackEvent des Gesten Input
	public final DrawerBackCallback backPressedCallback = new DrawerBackCallback(this);

	/**
	 * Handles a drawer item by popping the current destination and then navigating to the
	 * destination with the same id, so the chosen screen takes the place of the current one on the
	 * back stack. An id that is not listed only pops and closes the drawer, and returning true
	 * marks the item as selected.
	 */
	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		Log.d("MainActivity", "onNavigationItemSelected: ");
		int itemId = item.getItemId();
		navController.popBackStack();

		if (itemId == R.id.nav_home) {
			navController.navigate(R.id.nav_home, null);
		} else if (itemId == R.id.nav_createKarte) {
			navController.navigate(R.id.nav_createKarte, null);
		} else if (itemId == R.id.nav_endlosKarten) {
			navController.navigate(R.id.nav_endlosKarten, null);
		} else if (itemId == R.id.nav_einstellungen) {
			navController.navigate(R.id.nav_einstellungen, null);
		} else if (itemId == R.id.nav_restartUnfinished) {
			navController.navigate(R.id.nav_restartUnfinished, null);
		} else if (itemId == R.id.nav_importKarten) {
			navController.navigate(R.id.nav_importKarten, null);
		} else if (itemId == R.id.nav_ImportLernstand) {
			navController.navigate(R.id.nav_ImportLernstand, null);
		}

		// Schließe Drawer nach Auswahl.
		drawerLayout.closeDrawers();
		return true;
	}
	// Lifecylce Start

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Initialisiere AdMob
		Log.d("MainActivity", "onCreate: ");
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below and before onStart looks up
		// the nav host fragment.
		setContentView(R.layout.activity_main);
		// Keeps the screen in portrait, letting the user's rotation setting choose between
		// portrait and reverse portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
		SharedPreferences userSettings = getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
		// Migrates the old UserSettings file: the presence of Std_Richtung marks values that have
		// not been moved yet, and because that key is removed below, the block runs at most once
		// per stored copy.
		if (userSettings.contains("Std_Richtung")) {
			boolean isStdDirection = userSettings.getBoolean("Std_Richtung", true);
			int factor = userSettings.getInt("Powerfaktor", 3600);
			int colorExpression = userSettings.getInt("Color_Begriff", 0);
			int colorMeaning = userSettings.getInt("Color_Bedeutung", 0);

			SharedPreferences.Editor oldSettingsEditor = userSettings.edit();
			oldSettingsEditor.remove("Std_Richtung");
			oldSettingsEditor.remove("Powerfaktor");
			oldSettingsEditor.remove("Color_Begriff");
			oldSettingsEditor.remove("Color_Bedeutung");
			oldSettingsEditor.apply();

			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor newSettingsEditor = preferences.edit();
			// The boolean direction becomes a string: true maps to "1" and false to "2"; the
			// factor is also stored as a string, so the default 3600 becomes "3600".
			if (isStdDirection) {
				newSettingsEditor.putString("pref_direction", "1");
			} else {
				newSettingsEditor.putString("pref_direction", "2");
			}
			newSettingsEditor.putString("pref_factor", String.valueOf(factor));
			newSettingsEditor.putInt("pref_colorExpression", colorExpression);
			newSettingsEditor.putInt("pref_colorMeaning", colorMeaning);
			newSettingsEditor.apply();
		}
		// The path is the app data directory (the parent of files) plus
		// shared_prefs/SessionSettings.xml; the file is deleted on each onCreate.
		String sessionPrefsPath = getFilesDir().getParent() + "/shared_prefs/SessionSettings.xml";
		File sessionPrefsFile = new File(sessionPrefsPath);

		if (sessionPrefsFile.exists()) {
			//noinspection ResultOfMethodCallIgnored
			sessionPrefsFile.delete();
		}
		adView = findViewById(R.id.adView);
		toolbar = findViewById(R.id.toolBar);
		drawerLayout = findViewById(R.id.drawer_layout);
		navigationView = findViewById(R.id.navigationView);
		NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
		// Removes any posted notification with id 200 when the activity is created.
		notificationManager.cancel(200);
		IntentFilter filter = new IntentFilter();
		// Not exported, so only broadcasts from this app can reach the receiver.
		registerReceiver(alertReceiver, filter, RECEIVER_NOT_EXPORTED);
		//Prüfe Speicher Rechte und Benachrichtigungen (ab API 33)
		Log.d("MainActivity", "CheckPermissions: ");
		// The storage permissions always come first, so the array has 2 entries below API 33 and 3
		// from API 33 on.
		permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int notifySDK = Build.VERSION.SDK_INT;
		if (notifySDK >= Build.VERSION_CODES.TIRAMISU) {
			Log.d("MainActivity", "CheckPermissions: Rechte ab API 33");
			permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
		} else {
			Log.d("MainActivity", "CheckPermissions: Rechte bis API 33");
		}
		// toArray with an empty String array returns a new array sized to the list, which the cast
		// needs because the list is raw.
		permissions = (String[]) permissionList.toArray(new String[0]);
		int checkState0 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
		int checkState1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Starts as granted, so below API 33 only the two storage results decide whether a request
		// is made.
		int checkState2 = PackageManager.PERMISSION_GRANTED;
		// Ab API 33 zählt nur die Benachrichtigungs-Berechtigung
		if (notifySDK >= Build.VERSION_CODES.TIRAMISU) {
			checkState2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS);
			// Storage results are treated as granted from API 33 on. There only the notification
			// result can trigger the request.
			checkState0 = PackageManager.PERMISSION_GRANTED;
			checkState1 = PackageManager.PERMISSION_GRANTED;
		}
		// All listed names are requested together whenever one counted state is denied; for
		// example, on API 34 with notifications denied, all 3 names are requested, the storage
		// ones included.
		if (checkState0 != PackageManager.PERMISSION_GRANTED || checkState1 != PackageManager.PERMISSION_GRANTED || checkState2 != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, permissions, 1000);
		}

		//Hole Nutzereinstellungen
		loadUserSettings();
		// Relies on loadUserSettings just above, since themeName is only set there.
		switch (themeName) {
			case "Light-Theme":
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
				break;
			case "Default":
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
				break;
			case "Dark-Theme":
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
				break;
		}

		// Creates the app-specific external files directory, the first external media directory
		// and its Austausch subfolder when missing; mkdirs also creates missing parent folders.
		File sharedKarteikarten = getExternalFilesDir(null);
		if (!sharedKarteikarten.isDirectory() || !sharedKarteikarten.exists()) {
			sharedKarteikarten.mkdirs();
		}
		File Karteikarten = getExternalMediaDirs()[0];
		if (!Karteikarten.isDirectory() || !Karteikarten.exists()) {
			Karteikarten.mkdirs();
		}
		File austausch = new File(getExternalMediaDirs()[0] + "/Austausch/");
		if (!austausch.isDirectory() || !austausch.exists()) {
			austausch.mkdirs();
		}
		// Runs after loadUserSettings, so adFree already holds the stored value.
		setupAds();
		SharedPreferences sharedPref = getSharedPreferences("App-Rating", Context.MODE_PRIVATE);
		boolean dontRating = sharedPref.getBoolean("dont_rate", false);
		boolean ratingDone = sharedPref.getBoolean("rating_done", false);
		// Prüfe ob nach Bewertung gefragt werden soll
		if (!(dontRating | ratingDone)) {
			SharedPreferences.Editor editor = sharedPref.edit();
			// launch_counter grows by one on each counted onCreate; launch_counter_later grows
			// only while rate_later is set.
			long launch_count = sharedPref.getLong("launch_counter", 0) + 1;
			editor.putLong("launch_counter", launch_count);
			long launchCounterLater = sharedPref.getLong("launch_counter_later", 0);
			if (sharedPref.getBoolean("rate_later", false)) {
				launchCounterLater = sharedPref.getLong("launch_counter_later", 0) + 1;
				editor.putLong("launch_counter_later", launchCounterLater);
			}
			long timeIntervall = java.util.concurrent.TimeUnit.DAYS.toMillis(30);
			long firstLaunch = sharedPref.getLong("timestamp_firstlaunch", 0);
			// A stored 0 means no first launch is recorded yet, so the current time is saved once
			// and kept after that.
			if (firstLaunch == 0) {
				firstLaunch = System.currentTimeMillis();
				editor.putLong("timestamp_firstlaunch", firstLaunch);
			}
			// Without rate_later the dialog needs both 30 counted launches and 30 days since the
			// first launch: a 30th launch on day 10 shows nothing, and the dialog waits until day
			// 30. With rate_later, only launch_counter_later reaching 30 counts, with no time
			// check.
			if (sharedPref.getBoolean("rate_later", false)) {
				if (launchCounterLater >= 30) {
					// Receives the same editor whose counter updates are applied just below.
					ActionBarBase.showRatingDialog(this, editor);
				}
			} else {
				if (launch_count >= 30 && System.currentTimeMillis() >= firstLaunch + timeIntervall) {
					ActionBarBase.showRatingDialog(this, editor);
				}
			}
			// One apply stores the counters and the first-launch time together.
			editor.apply();
		}
	}

	@Override
	public final void onDestroy() {
		Log.d("MainActivity", "onDestroy: ");
		if (adView != null) {
			// Releases the banner's resources when the activity ends.
			adView.destroy();
		}
		unregisterReceiver(alertReceiver);
		super.onDestroy();
	}

	//Öffne Drawer bei Menu Click
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// For the toolbar home button: with drawerLayout as the openable layout, navigateUp opens
		// the drawer at a top-level destination and goes up elsewhere; if it does neither, the
		// superclass handles the item.
		if (item.getItemId() == android.R.id.home) {
			return NavigationUI.navigateUp(navController, appBarConfig) || super.onOptionsItemSelected(item);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		Log.d("MainActivity", "onPause: ");
		if (adView != null) {
			// Pauses the banner while the activity is not in front; onResume resumes it after
			// super.onResume.
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Prüfe Nutzer Input bei Permission Request
		if (requestCode == 1000) {
			if (grantResults.length > 0) {
				int sdk = Build.VERSION.SDK_INT;
				// Each check starts as passed, so only the results that count on this API level
				// can fail: index 2 (notifications) from API 33 on, indexes 0 and 1 (storage)
				// below it, matching the order in permissions.
				boolean checkPermission1 = true;
				boolean checkPermission2 = true;
				boolean checkPermission3 = true;
				if (sdk >= Build.VERSION_CODES.TIRAMISU) {
					Log.d("MainActivity", "onRequestPermissionsResult: Rechte ab API 33");
					checkPermission3 = grantResults[2] == PackageManager.PERMISSION_GRANTED;
				} else {
					Log.d("MainActivity", "onRequestPermissionsResult: Rechte bis API 33");
					checkPermission1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
					checkPermission2 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
				}
				if (!checkPermission1 || !checkPermission2 || !checkPermission3) {
					// Any failed check shows a dialog whose OK button goes to ClickHandler with 4,
					// while Cancel only closes it.
					ClickHandler retryListener = new ClickHandler(this, 4);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("Sie müssen den Zugriff auf die Berechtigungen zulassen.\nWenn Dialog nicht erneut startet, ändern Sie die Berechtigungen manuell.");
					builder.setPositiveButton("OK", retryListener);
					builder.setNegativeButton("Cancel", null);
					builder.create().show();
				}
			}
		}
	}

	@Override
	public final void onResume() {
		Log.d("MainActivity", "onResume: ");
		// Unless the current destination is the card list (also listed as a top-level destination in
		// onStart), both menu items are disabled. This needs navController, which onStart assigns
		// before onResume runs.
		if (navController.getCurrentDestination().getId() != R.id.nav_fach_karteiliste) {
			navigationView.getMenu().findItem(R.id.nav_einstellungen).setEnabled(false);
			navigationView.getMenu().findItem(R.id.nav_restartUnfinished).setEnabled(false);

		}
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public final void onStart() {
		Log.d("MainActivity", "onStart: ");
		super.onStart();
		// Drops the registration of an earlier start, so the callback is registered once.
		backPressedCallback.remove();
		// Passing this activity as owner ties the callback to its lifecycle.
		getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
		// Initialisierung der Navigation
		Log.d("MainActivity", "setupNavigation: ");
		// Toolbar als ActionBar setzen
		setSupportActionBar(toolbar);
		// These destinations show the drawer icon instead of an Up arrow.
		int[] topLevelDestinations = {
				R.id.nav_home, R.id.nav_createKarte, R.id.nav_endlosKarten, R.id.nav_createLernbox, R.id.nav_fach_karteiliste, R.id.nav_importKarten, R.id.nav_ImportLernstand
		};
		HashSet topLevelSet = new HashSet();
		// The bound 7 must match the array length, so adding a destination to the array also means
		// raising it.
		for (int i = 0; i < 7; i++) {
			topLevelSet.add(Integer.valueOf(topLevelDestinations[i]));
		}
		// setOpenableLayout links drawerLayout, which is what lets navigateUp open the drawer at
		// the top-level destinations.
		AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelSet).setOpenableLayout(drawerLayout).build();
		this.appBarConfig = appBarConfiguration;
		// The nav host fragment comes from the activity_main layout set in onCreate; navController
		// is looked up again on each start.
		this.navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
		AppBarConfiguration configuration = this.appBarConfig;
		NavigationUI.setupActionBarWithNavController(this, navController, configuration);
		// setupWithNavController installs its own item listener, and the next line replaces it
		// with this activity, so drawer clicks go through onNavigationItemSelected.
		NavigationUI.setupWithNavController(navigationView, navController);
		this.navigationView.setNavigationItemSelectedListener(this);
	}

	@Override
	public final void onStop() {
		Log.d("MainActivity", "onStop: ");
		super.onStop();
		// Reloads the settings so the alarm follows the preferences as they are stored now, not as
		// they were read in onCreate.
		loadUserSettings();
		Notification_AlertReceiver receiver = new Notification_AlertReceiver();
		if (this.alarmEnabled) {
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
			// The strict HH pattern makes parse throw DateTimeParseException for values such as
			// 6:00 without a leading zero.
			LocalTime alarmTime = LocalTime.parse(this.alarmTime, formatter);
			// Encodes the time as hours times 100 plus minutes, so 06:00 becomes 600 and 21:45
			// becomes 2145.
			int time = alarmTime.getHour() * 100 + alarmTime.getMinute();
			receiver.startAlarm(this, time);
		} else {
			Log.d("Notification_AlertReceiver", "CancelAlarm: ");
			receiver.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			receiver.intent = new Intent(this, Notification_AlertReceiver.class);
			// AlarmManager cancels the alarm whose PendingIntent matches this broadcast with
			// request code 1 and an Intent for Notification_AlertReceiver; a mutability flag such
			// as FLAG_IMMUTABLE is required from API 31 on.
			receiver.pendingIntent = PendingIntent.getBroadcast(this, 1, receiver.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			receiver.alarmManager.cancel(receiver.pendingIntent);
			Log.d("Notification_AlertReceiver", "Alarm deaktiviert.");
		}
	}

	/**
	 * Hides the banner when adFree is set. Otherwise, under initializer.lock, it queues the
	 * callback while another call is initializing, marks ads ready if initialization is already
	 * done, or claims initialization for this call. Only the claiming call reaches the managerLock
	 * block. Every path then loads a banner request.
	 */
	public final void setupAds() {
		if (adFree) {
			adView.setVisibility(View.GONE);
		} else {
			OnInitializationCompleteListener initCallback = new AdsReadyCallback(this);
			AdsInitializer initializer = AdsInitializer.getInstance();
			initAds:
			{
				synchronized (initializer.lock) {
					if (initializer.initializing) {
						initializer.listeners.add(initCallback);
						// break leaves the labeled block, not the method, so the ad request below
						// still runs.
						break initAds;
					}
					// Bereits initialisiert: direkt als fertig markieren
					if (initializer.initialized) {
						initializer.status();
						adsInitialized = true;
						break initAds;
					}
					// Set while holding the lock, so a concurrent call queues its listener instead
					// of starting a second initialization.
					initializer.initializing = true;
					initializer.listeners.add(initCallback);
				}
				synchronized (initializer.managerLock) {
					try {
						initializer.ensureManager(this);
						initializer.manager.setInitListener(new InitListener(initializer, 0));
						initializer.manager.setAdapterStatusReceiver(new AdapterStatusReceiver());
					} catch (RemoteException e) {
						// A RemoteException is only logged; flag loading and the init start still
						// run.
						AdLog.error("MobileAdsSettingManager initialization failed", e);
					}
					AdFlags.load(this);
					// Runs on the background executor when INIT_ON_BACKGROUND_THREAD and
					// ALLOW_BACKGROUND_INIT are both true, on the secondary executor when the
					// single-thread flag and ALLOW_BACKGROUND_INIT are true, and otherwise on this
					// thread, which is the main thread when called from onCreate.
					if ((Boolean) AdFlag.INIT_ON_BACKGROUND_THREAD.getValue() && (Boolean) FlagRegistry.INSTANCE.flags.get(AdFlags.ALLOW_BACKGROUND_INIT)) {
						AdLog.info("Initializing on bg thread");
						AdExecutors.background.execute(new InitTask(initializer, this, 0));
					} else if ((Boolean) AdFlag.INIT_ON_SINGLE_BACKGROUND_THREAD.getValue() && (Boolean) FlagRegistry.INSTANCE.flags.get(AdFlags.ALLOW_BACKGROUND_INIT)) {
						AdExecutors.secondary.execute(new InitTask(initializer, this, 1));
					} else {
						AdLog.info("Initializing on calling thread");
						initializer.initializeNow(this);
					}
				}
			}

			Bundle networkExtras = new Bundle();
			// The request carries the extra rdp=1, and the same value is stored as gad_rdp in the
			// default preferences after loading.
			networkExtras.putInt("rdp", 1);
			AdRequest.Builder requestConfig = new AdRequest.Builder(4);
			requestConfig.addExtras(networkExtras);
			((RequestParams) requestConfig.params).keywords.add("Karteikarte");
			((RequestParams) requestConfig.params).keywords.add("Vokabel");
			((RequestParams) requestConfig.params).keywords.add("Lernen");
			((RequestParams) requestConfig.params).keywords.add("Schule");
			AdRequest adRequest = new AdRequest(requestConfig);
			adView.loadAd(adRequest);
			PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("gad_rdp", 1).apply();
		}
	}
	// Lifecycle Ende

	public final void loadUserSettings() {
		// Reads all four settings from the default preferences and sets the static preferences
		// field. The defaults are Light-Theme, ads shown, alarm off and 06:00. onCreate calls it
		// before the theme switch and setupAds, and onStop calls it before scheduling the alarm.
		Log.d("MainActivity", "UserData werden eingelesen.");
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		themeName = preferences.getString("pref_theme", "Light-Theme");
		adFree = preferences.getBoolean("pref_adfree", false);
		this.alarmEnabled = preferences.getBoolean("pref_Alarm", false);
		this.alarmTime = preferences.getString("pref_AlarmTime", "06:00");
	}
}
