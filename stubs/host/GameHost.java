// The example: plays NeoForge and the game, the host of the mod.
package host;

import com.google.gson.Gson;
import dev.architectury.event.events.client.*;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.horse.Horse;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.gartalia.hudier.*;

public class GameHost {
    /** A fresh game loads the mod as NeoForge does: its id from the metadata, its lang, its @Mod class. */
    public static void loadMod() throws Exception {
        // NeoForge loads each mod once per game, but this clears earlier listeners and key
        // mappings so tests can load the mod again.
        ClientTickEvent.CLIENT_POST.listeners.clear();
        ClientGuiEvent.RENDER_HUD.listeners.clear();
        KeyMappingRegistry.MAPPINGS.clear();
        Path root = Path.of(GameHost.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        Matcher id = Pattern.compile("modId = \"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
        String modId = id.find() ? id.group(1) : "";
        for (String namespace : List.of("minecraft", modId)) {
            Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(root.resolve("assets/" + namespace + "/lang/en_us.json")), Map.class));
        }
        try (var files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
                Class<?> type = Class.forName(name, false, GameHost.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                    // Builds the first matching class with its no-argument constructor, whereas
                    // NeoForge can also pass an event bus and container into the constructor.
                    type.getConstructor().newInstance();
                    return;
                }
            }
        }
        throw new IllegalStateException("No @Mod class for mod id " + modId);
    }

    public static void tick() { ClientTickEvent.CLIENT_POST.listeners.forEach(listener -> listener.tick(Minecraft.getInstance())); }

    public static GuiGraphics drawHud() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().getEntityRenderDispatcher().drawn.clear();
        // Passes a fixed partial tick of 1.0, where the game passes the frame's own value.
        ClientGuiEvent.RENDER_HUD.listeners.forEach(listener -> listener.renderHud(graphics, 1.0f));
        return graphics;
    }

    /** The mod list's Config button. */
    public static ConfigBuilder openConfigScreen() {
        var factory = (IConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(IConfigScreenFactory.class).get();
        return (ConfigBuilder) factory.createScreen(Minecraft.getInstance(), new Screen());
    }

    public static void main(String[] args) throws Exception {
        Path file = HudierConfig.FILE;
        Files.deleteIfExists(file);
        loadMod();
        Minecraft game = Minecraft.getInstance();
        game.level = new ClientLevel();
        game.level.dayTime = 42500;
        game.level.biome = new ResourceKey<>(new ResourceLocation("minecraft", "plains"));
        game.player = new LocalPlayer();
        game.player.vehicle = new Horse();
        tick();
        drawHud().drawn.forEach(System.out::println);
        game.getEntityRenderDispatcher().drawn.forEach(System.out::println);
        Hudier.TOGGLE_KEY.clickCount++;
        tick();
        System.out.println("H pressed, showHud " + HudierConfig.instance.showHud + ":\n" + Files.readString(file));
        ConfigBuilder screen = openConfigScreen();
        screen.categories.get("General").entries.get(1).setValue(40);
        screen.saveAll();
        System.out.println("X set to 40 and saved:\n" + Files.readString(file));
    }
}
