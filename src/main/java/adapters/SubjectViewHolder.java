/*
 * Keeps the subject name's text view of an inflated row, looked up once when the holder is made,
 * for ListAdapter's kind 2 binding.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.zalrerio.karteikarten.R;

/**
 * Row of the subject list: the subject's name.
 */
public class SubjectViewHolder extends RecyclerView.ViewHolder {
    public final TextView subject;

    public SubjectViewHolder(View itemView) {
        super(itemView);
        subject = itemView.findViewById(R.id.text_fach);
    }
}
