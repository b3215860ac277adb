/*
 * Builds a Cloth Config screen over the shared HudierConfig instance, with a general category for
 * visibility, position, scale and background colour and a display category with one toggle per HUD
 * line. Each entry starts from the current value and writes back through its save consumer only
 * when the user saves; the saving runnable then persists the result through HudierConfig.save. The
 * default values set here are what the reset buttons restore.
 */
package org.gartalia.hudier;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HudierConfigScreen {
    public static Screen createScreen(Screen parent) {
        // Entries write directly into this shared instance, which the HUD reads on every frame.
        HudierConfig currentConfig = HudierConfig.instance;
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("config.hudier.title"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        ConfigCategory general = builder.getOrCreateCategory(Component.translatable("config.hudier.category.general"));

        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.hudier.option.showHud"), currentConfig.showHud)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> currentConfig.showHud = newValue)
                .build());

        general.addEntry(entryBuilder.startIntField(Component.translatable("config.hudier.option.x"), currentConfig.hudX)
                .setDefaultValue(10)
                .setSaveConsumer(newValue -> currentConfig.hudX = newValue)
                .build());

        general.addEntry(entryBuilder.startIntField(Component.translatable("config.hudier.option.y"), currentConfig.hudY)
                .setDefaultValue(10)
                .setSaveConsumer(newValue -> currentConfig.hudY = newValue)
                .build());

        // The slider limits scale to 10 through 100; the doll is drawn at this scale, or at three
        // quarters of it when a vehicle is shown.
        general.addEntry(entryBuilder.startIntSlider(Component.translatable("config.hudier.option.scale"), currentConfig.scale, 10, 100)
                .setDefaultValue(30)
                .setSaveConsumer(newValue -> currentConfig.scale = newValue)
                .build());

        // Alpha mode keeps the top byte, so the default 0x80000000 is black at 128 of 255 opacity.
        general.addEntry(entryBuilder.startColorField(Component.translatable("config.hudier.option.color"), currentConfig.backgroundColor)
                .setDefaultValue(0x80000000)
                .setAlphaMode(true)
                .setSaveConsumer(newValue -> currentConfig.backgroundColor = newValue)
                .build());

        ConfigCategory display = builder.getOrCreateCategory(Component.translatable("config.hudier.category.display"));

        display.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.hudier.option.showState"), currentConfig.showState)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> currentConfig.showState = newValue)
                .build());

        display.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.hudier.option.showDay"), currentConfig.showDay)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> currentConfig.showDay = newValue)
                .build());

        display.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.hudier.option.showTime"), currentConfig.showTime)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> currentConfig.showTime = newValue)
                .build());

        display.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.hudier.option.showBiome"), currentConfig.showBiome)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> currentConfig.showBiome = newValue)
                .build());

        // Cloth Config calls this after the save consumers, so the saved file holds the updated
        // values.
        builder.setSavingRunnable(HudierConfig::save);

        return builder.build();
    }
}
