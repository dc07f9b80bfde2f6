// Stand-in for a dependency module of Google's data transport runtime (not served by any registry): the context it holds.
package Q2;

public class f_2 {
    public Object q;
}
