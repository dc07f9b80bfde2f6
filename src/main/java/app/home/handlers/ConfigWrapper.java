package app.home.handlers;

import de.zalrerio.karteikarten.Fragment.Fragment_Config;

/**
 * Holds a Fragment_Config so it can be passed wherever an S2.c_2 is expected.
 */
public final class ConfigWrapper implements S2.c_2 {
    public final Fragment_Config config;

    public ConfigWrapper(Fragment_Config config) {
        this.config = config;
    }
}
