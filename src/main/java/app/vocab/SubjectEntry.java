/*
 * Plain holder for one Fachliste row's id, subject and database name.
 */
package app.vocab;

public final class SubjectEntry {
    public int id;
    public String subject;
    public String database;
}
