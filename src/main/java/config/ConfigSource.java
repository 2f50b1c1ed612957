/*
 * The source of settings that app/settings/SettingsHolder wraps; its library is not in the tree and
 * no registry names it, so this holds only what the holder uses: the type and its built-in source.
 */
package config;

public interface ConfigSource {
    enum BuiltIn implements ConfigSource {
        INSTANCE
    }
}
