/*
 * Holds a debug flag and a list of IInitNetwork initializers, made empty by create() or assembled
 * through the nested Builder. The list is stored by reference, not copied: Builder(NetworkConfig)
 * shares the source config's list and setInitializers keeps the caller's list, so additions
 * through either appear in both.
 */
package app.network.config;

import androidx.annotation.NonNull;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import java.util.ArrayList;
import java.util.List;

public class NetworkConfig {
    private final boolean debug;
    private final List<IInitNetwork> initializers;

    public static NetworkConfig create() {
        return new NetworkConfig();
    }

    /**
     * Never null: the no-argument constructor creates an empty list, and Builder.build() replaces
     * a null list before constructing.
     */
    @NonNull
    public List<IInitNetwork> getInitializers() {
        return initializers;
    }

    public boolean isDebug() {
        return debug;
    }

    private NetworkConfig() {
        this.debug = false;
        this.initializers = new ArrayList<>();
    }

    private NetworkConfig(Builder builder) {
        this.debug = builder.debug;
        this.initializers = builder.initializers;
    }

    public static class Builder {
        private boolean debug = false;
        /**
         * Stays null until addInitializer or build() creates a list; setInitializers(null) resets
         * it, and build() then turns that into an empty list.
         */
        private List<IInitNetwork> initializers = null;

        public Builder addInitializer(IInitNetwork init) {
            if (initializers == null) {
                initializers = new ArrayList<>();
            }
            initializers.add(init);
            return this;
        }

        public NetworkConfig build() {
            if (initializers == null) {
                initializers = new ArrayList<>();
            }
            return new NetworkConfig(this);
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setInitializers(List<IInitNetwork> initializers) {
            this.initializers = initializers;
            return this;
        }

        public Builder() {
        }

        public Builder(NetworkConfig config) {
            // A null config keeps the defaults: debug false and no list.
            if (null != config) {
                this.debug = config.debug;
                this.initializers = config.initializers;
            }
        }
    }
}
