/*
 * Drives the mod through the stub host and checks what it records. HUD lines come from GuiGraphics
 * as "x,y #RRGGBB text", with the panel fill recorded as "x1,y1 x2,y2 #AARRGGBB", and doll renders
 * come from the entity render dispatcher. Before each test, startGame deletes the config file,
 * reloads the mod as a client and puts a fresh player, a mangrove swamp level and a visible GUI on
 * the shared Minecraft singleton.
 */
package org.gartalia.hudier;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.event.events.client.*;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.utils.Env;
import host.GameHost;
import java.nio.file.*;
import java.util.*;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;

class HudierTest {
    /**
     * The singleton outlives each test, which is why startGame resets its player, level and GUI
     * flag every time.
     */
    static final Minecraft GAME = Minecraft.getInstance();
    static final Path FILE = HudierConfig.FILE;
    HudierConfig config;
    LocalPlayer player;

    @BeforeEach
    void startGame() throws Exception {
        // Deleted before loading so the mod starts from defaults rather than from a file an
        // earlier test saved, as eachPressFlipsAndSavesTheHud does.
        Files.deleteIfExists(FILE);
        Platform.environment = Env.CLIENT;
        GameHost.loadMod();
        // Taken after loadMod because loading replaces the instance; tests that call load() again
        // read HudierConfig.instance instead of this field.
        config = HudierConfig.instance;
        GAME.player = player = new LocalPlayer();
        GAME.level = new ClientLevel();
        GAME.level.biome = new ResourceKey<>(new ResourceLocation("minecraft", "mangrove_swamp"));
        GAME.options.hideGui = false;
    }

    /**
     * drawHud clears the dispatcher's record and runs every HUD listener on a new GuiGraphics, so
     * the list holds only this frame's lines.
     */
    static List<String> hud() { return GameHost.drawHud().drawn; }

    /**
     * Holds the renders of the last hud() call, so call hud() first.
     */
    static List<String> dolls() { return GAME.getEntityRenderDispatcher().drawn; }

    /**
     * The state is the second line, after the panel fill; with the default hudX and hudY of 10,
     * its text starts 5 pixels in, at 15,15.
     */
    static void assertState(String state) { assertEquals("15,15 #FFFFFF State: " + state, hud().get(1)); }

    @Test
    void loadsOnTheClientOnly() throws Exception {
        // Nulling the instance shows that loading the mod loads the config itself.
        HudierConfig.instance = null;
        GameHost.loadMod();
        assertNotNull(HudierConfig.instance);
        assertEquals(List.of(Hudier.TOGGLE_KEY), KeyMappingRegistry.MAPPINGS);
        // On the client the mod registers exactly one key, one tick listener and one HUD listener.
        assertEquals(List.of(1, 1), List.of(ClientTickEvent.CLIENT_POST.listeners.size(), ClientGuiEvent.RENDER_HUD.listeners.size()));
        Platform.environment = Env.SERVER;
        // Reloading as the server clears the registries first, so the empty lists show that the
        // mod registers nothing there.
        GameHost.loadMod();
        assertTrue(KeyMappingRegistry.MAPPINGS.isEmpty() && ClientTickEvent.CLIENT_POST.listeners.isEmpty()
                && ClientGuiEvent.RENDER_HUD.listeners.isEmpty());
    }

    @Test
    void eachPressFlipsAndSavesTheHud() throws Exception {
        // One queued press flips showHud from true to false and writes the file at once.
        Hudier.TOGGLE_KEY.clickCount = 1;
        GameHost.tick();
        assertTrue(!config.showHud && Files.readString(FILE).contains("\"showHud\": false"));
        // Two presses in one tick flip it twice, from false to true to false.
        Hudier.TOGGLE_KEY.clickCount = 2;
        GameHost.tick();
        assertFalse(config.showHud);
    }

