/*
 * Swipe-button actions for three list screens, chosen by kind: 0 for the card list, 1 for the
 * lessons list and 2 for the subject list on the home screen. A left click opens a rename dialog
 * for kinds 1 and 2. A right click deletes a card at once for kind 0, and opens a confirmation
 * dialog for kind 1 and for every other kind, which is treated as the home screen. The dialogs use
 * shared layouts whose buttons are wired to small listener classes; these receive this object and
 * reach the screen through its fragment field.
 */
package app.home.handlers;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Karteiliste;
import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;
import de.zalrerio.karteikarten.Fragment.Fragment_Home;
import de.zalrerio.karteikarten.R;
import de.zalrerio.karteikarten.Util.AutoFitButton;


public final class ItemActionListener extends app.swipe.ActionBase {
    /**
     * Decides which fragment class each branch casts to; a kind that does not match the fragment's
     * real class throws ClassCastException at the first cast.
     */
    public final int kind;
    public final Fragment fragment;

    public ItemActionListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onLeftClicked(int position) {
        // Only kinds 1 and 2 act here; a left click on the card list (kind 0) or with any other
        // kind does nothing.
        switch (kind) {
            case 1:
                Log.d("Fragment_Fach_Lektionen", "onLeftClicked: AdapterView Position " + position);
                Fragment_Fach_Lektionen lektionen = (Fragment_Fach_Lektionen) fragment;
                // The old name is captured before the dialog opens and handed to LessonRenameClickListener along with
                // the edit field.
                String str = lektionen.lessons.get(position).lesson;
                AlertDialog.Builder builderFL = new AlertDialog.Builder(lektionen.activity);
                LayoutInflater inflaterFL = lektionen.getLayoutInflater();
                @SuppressLint("InflateParams")
                View dialogView = inflaterFL.inflate(R.layout.dialog_umbenennen, null);
                builderFL.setView(dialogView);
                // Not cancelable, so the dialog closes only through its own buttons, which the
                // listeners below handle.
                builderFL.setCancelable(false);
                builderFL.setTitle("Lektion umbenennen");
                builderFL.setMessage("Bezeichnung eingeben:");

                // The dialog is created before the buttons are wired, because both button
                // listeners need it in order to dismiss it.
                AlertDialog dialogFL = builderFL.create();
                // The field is prefilled with the current lesson name, so the user edits the name
                // instead of retyping it.
                EditText editName = dialogView.findViewById(R.id.textNeueLektion);
                editName.setText(lektionen.lessons.get(position).lesson);
                AutoFitButton buttonPos = dialogView.findViewById(R.id.buttonPos);
                AutoFitButton buttonNeutral = dialogView.findViewById(R.id.buttonNeutral);
                AutoFitButton buttonNeg = dialogView.findViewById(R.id.buttonNeg);
                // The rename layout has three buttons, and only the positive and negative ones are
                // used here.
                buttonNeutral.setVisibility(View.GONE);

                buttonPos.setOnClickListener(new LessonRenameClickListener(this, editName, str, dialogFL));
                buttonNeg.setOnClickListener(new DialogDismissListener(dialogFL, 1));
                // Requests the soft keyboard whenever the dialog window gets focus, so typing can
                // start at once.
                dialogFL.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialogFL.show();
                break;
            case 2:
                Log.d("Fragment_Home", "onLeftClicked: AdapterView Position " + position);
                Fragment_Home home = (Fragment_Home) fragment;
                // The subject's id and database name are captured now and passed to the rename
                // listener, which therefore never looks the position up again.
                int idhome = home.subjects.get(position).id;
                String db = home.subjects.get(position).database;
                AlertDialog.Builder builderFH = new AlertDialog.Builder(home.activity);
                LayoutInflater inflaterFH = home.getLayoutInflater();
                @SuppressLint("InflateParams")
                View dialogViewFH = inflaterFH.inflate(R.layout.dialog_umbenennen, null);
                builderFH.setView(dialogViewFH);
                builderFH.setCancelable(false);
                builderFH.setTitle("Lernfach umbenennen");
                builderFH.setMessage("Bezeichnung eingeben:");

                AlertDialog dialogFH = builderFH.create();

                EditText editNameFH = dialogViewFH.findViewById(R.id.textNeueLektion);
                editNameFH.setText(home.subjects.get(position).subject);
                AutoFitButton buttonPosFH = dialogViewFH.findViewById(R.id.buttonPos);
                AutoFitButton buttonNeutralFH = dialogViewFH.findViewById(R.id.buttonNeutral);
                AutoFitButton buttonNegFH = dialogViewFH.findViewById(R.id.buttonNeg);
                buttonNeutralFH.setVisibility(View.GONE);

                buttonPosFH.setOnClickListener(new RenameItemClickListener(this, editNameFH, db, idhome, dialogFH));
                buttonNegFH.setOnClickListener(new DialogDismissListener(dialogFH, 4));
                dialogFH.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialogFH.show();
                break;
        }
    }

