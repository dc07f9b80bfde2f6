// Stand-in for the provider interface of Google's data transport runtime (not served by any registry).
package p1;

public interface b_2 {
    Object get();
}
