// Stand-in for Cloth Config's ConfigBuilder, also the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder extends Screen {
    public final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(Screen parent) { return this; }

    public ConfigBuilder setTitle(Component title) { return this; }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory());
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /**
     * Returns itself, whereas Cloth Config builds a separate screen object.
     */
    public Screen build() { return this; }

    public void saveAll() {
        categories.values().forEach(category -> category.entries.forEach(ConfigEntry::save));
        savingRunnable.run();
    }
}
