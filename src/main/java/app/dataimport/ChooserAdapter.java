/*
 * Builds list rows for two chooser dialogs from one ArrayAdapter. Mode 0 shows plain string
 * entries with a check icon and reads its dialog from an AdOverlayLauncher parent. Any other mode
 * shows File entries with folder-up, folder or file icons and reads a FileChooser parent. getView
 * builds a new row on every call, and for each non-null item it sets the row's ItemClickListener
 * and rebinds the parent's OK button to a ClickDispatcher, which later reads adapter.selected. In
 * file mode a null item becomes a row of storage-volume buttons.
 */
package app.dataimport;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import de.zalrerio.karteikarten.R;

/**
 * Raw ArrayAdapter: items and selected are untyped, so each mode casts them to String or File, and
 * a list holding another element type fails with ClassCastException when its row is drawn.
 */
public final class ChooserAdapter extends ArrayAdapter {
    /**
     * 0 selects the string rows; every other value selects the file rows in getView.
     */
    public final int mode;

    /**
     * Same list handed to the superclass, so the adapter count and this list stay in step; null
     * elements are allowed and change how their row is drawn.
     */
    public final ArrayList items;
    /**
     * Cast to AdOverlayLauncher in mode 0 and to FileChooser otherwise, so the object passed must
     * match the mode.
     */
    public final Object parent;

    public final AppCompatActivity context;
    /**
     * Shared with ItemClickListener and ClickDispatcher, which read it on row and OK clicks;
     * getView overwrites it for every row it draws, so its value depends on draw order as well as
     * on clicks.
     */
    public Object selected;

