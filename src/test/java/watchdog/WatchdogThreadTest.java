/*
 * Tests WatchdogThread, which runs from construction. If startLatch is never counted down within
 * the 50 ms limit, it calls the TimeoutListener once and sets timedOut; counting it down before
 * the 5000 ms limit ends the thread with no call.
 */
package watchdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class WatchdogThreadTest {

    @Test
    public void firesOnceWhenTheLatchIsNotReleasedInTime() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        TimeoutListener listener = calls::incrementAndGet;
        WatchdogThread watchdog = new WatchdogThread(listener, 50);
        // The 2000 ms join is far past the 50 ms limit, so the single call has happened by then.
        watchdog.join(2000);
        assertEquals(1, calls.get());
        assertTrue(watchdog.timedOut);
    }

    @Test
    public void staysQuietWhenReleasedInTime() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        TimeoutListener listener = calls::incrementAndGet;
        WatchdogThread watchdog = new WatchdogThread(listener, 5000);
        watchdog.startLatch.countDown();
        watchdog.join(2000);
        assertFalse(watchdog.isAlive());
        assertEquals(0, calls.get());
        assertFalse(watchdog.timedOut);
    }
}
