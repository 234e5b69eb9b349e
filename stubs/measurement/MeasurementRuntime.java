/*
 * Every Channel, verbose and error alike, logs at info level under the tag "Measurement". A Config
 * lookup joins the app id and flag name with a slash: for app id "a" and the config flag, it reads
 * the override at "a/measurement.config", or else gives the flag's default.
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import app.component.Flag;

// Stand-in for the measurement SDK's runtime: its switch, logger, event builder, service client,
// config, app info and local data store (which holds nothing, so a flush has nothing to do).
public class MeasurementRuntime {
    public static final class Logger {
        public final Channel verbose = new Channel();
        public final Channel error = new Channel();
    }

    public static final class Channel {
        public void log(String message) {
            Log.i("Measurement", message);
        }

        public void logWithArg(String message, Object arg) {
            log(message + ": " + arg);
        }
    }

    public static final class Utils {
        /**
         * No name means no event; a name that is not letters, digits and underscores starting with
         * a letter is rejected when checkName is set.
         */
        public EventRecord createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName, boolean copyParams) {
            if (name == null) {
                return null;
            }
            if (checkName && !name.matches("[A-Za-z][A-Za-z0-9_]*")) {
                throw new IllegalArgumentException("Invalid event name: " + name);
            }
            return new EventRecord(appId, name, params, origin, timestamp);
        }
    }

    public static final class Config {
        public final Map<String, Object> overrides = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T getValue(String appId, Flag<T> flag) {
            String key = appId + "/" + flag.name;
            return overrides.containsKey(key) ? (T) overrides.get(key) : flag.defaultValue;
        }
    }

    public static final class AppInfo {
        private final String appId;

        public AppInfo(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    public static final class DataStore {
        public void flush() {
        }
    }

    public boolean enabled = true;
    public final Config config = new Config();
    private final Logger logger = new Logger();
    private final Utils utils = new Utils();
    private final AppInfo appInfo;
    private final DataStore dataStore = new DataStore();
    private final MeasurementServiceClient serviceClient;

    public MeasurementRuntime(String appId) {
        this.appInfo = new AppInfo(appId);
        this.serviceClient = new MeasurementServiceClient(this);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Logger getLogger() {
        return logger;
    }

    public Utils getUtils() {
        return utils;
    }

    public MeasurementServiceClient getServiceClient() {
        return serviceClient;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public DataStore getDataStore() {
        return dataStore;
    }
}
