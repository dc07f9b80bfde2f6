/*
 * Keeps the lesson name's text view of an inflated row, looked up once when the holder is made,
 * for ListAdapter's kind 1 binding.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.zalrerio.karteikarten.R;

/**
 * Row of the lesson list: the lesson's name.
 */
public class LessonViewHolder extends RecyclerView.ViewHolder {
    public final TextView lesson;

    public LessonViewHolder(View itemView) {
        super(itemView);
        lesson = itemView.findViewById(R.id.text_lektion);
    }
}
