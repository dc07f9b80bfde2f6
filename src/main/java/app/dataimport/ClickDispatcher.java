package app.dataimport;

import T2.s_2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import app.bridge.ExportCallback;
import app.home.handlers.AddItemClickListener;
import app.home.handlers.DialogDismissListener;
import app.home.handlers.ShareFileListener;
import app.vocab.VocabularyDatabase;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;
import de.zalrerio.karteikarten.Fragment.Fragment_Home;
import de.zalrerio.karteikarten.R;
import de.zalrerio.karteikarten.Util.AutoFitButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import l.W0_2;

import tasks.BackgroundTask;

/**
 * One listener class for many unrelated views. mode selects the branch and fixes the runtime type
 * that target must have, so a wrong pairing fails with ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                AdOverlayLauncher r = (AdOverlayLauncher)this.target;
                ((ShareFileListener) r.loader).getClass();
                ((Dialog) r.settings).dismiss();
                return;
            }
            case 1: {
                ChooserAdapter adapter = (ChooserAdapter)this.target;
                AdOverlayLauncher launcher = (AdOverlayLauncher) adapter.parent;

                // Clicks are ignored until a row has been chosen; ItemClickListener mode 0 sets
                // enabled.
                if (!launcher.enabled) {
                    return;
                }

                ShareFileListener callback = (ShareFileListener)launcher.loader;
                AdOverlayLauncher owner = (AdOverlayLauncher) adapter.parent;

                if (callback != null) {
                    String str = (String)adapter.selected;
                    Log.d("Fragment_Home", "onFachChoose: " + str);
                    Fragment_Home home = callback.home;
                    androidx.appcompat.app.AppCompatActivity activity = home.contextActivity;
                    // Prepares the XLS export of the chosen subject and runs it on a background thread
                    ExportState exporter = new ExportState(activity, new ExportCallback(7));
                    // The directory is created, with any missing parents, when the path is not
                    // already a directory.
                    exporter.directoryPath = home.exportDirectory;
                    exporter.subjectName = str;
                    Log.d("XLS_Exporter", "execute: Export wird gestartet");
                    File dir = new File(exporter.directoryPath);
                    if (!dir.isDirectory() || !dir.exists()) {
                        dir.mkdirs();
                        Log.d("XLS_Exporter", "DataExport: Verzeichnis angelegt, weil nicht vorhanden");
                    }
                    // The file name is built from the subject and the current local time, e.g.
                    // subject "Latin" gives Latin__Export_<yyyyMMdd>_<HHmmss>.xls.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    exporter.fileName = exporter.subjectName + "__Export_" + timestamp + ".xls";
                    exporter.outputFile = new File(dir + "/" + exporter.fileName);
                    exporter.dataSource = new VocabularyDatabase(activity, exporter.subjectName + ".db");
                    // The database is opened and queried on the UI thread; only the work passed to
                    // BackgroundTask runs on the new executor.
                    exporter.dataSource.openDatabase();
                    exporter.cursor = exporter.dataSource.queryAllVocabulary();
                    // Each export gets its own single-thread executor. All three handlers post to
                    // the main looper.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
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
            case 2: {
                FileChooser r = (FileChooser)this.target;
                r.listener.getClass();
                r.dialog.dismiss();
                return;
            }
            case 3: {
                ChooserAdapter adapter = (ChooserAdapter)this.target;
                FileChooser chooser = (FileChooser)adapter.parent;
                // Acts only while selectDirectories is true, which ItemClickListener sets after a
                // file row has been highlighted.
                if (!chooser.selectDirectories) {
                    return;
                }

                PathCallback callback = chooser.listener;
                if (callback != null) {
                    String str = ((File)adapter.selected).getAbsolutePath();
                    // With dismissOnSelect the full path is passed on; otherwise only the last
                    // segment, e.g. "/storage/a/b.xls" gives "b.xls".
                    if (chooser.dismissOnSelect) {
                        chooser.listener.onPathSelected(str);
                    } else {
                        int i = str.lastIndexOf("/");
                        chooser.listener.onPathSelected(str.substring(i + 1));
                    }
                }

                chooser.dialog.dismiss();
                return;
            }
            case 4: {
                ExportProgressTask r = (ExportProgressTask)this.target;
                ((ExportState) r.target.payloadD).progressDialog.dismiss();
                ExportState e = (ExportState) r.target.payloadD;
                e.cancelled = true;
                e.errorMessage = "canceled by user";
                return;
            }
            case 5: {
                ImportProgressTask r = (ImportProgressTask)this.target;
                ((androidx.appcompat.app.AlertDialog) ((ImportQueue) r.target.target).callback).dismiss();
                ImportQueue importQueue = (ImportQueue)r.target.target;
                // Cancelling an import sets busy to true and replaces queue with "canceled by
                // user".
                importQueue.busy = true;
                importQueue.queue = "canceled by user";
                return;
            }
            case 6: {
                H1.d r = (H1.d)this.target;
                r.M = 2;
                r.r.finish();
                return;
            }
            case 7: {
                NavigationMenuItemView itemView = (NavigationMenuItemView)view;
                J2.p_2 presenter = (J2.p_2)this.target;
                J2.h_2 menuAdapter = presenter.u;
                boolean updateNeeded = true;
                // menuAdapter.f stays true only while q and n run, and it is reset afterwards even
                // when n is skipped.
                if (menuAdapter != null) {
                    menuAdapter.f = true;
                }

                androidx.appcompat.view.menu.MenuItemImpl itemData = itemView.getItemData();
                boolean handled = presenter.s.q(itemData, presenter, 0);
                // presenter.h() runs only when the item data is non-null, checkable, and q
                // returned true.
                if (itemData == null || !itemData.isCheckable() || !handled) {
                    updateNeeded = false;
                } else {
                    presenter.u.n(itemData);
                }

                menuAdapter = presenter.u;
                if (menuAdapter != null) {
                    menuAdapter.f = false;
                }

                if (updateNeeded) {
                    presenter.h();
                    return;
                }

                return;
            }
            case 8: {
                T2.o_2 r = (T2.g)this.target;
                Editable editable = r.a.getEditText().getText();
                // The text is cleared in place; a null Editable is skipped.
                if (editable != null) {
                    editable.clear();
                }

                TextInputLayout textInputLayout = r.a;
                textInputLayout.refreshEndIconDrawableState();
                return;
            }
            case 9: {
                T2.n_2 r = (T2.n_2)this.target;
                T2.n_2.d(r, (AutoCompleteTextView) r.a.getEditText());
                return;
            }
            case 10: {
                s_2 delegate = (s_2)this.target;
                EditText editText = delegate.a.getEditText();
                if (editText != null) {
                    // Changing the transformation method moves the cursor, so the earlier
                    // selection end is restored. A negative value (no selection) is not restored.
                    int start = editText.getSelectionEnd();
                    if (s_2.d(delegate)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (start >= 0) {
                        editText.setSelection(start);
                    }

                    TextInputLayout layout = delegate.a;
                    layout.refreshEndIconDrawableState();
                    return;
                }

                return;
            }
            case 11: {
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2)this.target;
                // Switches s0 between 1 and 2. Any other value leaves it unchanged.
                if (picker.s0 == 2) {
                    picker.g0(1);
                } else if (picker.s0 == 1) {
                    picker.g0(2);
                }

                return;
            }
            case 12: {
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2)this.target;
                Button button = picker.Q0;
                picker.getClass();
                throw null;
            }
            case 13: {
                f.f_2 dialog = (f.f_2)this.target;
                Message callback = null;
                // Message.obtain copies the stored message, so the original stays reusable on
                // later clicks, because a Message can be sent only once.
                if (view == dialog.i && dialog.k != null) {
                    callback = Message.obtain(dialog.k);
                } else if (view == dialog.l && dialog.n != null) {
                    callback = Message.obtain(dialog.n);
                } else if (view == dialog.o && dialog.q != null) {
                    callback = Message.obtain(dialog.q);
                }

                if (callback != null) {
                    callback.sendToTarget();
                }

                // This message is sent for every click, including clicks on views other than the
                // three buttons.
                Handler h = dialog.G;
                h.sendMessage(h.obtainMessage(1, dialog.b));
                return;
            }
            case 14: {
                j.a_2 closeTarget = (j.a_2)this.target;
                closeTarget.a();
                return;
            }
            case 15: {
                Toolbar toolbar = (Toolbar)this.target;
                androidx.appcompat.view.menu.MenuItemImpl expandedItem = null;
                W0_2 presenter = new W0_2(toolbar);
                // Collapses the expanded action view only when a presenter exists and has an
                // expanded item; otherwise the click does nothing.
                if (presenter != null) {
                    expandedItem = presenter.r;
                }

                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }

                return;
            }
            case 16: {
                Preference v = (Preference)this.target;
                v.performClick();
                return;
            }
            case 17: {
                Fragment_Fach_Lektionen fragment = (Fragment_Fach_Lektionen)this.target;
                androidx.appcompat.app.AlertDialog.Builder lFach_ = new androidx.appcompat.app.AlertDialog.Builder(fragment.contextActivity);
                // Inflated with a null root, so the root's XML layout params are not applied.
                View dialogLayout_Lektion = fragment.getLayoutInflater().inflate(2131492896, null);
                androidx.appcompat.app.AlertDialog.Builder params = lFach_;
                params.setView(dialogLayout_Lektion);
                params.setCancelable(false);
                params.setTitle("Neue Lektion");
                params.setMessage("Bezeichnung eingeben:");
                androidx.appcompat.app.AlertDialog lFach = lFach_.create();

                EditText input_dialog_edittext = (EditText) dialogLayout_Lektion.findViewById(R.id.editText_dialog);
                input_dialog_edittext.setText("Lektion");
                View btn_ok = (AutoFitButton) dialogLayout_Lektion.findViewById(R.id.btn_ok);
                View btn_abbrechen = (AutoFitButton) dialogLayout_Lektion.findViewById(R.id.btn_abbrechen);
                View btn_abbrechen_dialog = (AutoFitButton) dialogLayout_Lektion.findViewById(R.id.btn_abbrechen_dialog);
                // Only btn_abbrechen_dialog closes the dialog; btn_abbrechen is hidden.
                btn_abbrechen.setVisibility(View.GONE);
                btn_ok.setOnClickListener(new AddItemClickListener(this, input_dialog_edittext, lFach, 0));
                btn_abbrechen_dialog.setOnClickListener(new DialogDismissListener(lFach, 2));
                // Set before show() so the mode is in effect when the window first appears.
                lFach.getWindow().setSoftInputMode(5);
                lFach.show();
                return;
            }
            // Same dialog as mode 17, but the field is prefilled with "Fach". It uses
            // AddItemClickListener mode 1 and DialogDismissListener mode 5.
            default: {
                Fragment_Home fragment = (Fragment_Home)this.target;
                androidx.appcompat.app.AlertDialog.Builder lFach_ = new androidx.appcompat.app.AlertDialog.Builder(fragment.contextActivity);
                View dialogLayout_Lektion = fragment.getLayoutInflater().inflate(2131492896, null);
                androidx.appcompat.app.AlertDialog.Builder params = lFach_;
                params.setView(dialogLayout_Lektion);
                params.setCancelable(false);
                params.setTitle("Neues Lernfach");
                params.setMessage("Bezeichnung eingeben:");
                androidx.appcompat.app.AlertDialog lFach = lFach_.create();

                EditText input_dialog_edittext = (EditText) dialogLayout_Lektion.findViewById(R.id.editText_dialog);
                input_dialog_edittext.setText("Fach");
                View btn_ok = (AutoFitButton) dialogLayout_Lektion.findViewById(R.id.btn_ok);
                View btn_abbrechen = (AutoFitButton) dialogLayout_Lektion.findViewById(R.id.btn_abbrechen);
                View btn_abbrechen_dialog = (AutoFitButton) dialogLayout_Lektion.findViewById(R.id.btn_abbrechen_dialog);
                btn_abbrechen.setVisibility(View.GONE);
                btn_ok.setOnClickListener(new AddItemClickListener(this, input_dialog_edittext, lFach, 1));
                btn_abbrechen_dialog.setOnClickListener(new DialogDismissListener(lFach, 5));
                lFach.getWindow().setSoftInputMode(5);
                lFach.show();
                return;
            }
        }
    }
}
