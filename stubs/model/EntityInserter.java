// Stand-in for Room's entity insertion adapter (androidx.room, not among the served jars).
package model;

public interface EntityInserter {
    void insert(Object entity);
}
