// Stand-in for AppCompat's alert controller (package-private in androidx.appcompat): the three buttons, their messages, its handler and dialog.
package f;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class f_2 {
    public View i;
    public Message k;
    public View l;
    public Message n;
    public View o;
    public Message q;
    public Handler G;
    public Object b;
}
