// Stand-in for AppCompat's action mode as its close button calls it (short name): finishing the mode.
package j;

public abstract class a_2 {
    public abstract void a();
}
