/*
 * Keeps the two text views of an inflated card row, looked up once here, so that ListAdapter can
 * set the term and meaning on every bind without searching again.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.zalrerio.karteikarten.R;

/**
 * Row of the card list: term and meaning of one card.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView term;
    public final TextView meaning;

    public CardViewHolder(View itemView) {
        super(itemView);
        term = itemView.findViewById(R.id.text_begriff);
        meaning = itemView.findViewById(R.id.text_bedeutung);
    }
}
