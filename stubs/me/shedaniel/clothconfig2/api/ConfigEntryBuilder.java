// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(Component name, boolean value) { return new ConfigEntry<>(name, value, v -> v); }

    public ConfigEntry<Integer> startIntField(Component name, int value) { return new ConfigEntry<>(name, value, v -> v); }

    public ConfigEntry<Integer> startIntSlider(Component name, int value, int min, int max) {
        return new ConfigEntry<>(name, value, v -> Math.max(min, Math.min(max, v)));
    }

    /**
     * A plain int field here, without Cloth Config's color editing.
     */
    public ConfigEntry<Integer> startColorField(Component name, int value) { return startIntField(name, value); }
}
