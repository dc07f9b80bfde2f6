/*
 * Routes many unrelated View clicks through one listener: the mode given at construction picks a
 * branch in onClick, and target is cast to the type that branch expects. Modes 0 to 5 belong to
 * this app's chooser, export and import dialogs; modes 6 to 16 act on Google Play services sign-in
 * state and on Material, AppCompat and Preference widgets. Mode 17 and the default branch open the
 * input dialogs for a new lesson or a new subject. A mode paired with a target of another type
 * fails with ClassCastException on the first click.
 */
package app.dataimport;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialogController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ExpandedActionViewPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import app.bridge.ExportCallback;
import app.home.handlers.AddItemClickListener;
import app.home.handlers.DialogDismissListener;
import app.home.handlers.ShareFileListener;
import app.vocab.VocabularyDatabase;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivityState;
import com.google.android.material.internal.NavigationItemsAdapter;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationPresenter;
import com.google.android.material.textfield.ClearTextEndIcon;
import com.google.android.material.textfield.DropdownMenuEndIcon;
import com.google.android.material.textfield.EndIcon;
import com.google.android.material.textfield.PasswordToggleEndIcon;
import com.google.android.material.textfield.TextInputLayout;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;
import de.zalrerio.karteikarten.Fragment.Fragment_Home;
import de.zalrerio.karteikarten.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.BackgroundTask;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; any value not matched by a case falls to the default branch, which
     * treats target as Fragment_Home.
     */
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            // Closes the launcher's settings dialog; loader is only cast and touched, so a loader
            // of another type or null throws before the dismiss.
            case 0: {
                AdOverlayLauncher r = (AdOverlayLauncher)this.target;
                ((ShareFileListener) r.loader).getClass();
                ((Dialog) r.settings).dismiss();
                return;
            }
            case 1: {
                ChooserAdapter adapter = (ChooserAdapter)this.target;
                AdOverlayLauncher launcher = (AdOverlayLauncher) adapter.parent;

                // enabled is set by a row click in ItemClickListener mode 0, so OK does nothing
                // until a subject is chosen.
                if (!launcher.enabled) {
                    return;
                }

                ShareFileListener callback = (ShareFileListener)launcher.loader;
                AdOverlayLauncher owner = (AdOverlayLauncher) adapter.parent;

                // With no callback the dialog is simply closed.
                if (callback != null) {
                    // selected holds the clicked subject name, which also names its database file
                    // as name plus .db.
                    String str = (String)adapter.selected;
                    Log.d("Fragment_Home", "onFachChoose: " + str);
                    Fragment_Home home = callback.home;
                    androidx.appcompat.app.AppCompatActivity activity = home.activity;
                    // Prepares the XLS export of the chosen subject and runs it on a background thread
                    ExportState exporter = new ExportState(activity, new ExportCallback(7));
                    // The export goes into the home fragment's path.
                    exporter.directoryPath = home.path;
                    exporter.subjectName = str;
                    Log.d("XLS_Exporter", "execute: Export wird gestartet");
                    File dir = new File(exporter.directoryPath);
                    // Creates the directory together with any missing parents.
                    if (!dir.isDirectory() || !dir.exists()) {
                        dir.mkdirs();
                        Log.d("XLS_Exporter", "DataExport: Verzeichnis angelegt, weil nicht vorhanden");
                    }
                    // The stamp is 8 date digits, an underscore and 6 time digits, so file names
                    // sort by export time and two exports of one subject within the same second
                    // get the same name.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    exporter.fileName = exporter.subjectName + "__Export_" + timestamp + ".xls";
                    exporter.outputFile = new File(dir + "/" + exporter.fileName);
                    // The database is opened and queried here on the UI thread; only the cursor is
                    // carried into the background task through exporter.
                    exporter.dataSource = new VocabularyDatabase(activity, exporter.subjectName + ".db");
                    exporter.dataSource.openDatabase();
                    exporter.cursor = exporter.dataSource.queryAllVocabulary();
                    // A single-thread executor runs the one BackgroundTask; shutdown lets that
                    // task finish but accepts no further work.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // The handlers are bound to the main looper, so anything posted to them runs
                    // on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    executor.execute(new BackgroundTask(exporter, handler, handler1, handler2, 1, false));
                    executor.shutdown();
                    ((Dialog) owner.settings).dismiss();
                }

                ((Dialog) owner.settings).dismiss();
                return;
            }
            // Closes the FileChooser dialog without reporting any path.
            case 2: {
                FileChooser r = (FileChooser)this.target;
                r.listener.getClass();
                r.dialog.dismiss();
                return;
            }
            case 3: {
                ChooserAdapter adapter = (ChooserAdapter)this.target;
                FileChooser chooser = (FileChooser)adapter.parent;
                // selectDirectories is set by a file click in ItemClickListener mode 1 and cleared
                // when the volume bar is drawn, so OK does nothing without a chosen file.
                if (!chooser.selectDirectories) {
                    return;
                }

                PathCallback callback = chooser.listener;
                if (callback != null) {
                    // selected is the File last stored by getView or by a row click.
                    String str = ((File)adapter.selected).getAbsolutePath();
                    // With dismissOnSelect the full path is reported, otherwise only the last
                    // segment, e.g. /storage/emulated/0/Download/a.xls gives a.xls.
                    if (chooser.dismissOnSelect) {
                        chooser.listener.onPathSelected(str);
                    } else {
                        int i = str.lastIndexOf("/");
                        chooser.listener.onPathSelected(str.substring(i + 1));
                    }
                }

                // Dismissed whether or not a listener was set.
                chooser.dialog.dismiss();
                return;
            }
            // Closes the export progress dialog, then marks the shared ExportState as cancelled
            // with a message; no thread is interrupted here.
            case 4: {
                ExportProgressTask r = (ExportProgressTask)this.target;
                ((ExportState) r.target.payloadD).progressDialog.dismiss();
                ExportState e = (ExportState) r.target.payloadD;
                e.cancelled = true;
                e.errorMessage = "canceled by user";
                return;
            }
            // Import counterpart: the AlertDialog kept in ImportQueue.callback is closed, busy is
            // set and queue receives the cancel message.
            case 5: {
                ImportProgressTask r = (ImportProgressTask)this.target;
                ((androidx.appcompat.app.AlertDialog) ((ImportQueue) r.target.target).callback).dismiss();
                ImportQueue importQueue = (ImportQueue)r.target.target;
                importQueue.busy = true;
                importQueue.queue = "canceled by user";
                return;
            }
            case 6: {
                // Stores result state 2 before finishing the sign-in activity.
                SignInHubActivityState r = (SignInHubActivityState)this.target;
                r.resultState = 2;
                r.activity.finish();
                return;
            }
            case 7: {
                // The clicked view is cast to NavigationMenuItemView, so this mode may only be set
                // on navigation menu item views.
                NavigationMenuItemView itemView = (NavigationMenuItemView)view;
                NavigationPresenter presenter = (NavigationPresenter)this.target;
                NavigationItemsAdapter menuAdapter = presenter.adapter;
                boolean updateNeeded = true;
                // menuAdapter.updateSuspended stays true only while performItemAction and
                // setCheckedItem run, and it is reset afterwards even when setCheckedItem is skipped.
                if (menuAdapter != null) {
                    menuAdapter.updateSuspended = true;
                }

                androidx.appcompat.view.menu.MenuItemImpl itemData = itemView.getItemData();
                boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
                // presenter.updateMenuView() runs only when the item data is non-null, checkable, and performItemAction
                // returned true.
                if (itemData == null || !itemData.isCheckable() || !handled) {
                    updateNeeded = false;
                } else {
                    presenter.adapter.setCheckedItem(itemData);
                }

                menuAdapter = presenter.adapter;
                if (menuAdapter != null) {
                    menuAdapter.updateSuspended = false;
                }

                if (updateNeeded) {
                    presenter.updateMenuView();
                    return;
                }

                return;
            }
            case 8: {
                // Only the Editable is null-checked, so the layout must already hold an EditText;
                // the icon's drawable state is refreshed after the text is emptied.
                EndIcon r = (ClearTextEndIcon)this.target;
                Editable editable = r.textInputLayout.getEditText().getText();
                if (editable != null) {
                    editable.clear();
                }

                TextInputLayout textInputLayout = r.textInputLayout;
                textInputLayout.refreshEndIconDrawableState();
                return;
            }
            case 9: {
                // Opens or closes the dropdown of the AutoCompleteTextView the layout holds.
                DropdownMenuEndIcon r = (DropdownMenuEndIcon)this.target;
                DropdownMenuEndIcon.showHideDropdown(r, (AutoCompleteTextView) r.textInputLayout.getEditText());
                return;
            }
            case 10: {
                PasswordToggleEndIcon delegate = (PasswordToggleEndIcon)this.target;
                EditText editText = delegate.textInputLayout.getEditText();
                if (editText != null) {
                    // The caret is saved and restored around the transformation swap; a negative
                    // value means no selection and is not restored.
                    int start = editText.getSelectionEnd();
                    // A password transformation present means the text is hidden, so it is
                    // revealed; otherwise it is masked.
                    if (PasswordToggleEndIcon.hasPasswordTransformation(delegate)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (start >= 0) {
                        editText.setSelection(start);
                    }

                    TextInputLayout layout = delegate.textInputLayout;
                    layout.refreshEndIconDrawableState();
                    return;
                }

                return;
            }
            case 11: {
                com.google.android.material.datepicker.MaterialCalendarFragment picker = (com.google.android.material.datepicker.MaterialCalendarFragment)this.target;
                // Switches calendarSelector between 1 and 2. Any other value leaves it unchanged.
                if (picker.calendarSelector == 2) {
                    picker.setSelector(1);
                } else if (picker.calendarSelector == 1) {
                    picker.setSelector(2);
                }

                return;
            }
            case 12: {
                com.google.android.material.datepicker.MaterialDatePickerDialog picker = (com.google.android.material.datepicker.MaterialDatePickerDialog)this.target;
                Button button = picker.confirmButton;
                picker.getClass();
                throw null;
            }
            case 13: {
                // Copies the stored Message for whichever of the three buttons was clicked, so the
                // template stays reusable; a button without a message sends nothing.
                AlertDialogController dialog = (AlertDialogController)this.target;
                Message callback = null;
                if (view == dialog.positiveButton && dialog.positiveMessage != null) {
                    callback = Message.obtain(dialog.positiveMessage);
                } else if (view == dialog.negativeButton && dialog.negativeMessage != null) {
                    callback = Message.obtain(dialog.negativeMessage);
                } else if (view == dialog.neutralButton && dialog.neutralMessage != null) {
                    callback = Message.obtain(dialog.neutralMessage);
                }

                if (callback != null) {
                    callback.sendToTarget();
                }

                // Posts message what 1 with the dialog to the controller's handler after any
                // button click.
                Handler h = dialog.handler;
                h.sendMessage(h.obtainMessage(1, dialog.dialog));
                return;
            }
            case 14: {
                ActionMode closeTarget = (ActionMode)this.target;
                // Ends the action mode.
                closeTarget.finish();
                return;
            }
            case 15: {
                // Collapses the item held as currentExpandedItem by a presenter built for this
                // toolbar, if there is one.
                Toolbar toolbar = (Toolbar)this.target;
                androidx.appcompat.view.menu.MenuItemImpl expandedItem = null;
                ExpandedActionViewPresenter presenter = new ExpandedActionViewPresenter(toolbar);
                if (presenter != null) {
                    expandedItem = presenter.currentExpandedItem;
                }

                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }

                return;
            }
            case 16: {
                Preference v = (Preference)this.target;
                // Hands the click to the Preference's own click handling.
                v.performClick();
                return;
            }
            case 17: {
                Fragment_Fach_Lektionen fragment = (Fragment_Fach_Lektionen)this.target;
                // Builds a non-cancelable input dialog for a new lesson, prefilled with Lektion.
                androidx.appcompat.app.AlertDialog.Builder lFach_ = new androidx.appcompat.app.AlertDialog.Builder(fragment.activity);
                View dialogLayout_Lektion = fragment.getLayoutInflater().inflate(R.layout.dialog_eingabe, null);
                lFach_.setView(dialogLayout_Lektion);
                lFach_.setCancelable(false);
                lFach_.setTitle("Neue Lektion");
                lFach_.setMessage("Bezeichnung eingeben:");
                androidx.appcompat.app.AlertDialog lFach = lFach_.create();

                EditText input_dialog_edittext = dialogLayout_Lektion.findViewById(R.id.editText_dialog);
                input_dialog_edittext.setText("Lektion");
                View btn_ok = dialogLayout_Lektion.findViewById(R.id.btn_ok);
                View btn_abbrechen = dialogLayout_Lektion.findViewById(R.id.btn_abbrechen);
                View btn_abbrechen_dialog = dialogLayout_Lektion.findViewById(R.id.btn_abbrechen_dialog);
                // btn_abbrechen is hidden; btn_abbrechen_dialog is the one that closes the dialog.
                btn_abbrechen.setVisibility(View.GONE);
                // AddItemClickListener mode 0 receives this dispatcher, the input field and the
                // dialog.
                btn_ok.setOnClickListener(new AddItemClickListener(this, input_dialog_edittext, lFach, 0));
                btn_abbrechen_dialog.setOnClickListener(new DialogDismissListener(lFach, 2));
                // Asks for the soft keyboard as soon as the dialog window appears.
                lFach.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                lFach.show();
                return;
            }
            default: {
                // Same dialog as mode 17 for a new subject; only the title, the Fach prefill and
                // the listener modes 1 and 5 differ.
                Fragment_Home fragment = (Fragment_Home)this.target;
                androidx.appcompat.app.AlertDialog.Builder lFach_ = new androidx.appcompat.app.AlertDialog.Builder(fragment.activity);
                View dialogLayout_Lektion = fragment.getLayoutInflater().inflate(R.layout.dialog_eingabe, null);
                lFach_.setView(dialogLayout_Lektion);
                lFach_.setCancelable(false);
                lFach_.setTitle("Neues Lernfach");
                lFach_.setMessage("Bezeichnung eingeben:");
                androidx.appcompat.app.AlertDialog lFach = lFach_.create();

                EditText input_dialog_edittext = dialogLayout_Lektion.findViewById(R.id.editText_dialog);
                input_dialog_edittext.setText("Fach");
                View btn_ok = dialogLayout_Lektion.findViewById(R.id.btn_ok);
                View btn_abbrechen = dialogLayout_Lektion.findViewById(R.id.btn_abbrechen);
                View btn_abbrechen_dialog = dialogLayout_Lektion.findViewById(R.id.btn_abbrechen_dialog);
                btn_abbrechen.setVisibility(View.GONE);
                btn_ok.setOnClickListener(new AddItemClickListener(this, input_dialog_edittext, lFach, 1));
                btn_abbrechen_dialog.setOnClickListener(new DialogDismissListener(lFach, 5));
                lFach.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                lFach.show();
                return;
            }
        }
    }
}
