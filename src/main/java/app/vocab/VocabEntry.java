/*
 * Plain holder for a Vokabelliste row's id, lesson, term and meaning.
 */
package app.vocab;

public final class VocabEntry {
    public int id;
    public String lesson;
    public String term;
    public String meaning;
}
