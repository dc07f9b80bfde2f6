// Stand-in for RecyclerView's bounds-check callback (package-private in androidx.recyclerview): parent edges and child edges.
package v0;

import android.view.View;

public interface l0_2 {
    int c();

    int d(View view);

    View g(int index);

    int h();

    int j(View view);
}
