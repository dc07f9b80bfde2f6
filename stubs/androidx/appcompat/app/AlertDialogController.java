// Stand-in for AppCompat's alert controller (package-private in androidx.appcompat): the three buttons, their messages, its handler and dialog.
package androidx.appcompat.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class AlertDialogController {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public Handler handler;
    public Object dialog;
}
