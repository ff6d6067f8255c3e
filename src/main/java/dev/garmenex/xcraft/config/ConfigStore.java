package dev.garmenex.xcraft.config;

/**
 * Key/value storage for the multiplier configuration. Exists so the config can be backed by
 * MidnightLib when it's present, while the mod keeps working (as a plain JSON file) when it isn't.
 */
public interface ConfigStore {
    /**
     * Returns the raw stored value for {@code multiplier} (the caller clamps it to the valid range).
     *
     * @param multiplier the multiplier to read
     * @return the stored value
     */
    int get(Multiplier multiplier);

    /**
     * Stores {@code value} for {@code multiplier}. Does not need to be clamped.
     *
     * @param multiplier the multiplier to set
     * @param value      the new value
     */
    void set(Multiplier multiplier, int value);

    /**
     * (Re)loads values from disk, writing defaults for any missing keys.
     */
    void load();

    /**
     * Persists the current values to disk.
     */
    void save();
}
