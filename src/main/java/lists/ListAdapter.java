/*
 * Serves three list kinds with one RecyclerView adapter. kind picks the row layout and holder in
 * onCreateViewHolder and the field bound in onBindViewHolder, so itemList must hold VocabEntry for
 * kinds 0 and 1 and SubjectEntry otherwise. Callers fill itemList and set handler, then call
 * refresh or notifyDataSetChanged.
 */
package lists;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.CardViewHolder;
import adapters.LessonViewHolder;
import adapters.SubjectViewHolder;
import app.dataimport.ClickHandler;
import app.vocab.SubjectEntry;
import app.vocab.VocabEntry;
import de.zalrerio.karteikarten.R;

/**
 * The one list adapter of the card list (kind 0, VocabEntry rows), the lesson list (kind 1,
 * VocabEntry rows) and the subject list (kind 2, SubjectEntry rows). A row tap goes to
 * ClickHandler kind 1, 2 or 3 with handler as its target.
 */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    /**
     * A raw list that callers such as the lesson rename dialog fill directly; an element of the
     * wrong type fails with a ClassCastException only when its row is bound.
     */
    public ArrayList itemList = new ArrayList();
    /**
     * Passed unchanged to each ClickHandler; set it before rows are bound, because listeners made
     * earlier keep the old value.
     */
    public Object handler;

    public ListAdapter(int kind) {
        this.kind = kind;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, since all rows of one adapter share the same layout.
        switch (kind) {
            case 0:
                return new CardViewHolder(inflater.inflate(R.layout.list_item_karte, parent, false));
            case 1:
                return new LessonViewHolder(inflater.inflate(R.layout.list_item_lektion, parent, false));
            default:
                return new SubjectViewHolder(inflater.inflate(R.layout.list_item_fach, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                VocabEntry card = (VocabEntry) itemList.get(position);
                ((CardViewHolder) holder).term.setText(card.term);
                ((CardViewHolder) holder).meaning.setText(card.meaning);
                break;
            case 1:
                ((LessonViewHolder) holder).lesson.setText(((VocabEntry) itemList.get(position)).lesson);
                break;
            default:
                ((SubjectViewHolder) holder).subject.setText(((SubjectEntry) itemList.get(position)).subject);
                break;
        }
        // A new listener is set on every bind so that it carries the recycled holder; kind + 1
        // maps kinds 0, 1 and 2 to ClickHandler kinds 1, 2 and 3.
        holder.itemView.setOnClickListener(new ClickHandler(holder, kind + 1, handler));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
