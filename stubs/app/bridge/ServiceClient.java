// Stand-in for the service client of Google Play services measurement (not served by any registry): never connected (service stays null), posts run at once, logs go to the Android log.
package app.bridge;

import android.util.Log;

import delivery.ResultSender;

public class ServiceClient {
    public RemoteService service;
    private final ResultSender results = new ResultSender();
    private final Logger logger = new Logger();

    public ResultSender results() {
        return results;
    }

    public Logger logger() {
        return logger;
    }

    public void post(Runnable task) {
        task.run();
    }

    public AppMetadata appMetadata(boolean missingOk) {
        return new AppMetadata();
    }

    public void markActive() {
    }

    public void afterServiceCall() {
    }

    public static final class Logger {
        public final Channel warnings = new Channel(Log.WARN);
        public final Channel errors = new Channel(Log.ERROR);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWith(Throwable error, String message) {
            Log.println(priority, "Measurement", message + ": " + error);
        }

        public void write(String message, Object first, Object second, Object third) {
            Log.println(priority, "Measurement", message + " " + first + " " + second + " " + third);
        }

        public void writeValues(Object first, Object second, String message) {
            Log.println(priority, "Measurement", message + " " + first + " " + second);
        }
    }
}
