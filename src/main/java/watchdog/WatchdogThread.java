/*
 * Runs a thread that waits up to timeoutMillis for a one-count latch. If the wait expires or is
 * interrupted and the listener is still reachable, it calls onTimeout and sets timedOut.
 */
package watchdog;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A Thread that alerts a {@code TimeoutListener} when its latch is not
 * released within a time limit or the wait is interrupted.
 */
public final class WatchdogThread extends Thread
{
    /**
     * Held weakly so the watchdog does not keep the listener alive; a collected listener gets no
     * callback.
     */
    public final WeakReference target;
    public final CountDownLatch startLatch;
    public final long timeoutMillis;
    public boolean timedOut;

    public WatchdogThread(TimeoutListener target, long timeoutMillis)
    {
        this.target = new WeakReference(target);
        this.timeoutMillis = timeoutMillis;
        this.startLatch = new CountDownLatch(1);
        this.timedOut = false;
        // The thread starts in the constructor, so the time limit counts from construction.
        this.start();
    }

    @Override
    public final void run()
    {
        WeakReference targetReference = this.target;
        try
        {
            // await returns true when the latch reached zero in time and false when the limit ran
            // out, so this local is true on release.
            boolean timedOut = startLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if (!timedOut)
            {
                TimeoutListener defaultDisplay = (TimeoutListener) targetReference.get();
                if (defaultDisplay != null)
                {
                    defaultDisplay.onTimeout();
                    this.timedOut = true;
                }
            }

        }
        catch (InterruptedException e)
        {
            TimeoutListener defaultDisplay = (TimeoutListener) targetReference.get();
            if (defaultDisplay != null)
            {
                defaultDisplay.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
