/*
 * Delete button of the lesson confirmation dialog: it closes the dialog, removes the row at the
 * stored position from the lessons adapter and deletes that lesson's cards from the database.
 */
package app.home.handlers;

import android.util.Log;
import android.view.View;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;

public final class LessonDeleteListener implements View.OnClickListener {

    public final ItemActionListener adapter;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int position;
    public final String lessonName;

    public LessonDeleteListener(ItemActionListener adapter, androidx.appcompat.app.AlertDialog dialog, int position, String lessonName) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.lessonName = lessonName;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Fragment_Fach_Lektionen lektionen = (Fragment_Fach_Lektionen) adapter.fragment;
        lektionen.adapter.itemList.remove(position);
        lektionen.adapter.notifyItemRangeRemoved(position, 1);
        lektionen.adapter.notifyItemRangeChanged(
                position,
                lektionen.adapter.itemList.size(),
                null
        );
        Log.d("Database_Fach", "Lektion wird in der <Fach.db> gelöscht.");
        // Rows are matched by lesson name, not by id, so every Vokabelliste row whose Lektion
        // equals lessonName is deleted; with the name "Lektion 1", all cards of that lesson go.
        lektionen.database.db.delete("Vokabelliste", "Lektion\t= ?", new String[]{lessonName});
    }
}
