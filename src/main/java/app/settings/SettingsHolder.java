/*
 * Wraps a ConfigSource that can be replaced; the shared, reassignable DEFAULT holder uses
 * ConfigSource.BuiltIn.INSTANCE.
 */
package app.settings;

import config.ConfigSource;

public class SettingsHolder {

    public static SettingsHolder DEFAULT = new SettingsHolder(ConfigSource.BuiltIn.INSTANCE);
    public ConfigSource config;

    public SettingsHolder(ConfigSource config) {
        this.config = config;
    }
}
