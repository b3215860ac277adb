/*
 * Holds the mod's settings in one shared instance, kept as pretty-printed JSON in the platform
 * config folder under the mod id. load rebuilds instance from the field defaults and then from the
 * file if one exists, and save writes instance back. Both print I/O errors rather than throwing
 * them.
 */
package org.gartalia.hudier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Settings saved as JSON in the game's config folder; with no file, the config screen's defaults stand.
 */
public class HudierConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static final Path FILE = Platform.getConfigFolder().resolve(Hudier.MOD_ID + ".json");

    public static HudierConfig instance = new HudierConfig();

    public boolean showHud = true;
    public int hudX = 10;
    public int hudY = 10;
    public int scale = 30;
    /**
     * ARGB with alpha 0x80 over black; read as a signed int this is -2147483648.
     */
    public int backgroundColor = 0x80000000;
    public boolean showState = true;
    public boolean showDay = true;
    public boolean showTime = true;
    public boolean showBiome = true;

    public static void load() {
        // Reset first, so a missing file or a failed read leaves defaults rather than the previous
        // values.
        instance = new HudierConfig();
        if (!Files.exists(FILE)) return;
        try {
            instance = GSON.fromJson(Files.readString(FILE), HudierConfig.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(instance));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
