/*
 * Holds a fixed int kind and a mutable text for the Query interface; attach does nothing, and
 * toString wraps the text in angle brackets only for kind 3, e.g. "<abc>" for text "abc".
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Node implements Query {

    public final int kind;
    public String text;

    public Node(int token) {
        this.kind = token;
    }

    public Node(String text, int token) {
        this.kind = token;
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void attach(SupportSQLiteDatabase token) {}

    @Override
    public String toString() {
        switch(this.kind) {
        case 3:
            return "<" + text + ">";
        default:
            return super.toString();
        }
    }
}