    @Override
    public final void onRightClicked(int position) {
        // Kind 0 deletes without asking; kind 1 and all other kinds only open a confirmation
        // dialog and leave the deletion to its button.
        switch (kind) {
            case 0:
                Log.d("Fragment_Fach_Karteiliste", "onRightClicked: AdapterView Position " + position);
                // The card's row id is read before the list is changed and is used afterwards to
                // delete the matching database row.
                int id = ((Fragment_Fach_Karteiliste) fragment).items.get(position).id;

                Fragment_Fach_Karteiliste karteiliste = (Fragment_Fach_Karteiliste) fragment;
                // Removes from the adapter, then notifies the removal at position and a change
                // from position with the new size. With 5 rows left and position 2, this gives
                // notifyItemRangeChanged(2, 5, null).
                karteiliste.adapter.itemList.remove(position);
                karteiliste.adapter.notifyItemRangeRemoved(position, 1);
                karteiliste.adapter.notifyItemRangeChanged(
                        position,
                        karteiliste.adapter.itemList.size(),
                        null
                );
                Log.d("Database_Fach", "Begriff wird in der <Fach.db> gelöscht.");
                // Deletes the Vokabelliste rows whose _ID equals the captured id; unlike the
                // lesson and subject cases, no confirmation is asked first.
                karteiliste.database.db.delete("Vokabelliste", "_ID\t= ?", new String[]{String.valueOf(id)});
                break;
            case 1:
                Log.d("Fragment_Fach_Lektionen", "onRightClicked: AdapterView Position " + position);
                Fragment_Fach_Lektionen lektionen = (Fragment_Fach_Lektionen) fragment;
                // The lesson name is captured here, and the delete listener uses it to remove
                // every database row with this name.
                String name = lektionen.lessons.get(position).lesson;
                AlertDialog.Builder builderFL = new AlertDialog.Builder(lektionen.activity);
                LayoutInflater inflaterFL = lektionen.getLayoutInflater();
                @SuppressLint("InflateParams")
                View dialogViewFL = inflaterFL.inflate(R.layout.dialog_bestaetigen, null);
                builderFL.setView(dialogViewFL);
                builderFL.setCancelable(false);
                builderFL.setIcon(R.drawable.ic_achtung);
                builderFL.setTitle("Achtung");
                builderFL.setMessage("Die komplette Lektion wird gelöscht.\n\nDie Löschung ist irreparabel.");

                AlertDialog dialogFL = builderFL.create();
                AutoFitButton buttonPosFL = dialogViewFL.findViewById(R.id.buttonPos);
                AutoFitButton buttonNeutralFL = dialogViewFL.findViewById(R.id.buttonNeutral);
                AutoFitButton buttonNegFL = dialogViewFL.findViewById(R.id.buttonNeg);
                // In this confirmation layout the positive button is hidden. The neutral button is
                // relabelled and becomes the delete action, while the negative one only dismisses.
                buttonPosFL.setVisibility(View.GONE);
                buttonNegFL.setOnClickListener(new DialogDismissListener(dialogFL, 0));
                buttonNeutralFL.setText("Daten Löschen");
                buttonNeutralFL.setOnClickListener(new LessonDeleteListener(this, dialogFL, position, name));
                dialogFL.show();
                break;
            // Reached for kind 2 and any other kind, and always casts to Fragment_Home.
            default:
                Log.d("Fragment_Home", "onRightClicked: AdapterView Position " + position);
                Fragment_Home home = (Fragment_Home) fragment;
                AlertDialog.Builder builderFH = new AlertDialog.Builder(home.activity);
                LayoutInflater inflaterFH = home.getLayoutInflater();
                @SuppressLint("InflateParams")
                View dialogViewFH = inflaterFH.inflate(R.layout.dialog_bestaetigen, null);
                builderFH.setView(dialogViewFH);
                builderFH.setCancelable(false);
                builderFH.setIcon(R.drawable.ic_achtung);
                builderFH.setTitle("Achtung");
                builderFH.setMessage("Das Lernfach wird gelöscht.\n\nWollen Sie dies wirklich?\nDie Löschung ist irreparabel.");

                AlertDialog dialogFH = builderFH.create();
                AutoFitButton buttonPosFH = dialogViewFH.findViewById(R.id.buttonPos);
                AutoFitButton buttonNeutralFH = dialogViewFH.findViewById(R.id.buttonNeutral);
                AutoFitButton buttonNegFH = dialogViewFH.findViewById(R.id.buttonNeg);
                buttonPosFH.setVisibility(View.GONE);
                buttonNegFH.setOnClickListener(new DialogDismissListener(dialogFH, 3));
                buttonNeutralFH.setText("Daten Löschen");
                // The subject deletion for this position is left to this listener, which receives
                // this object, the dialog and the position.
                buttonNeutralFH.setOnClickListener(new app.dataimport.ItemClickListener(this, dialogFH, position));
                dialogFH.show();
        }
    }
}
