/*
 * Only holds the lesson fragment for ClickHandler to read; it has no methods and does not react to
 * anything itself.
 */
package lessons;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;

/**
 * Row-click target of the lesson list: ClickHandler kind 2 reads the fragment from target.
 */
public final class LessonClickListener {
    public final Fragment_Fach_Lektionen target;

    public LessonClickListener(Fragment_Fach_Lektionen target) {
        this.target = target;
    }
}