    @Test
    void drawsThePanelWithTheLinesThatAreOnAndNothingWhenItMayNot() {
        config.hudX = 20;
        config.hudY = 30;
        config.backgroundColor = 0x40102030;
        config.showDay = config.showBiome = false;
        // Text sits 5 pixels inside the panel corner, so 20,30 gives 25,35. With Day off, Time
        // moves up to the Day slot: 30 + 90 = 120, where the default layout puts Day at hudY + 90.
        // A level at tick 0 shows 06:00.
        assertEquals(List.of("20,30 110,160 #40102030", "25,35 #FFFFFF State: Idle", "25,120 #00AAAA Time: 06:00"), hud());
        config.showState = config.showTime = false;
        // With both text lines off, only the panel fill is left.
        assertEquals(1, hud().size());
        GAME.options.hideGui = true;
        assertEquals(List.of(), hud());
        GAME.options.hideGui = false;
        config.showHud = false;
        assertEquals(List.of(), hud());
        config.showHud = true;
        // Without a player nothing is drawn, not even the panel.
        GAME.player = null;
        assertEquals(List.of(), hud());
    }

    @Test
    void stateFollowsTheOrderOfItsRules() {
        // Every condition is true at once, so each step clears the rule that won to expose the
        // next one in priority order: sleeping, riding, flying, swimming, crawling, crouching,
        // sprinting, then speed.
        player.sleeping = player.fallFlying = player.swimming = player.visuallyCrawling = player.crouching = player.sprinting = true;
        player.vehicle = new Horse();
        assertState("Sleeping");
        player.sleeping = false;
        assertState("Riding Horse");
        // Map.of has no set order, but each entry sets the vehicle and is checked alone. Boats and
        // minecarts get their own wording, the named mounts their type, and an unnamed living
        // mount plain Riding.
        Map.of(new Boat(), "Boating", new AbstractMinecart() {}, "In Minecart", new Donkey(), "Riding Donkey", new Mule(), "Riding Mule",
                new Camel(), "Riding Camel", new Pig(), "Riding Pig", new Strider(), "Riding Strider", new SkeletonHorse(),
                "Riding Skeleton Horse", new ZombieHorse(), "Riding Zombie Horse", new LivingEntity() {}, "Riding").forEach((vehicle, state) -> {
                    player.vehicle = vehicle;
                    assertState(state);
                });
        player.vehicle = null;
        assertState("Flying");
        player.fallFlying = false;
        assertState("Swimming");
        player.swimming = false;
        assertState("Crawling");
        player.visuallyCrawling = false;
        assertState("Crouching");
        player.crouching = false;
        assertState("Sprinting");
        player.sprinting = false;
        // A horizontal speed of 0.089 still counts as idle while 0.09 counts as walking, so the
        // walking threshold lies between them.
        player.deltaMovement = new Vec3(0, 0, 0.089);
        assertState("Idle");
        player.deltaMovement = new Vec3(0.09, 0, 0);
        assertState("Walking");
    }

    @Test
    void showsDayTimeAndBiomeWithLongNamesCut() {
        // Tick 42500 is 24000 + 18500. One full day done gives Day 2, and 18500 ticks after the
        // 06:00 of tick 0, at 1000 ticks an hour, is 24:30, shown as 00:30.
        GAME.level.dayTime = 42500;
        assertEquals(List.of("15,100 #FFAA00 Day 2", "15,110 #00AAAA Time: 00:30", "15,120 #55FF55 Biome: Mangrove Swamp"), hud().subList(2, 5));
        GAME.level.biome = new ResourceKey<>(new ResourceLocation("minecraft", "sunflower_plains"));
        // The 16-character Sunflower Plains is cut to its first 14 characters and a dot, while the
        // 14-character Mangrove Swamp stays whole.
        assertEquals("15,120 #55FF55 Biome: Sunflower Plai.", hud().get(4));
    }