    @Override
    public final View getView(int i, View view, ViewGroup vij) {
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                LinearLayout layout = new LinearLayout(context);
                TextView row_top = new TextView(context);
                row_top.setGravity(Gravity.TOP);
                row_top.setTextSize(24f);
                row_top.setHeight((int) (row_top.getTextSize() * 2.0));
                TextView row_bottom = new TextView(context);
                row_bottom.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
                row_bottom.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                row_bottom.setGravity(Gravity.CENTER_VERTICAL);
                row_bottom.setTextSize(14f);
                // Height is twice the text size in pixels, e.g. a getTextSize of 28 px gives a 56
                // px row.
                row_bottom.setHeight((int) (row_bottom.getTextSize() * 2.0));
                // Shared by the icon so it fills the row height and stays vertically centred.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_VERTICAL;

                ImageView check = new ImageView(context);
                check.setImageDrawable(context.getDrawable(R.drawable.ic_chooser_check));
                check.setColorFilter(ContextCompat.getColor(context, R.color.icon_file));
                check.setLayoutParams(params);
                // INVISIBLE rather than GONE, so the icon still reserves its space.
                check.setVisibility(View.INVISIBLE);

                layout.addView(check);

                layout.addView(row_bottom);

                // A null item yields a row with only the hidden icon and no click handling.
                if (this.items.get(i) != null) {
                    this.selected = (String) this.items.get(i);

                    // Two leading spaces keep the text clear of the icon.
                    row_bottom.setText("  " + (String) this.selected);

                    check.setVisibility(View.VISIBLE);

                    // Listener mode 0 toggles this row's selection and the launcher's enabled
                    // flag.
                    layout.setOnClickListener(new ItemClickListener(this, i, layout, 0));
                    // launcher.config must be a Button; its handler is replaced for every drawn
                    // row, all with the same ClickDispatcher behaviour.
                    AdOverlayLauncher launcher = (AdOverlayLauncher) this.parent;
                    ClickDispatcher okListener = new ClickDispatcher(this, 1);

                    ((Button) launcher.config).setOnClickListener(okListener);

                    // Cleared after each row, so only a row click (ItemClickListener mode 0)
                    // leaves a subject name here for the OK button to use.
                    this.selected = "";
                }
                return layout;
            }
            default: {
                Context applicationContext = this.context;
                LinearLayout linearLayout = new LinearLayout(applicationContext);
                TextView textView = new TextView(applicationContext);
                textView.setGravity(Gravity.TOP);
                textView.setTextSize(24);
                textView.setHeight((int) (textView.getTextSize() * 2.0));
                TextView textView2 = new TextView(applicationContext);
                textView2.setTextColor(ContextCompat.getColor(applicationContext, R.color.text_primary));
                textView2.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                textView2.setGravity(Gravity.CENTER_VERTICAL);
                textView2.setTextSize(14);
                textView2.setHeight((int) (textView2.getTextSize() * 2.0));

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params1.gravity = Gravity.CENTER_VERTICAL;

                ImageView imageView2 = new ImageView(applicationContext);
                // Three icons sit in the row and at most one is made visible below; INVISIBLE
                // icons keep their width, GONE ones do not.
                imageView2.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_chooser_folder_up));
                imageView2.setColorFilter(ContextCompat.getColor(applicationContext, R.color.icon_folder));
                imageView2.setLayoutParams(params1);
                imageView2.setVisibility(View.INVISIBLE);

                ImageView imageView3 = new ImageView(applicationContext);
                imageView3.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_chooser_folder));
                imageView3.setColorFilter(ContextCompat.getColor(applicationContext, R.color.icon_folder));
                imageView3.setLayoutParams(params1);
                imageView3.setVisibility(View.INVISIBLE);

                ImageView imageView4 = new ImageView(applicationContext);
                imageView4.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_chooser_file));
                imageView4.setColorFilter(ContextCompat.getColor(applicationContext, R.color.icon_file));
                imageView4.setLayoutParams(params1);
                imageView4.setVisibility(View.GONE);

                linearLayout.addView(imageView2);
                linearLayout.addView(imageView3);
                linearLayout.addView(imageView4);

                linearLayout.addView(textView2);

                // Non-null items become file rows; a null item becomes the storage-volume bar.
                if (items.get(i) != null) {
                    FileChooser fileChooser2 = (FileChooser) parent;
                    selected = (File) items.get(i);

                    textView2.setText("  " + ((File) selected).getName());
                    if (((File) selected).isDirectory()) {
                        // Row 0 shows the folder-up icon when it is a directory, and
                        // ItemClickListener mode 1 treats a click on it as a step to the parent.
                        if (i == 0) {
                            imageView2.setVisibility(View.VISIBLE);
                        } else {
                            imageView3.setVisibility(View.VISIBLE);
                            imageView4.setVisibility(View.GONE);
                        }
                    } else {
                        imageView3.setVisibility(View.GONE);
                        imageView4.setVisibility(View.VISIBLE);
                    }

                    // Unreadable entries are drawn in the row_selected colour, the row is disabled
                    // and the width trimming below is skipped.
                    if (!((File) selected).canRead()) {
                        textView2.setTextColor(ContextCompat.getColor(applicationContext, R.color.row_selected));
                        linearLayout.setEnabled(false);
                    }

                    if (((File) selected).canRead()) {
                        // Shortens the file name until the row fits into the dialog width
                        linearLayout.measure(0, 0);
                        int measuredWidth = linearLayout.getMeasuredWidth();
                        int trimmed = 0;
                        // measure(0, 0) uses UNSPECIFIED specs, so the width is the row's natural
                        // width; each pass drops one more character and appends an ellipsis. E.g.
                        // density 2 reserves 112 px, so a dialogWidth of 600 accepts a row up to
                        // 488 px.
                        while (fileChooser2.density * 56.0F + measuredWidth > fileChooser2.dialogWidth) {
                            trimmed++;
                            textView2.setText("  " + ((File) selected).getName().substring(0, ((File) selected).getName().length() - trimmed) + "...");
                            linearLayout.measure(0, 0);
                            measuredWidth = linearLayout.getMeasuredWidth();
                        }
                    }

                    // Listener mode 1 enters directories or toggles a file selection.
                    linearLayout.setOnClickListener(new ItemClickListener(this, i, linearLayout, 1));
                    // Rebound for every drawn row; ClickDispatcher mode 3 reads adapter.selected
                    // when OK is pressed.
                    fileChooser2.okButton.setOnClickListener(new ClickDispatcher(this, 3));
                } else {
                    FileChooser fileChooser3 = (FileChooser) parent;
                    // Clearing the flag makes the OK handler (mode 3) return early until a file
                    // row is chosen again.
                    fileChooser3.selectDirectories = false;
                    // Drops the text and icons so the row holds only the volume buttons.
                    linearLayout.removeAllViews();

                    // One app-specific directory per shared storage volume, primary volume first.
                    File[] externalFilesDirs = applicationContext.getExternalFilesDirs(null);
                    for (int i2 = 0; i2 < externalFilesDirs.length; i2++) {
                        File file2 = externalFilesDirs[i2];

                        // Walks up to the root of the storage volume that is still readable
                        while (file2.getParentFile() != null && file2.getParentFile().canRead()) {
                            file2 = file2.getParentFile();
                        }

                        // If the walk reached the filesystem root, the button points at /storage
                        // instead.
                        if (file2.getParentFile() == null) {
                            file2 = new File("/storage");
                        }

                        Button button = new Button(applicationContext);
                        button.setAllCaps(false);
                        button.setMinHeight(0);
                        button.setMinimumHeight(0);
                        button.setTextColor(ContextCompat.getColor(applicationContext, R.color.text_primary));
                        // Only index 0 is labelled internal; every later volume is labelled
                        // external.
                        if (i2 == 0) {
                            button.setText("Int. Storage");
                        } else {
                            button.setText("Ext. Storage");
                        }

                        // The volume whose root prefixes the path of items.get(1) is highlighted,
                        // e.g. an item /storage/emulated/0/Download matches the root
                        // /storage/emulated/0.
                        if (String.valueOf(items.get(1)).startsWith(String.valueOf(file2))) {
                            button.getBackground().setColorFilter(ContextCompat.getColor(applicationContext, R.color.volume_selected), PorterDuff.Mode.MULTIPLY);
                        } else {
                            button.getBackground().setColorFilter(ContextCompat.getColor(applicationContext, R.color.row_selected), PorterDuff.Mode.MULTIPLY);
                        }

                        // Passes the volume root to ClickHandler mode 0.
                        button.setOnClickListener(new ClickHandler(this, 0, file2));
                        linearLayout.addView(button);
                    }
                }

                return linearLayout;
            }
        }
    }

    /**
     * Resource id 0 is passed because getView builds its rows in code and never inflates a layout.
     */
    public ChooserAdapter(Object fragment, AppCompatActivity activity, ArrayList fileList, int mode) {
        super(activity, 0, fileList);
        this.mode = mode;
        this.parent = fragment;
        this.context = activity;
        this.items = fileList;
    }
}
