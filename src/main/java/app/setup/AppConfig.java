/*
 * Immutable settings object, filled only through its Builder. ActivityTracker.init reads the
 * application and name from it. The name becomes the preferences file name, with a default used
 * when it is empty.
 */
package app.setup;

import android.app.Application;

public class AppConfig {
    private Application application;
    private String name;
    private boolean debugMode;

    public Application getApplication() {
        return application;
    }

    public String getName() {
        return name;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public static class Builder {
        private Application application;
        private String name;
        private boolean debugMode;

        public AppConfig build() {
            // Copies the builder's current values into a new config, so later builder calls do not
            // affect configs that were already built.
            AppConfig config = new AppConfig();
            config.application = this.application;
            config.name = this.name;
            config.debugMode = this.debugMode;
            return config;
        }

        public Builder setApplication(Application value) {
            application = value;
            return this;
        }

        public Builder setDebugMode(boolean value) {
            debugMode = value;
            return this;
        }

        public Builder setName(String value) {
            name = value;
            return this;
        }
    }

}
