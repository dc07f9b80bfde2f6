/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package watchdog;

/**
 * Told by a {@code WatchdogThread} when its latch was not released in time.
 */
public interface TimeoutListener
{
    void onTimeout();
}