    @Test
    void drawsTheDollOrTheMountWithThePlayerOnItAndRestoresEveryRotation() {
        // Every doll is drawn facing yaw 150 for body and head, at full brightness, without shadow
        // and with the camera orientation overridden.
        String pose = " yaw 150.0/150.0 light 15728880 shadow false camera true";
        // Distinct rotations let the test check that drawing puts them back.
        player.xRot = player.yBodyRot = player.yHeadRot = player.yHeadRotO = 9;
        hud();
        // Alone, the player stands at the origin at the configured scale of 30.
        assertEquals(List.of("LocalPlayer 0.0,0.0,0.0 x30.0" + pose), dolls());
        Camel camel = new Camel();
        camel.xRot = camel.yBodyRot = camel.yHeadRot = camel.yHeadRotO = 7;
        player.vehicle = camel;
        config.scale = 35;
        hud();
        // Mounted, both are drawn at one shared scale: the mount first at the origin, then the
        // player raised to sit on it, 1.45 up on a camel.
        assertEquals(List.of("Camel 0.0,0.0,0.0 x26.0" + pose, "LocalPlayer 0.0,1.45,0.0 x26.0" + pose), dolls());
        assertEquals("7.0 7.0 7.0 7.0 9.0 9.0 9.0 9.0", String.format("%s %s %s %s %s %s %s %s", camel.xRot, camel.yBodyRot, camel.yHeadRot,
                camel.yHeadRotO, player.xRot, player.yBodyRot, player.yHeadRot, player.yHeadRotO));
        // After drawing, shadows are back on and the camera override is cleared.
        assertTrue(GAME.getEntityRenderDispatcher().renderShadow && GAME.getEntityRenderDispatcher().cameraOrientation == null);
        player.vehicle = new Horse();
        hud();
        // A horse seats the player lower than a camel, at 0.85.
        assertTrue(dolls().get(1).startsWith("LocalPlayer 0.0,0.85,"));
        player.vehicle = new Boat();
        hud();
        // A boat is not a living entity, so the dispatcher records its own yaw: 330 while drawn,
        // with its yRot back to 0 afterwards.
        assertTrue(dolls().get(0).startsWith("Boat 0.0,0.0,0.0 x26.0 yaw 330.0") && player.vehicle.yRot == 0);
    }

    @Test
    void configScreenEditsTheLiveConfigAndSavesTheFile() {
        // Opens the screen through the factory the mod registered as a NeoForge extension point.
        ConfigBuilder screen = GameHost.openConfigScreen();
        List<String> entries = new ArrayList<>(screen.categories.keySet());
        screen.categories.values().forEach(category -> category.entries.forEach(entry -> entries.add(entry.name.getString() + " " + entry.defaultValue)));
        // The category names come first, then each entry with its default; -2147483648 is the
        // default 0x80000000 read as a signed int.
        assertEquals("[General, Display, Show HUD true, X Position 10, Y Position 10, Doll Scale 30, Background Color -2147483648, "
                + "Show State true, Show Day true, Show Time true, Show Biome true]", entries.toString());
        // Entry 1 of General is X Position.
        screen.categories.get("General").entries.get(1).setValue(40);
        // Entry 3 is Doll Scale, a slider whose clamp turns 500 into 100.
        screen.categories.get("General").entries.get(3).setValue(500);
        // Editing an entry changes neither the live config nor the file until saveAll runs.
        assertTrue(config.hudX == 10 && !Files.exists(FILE));
        screen.saveAll();
        // Reading the file back shows that saving wrote both edits.
        HudierConfig.load();
        assertEquals(List.of(40, 100), List.of(HudierConfig.instance.hudX, HudierConfig.instance.scale));
    }

    @Test
    void savedValuesAreReadBackAndDefaultsStandWithoutAFile() throws Exception {
        config.hudY = 55;
        config.showDay = false;
        HudierConfig.save();
        HudierConfig.load();
        assertEquals(List.of(55, false), List.of(HudierConfig.instance.hudY, HudierConfig.instance.showDay));
        Files.delete(FILE);
        // With the file gone, load falls back to the defaults of 10 and true.
        HudierConfig.load();
        assertEquals(List.of(10, true), List.of(HudierConfig.instance.hudY, HudierConfig.instance.showDay));
    }
}
