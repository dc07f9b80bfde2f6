// Stand-in for an AndroidX lifecycle owner interface under a short name, which StoreOwner extends.
package androidx.lifecycle;

public interface s_2 {
}
