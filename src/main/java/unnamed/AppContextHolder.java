/*
 * Keeps the Application and the Builder of start-up values in static fields that one setup call
 * fills. getContext and the public fields are null until setup has run, so any reader must come
 * after it. The Builder is a chain of setters that each return the builder; only the Application
 * is fixed when it is constructed.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/** Holds the Application and the start-up values that MyApplication's Builder chain sets. */
public final class AppContextHolder {
    public static Application application;
    public static Context context;
    public static Builder config;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setup(Builder builder) {
        config = builder;
        application = builder.application;
        // The context is the Application itself, so it lives as long as the process and never
        // refers to an Activity.
        context = builder.application;
    }

    public static final class Builder {
        public final Application application;
        public String channel;
        public int appType;
        public String versionName;
        public boolean debugMode;
        public Map<String, String> params;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }
    }
}
