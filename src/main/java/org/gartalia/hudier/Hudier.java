/*
 * Registers a client-only toggle key and HUD hook, then draws a panel showing the player's state,
 * a rotated model of the player or their mount, and lines for day, time and biome. init goes
 * through EnvExecutor, so registerClientEvents runs only in the client environment. That method
 * loads HudierConfig before either handler reads HudierConfig.instance. Each client tick drains
 * queued presses of the toggle key, flipping showHud and saving once per press. Each HUD render
 * calls renderFullHud when a player exists, the GUI is not hidden and showHud is set.
 * renderFullHud reads layout and flags from the shared config and passes the model to
 * renderCustomPaperDoll, which overwrites entity rotations for the draw and restores them
 * afterwards.
 */
package org.gartalia.hudier;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.utils.Env;
import dev.architectury.utils.EnvExecutor;

import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

import org.joml.Quaternionf;
import org.lwjgl.glfw.GLFW;

public class Hudier {
    public static final String MOD_ID = "hudier";

    /**
     * Defaults to the H key; the two strings are translation keys used on the controls screen.
     */
    public static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.hudier.toggle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "category.hudier.main"
    );

    public static void init() {
        // The supplier returns a method reference, so registerClientEvents is invoked only in the
        // client environment.
        EnvExecutor.runInEnv(Env.CLIENT, () -> Hudier::registerClientEvents);
    }

    public static void registerClientEvents() {
        // The config has to be loaded first because both handlers below read
        // HudierConfig.instance.
        HudierConfig.load();
        KeyMappingRegistry.register(TOGGLE_KEY);

        ClientTickEvent.CLIENT_POST.register(minecraft -> {
            // Loops instead of checking once, so several presses in one tick each toggle; two
            // presses cancel out but still save twice.
            while (TOGGLE_KEY.consumeClick()) {
                HudierConfig.instance.showHud = !HudierConfig.instance.showHud;
                HudierConfig.save();
            }
        });

        ClientGuiEvent.RENDER_HUD.register((guiGraphics, tickDelta) -> {
            Minecraft client = Minecraft.getInstance();
            if (client.player != null && !client.options.hideGui && HudierConfig.instance.showHud) {
                renderFullHud(guiGraphics, client);
            }
        });
    }

    /**
     * The panel is a fixed 90 by 130 box at the configured top-left corner; text starts 5 pixels
     * in, and each info line is 10 pixels below the one before.
     */
    public static void renderFullHud(GuiGraphics guiGraphics, Minecraft client) {
        HudierConfig config = HudierConfig.instance;
        int x = config.hudX;
        int y = config.hudY;
        int width = 90;
        int height = 130;

        // The colour is ARGB, so the config default 0x80000000 gives half-transparent black.
        guiGraphics.fill(x, y, x + width, y + height, config.backgroundColor);

        int textX = x + 5;
        int textY = y + 5;
        int lineHeight = 10;

        if (config.showState) {
            String stateKey = getPlayerState(client);
            Component text = Component.translatable("hudier.label.state").append(": ").append(Component.translatable(stateKey));
            guiGraphics.drawString(client.font, text, textX, textY, 0xFFFFFF, true);
        }

        // The doll's anchor is centred horizontally and sits 50 pixels above the panel bottom;
        // with hudX 10 and hudY 10 it is at (55, 90).
        int dollX = x + width / 2;
        int dollY = y + height - 50;
        renderCustomPaperDoll(guiGraphics, client, dollX, dollY, config.scale);

        // Info lines start 10 pixels below the doll anchor, at y 100 in the example above; each
        // shown line moves the next one down, and hidden lines take no space.
        int infoY = dollY + 10;
        if (config.showDay) {
            // Ticks per day are 24000 and the count is 1-based, e.g. day time 30000 gives day 2.
            long dayCount = (client.level.getDayTime() / 24000L) + 1;
            guiGraphics.drawString(client.font, Component.translatable("hudier.label.day", dayCount), textX, infoY, 0xFFAA00, true);
            infoY += lineHeight;
        }
        if (config.showTime) {
            String timeString = formatGameTime(client.level);
            Component text = Component.translatable("hudier.label.time").append(": ").append(timeString);
            guiGraphics.drawString(client.font, text, textX, infoY, 0x00AAAA, true);
            infoY += lineHeight;
        }
        if (config.showBiome && client.level != null) {
            Holder<Biome> biomeHolder = client.level.getBiome(client.player.blockPosition());
            Optional<ResourceKey<Biome>> keyOptional = biomeHolder.unwrapKey();
            // A biome without a registry key draws no line at all.
            if (keyOptional.isPresent()) {
                ResourceKey<Biome> key = keyOptional.get();
                // Builds the vanilla biome translation key from the registry id, so namespace
                // minecraft and path plains give biome.minecraft.plains.
                String translationKey = "biome." + key.location().getNamespace() + "." + key.location().getPath();
                String biomeName = Component.translatable(translationKey).getString();
                // Names longer than 14 characters are cut to 14 and end with a period, which keeps
                // the line short inside the 90 pixel panel.
                if (biomeName.length() > 14) {
                    biomeName = biomeName.substring(0, 14) + ".";
                }
                Component text = Component.translatable("hudier.label.biome").append(": ").append(biomeName);
                guiGraphics.drawString(client.font, text, textX, infoY, 0x55FF55, true);
            }
        }
    }

    // Day time 0 is 06:00, one in-game hour is 1000 ticks.
    private static String formatGameTime(Level level) {
        long time = level.getDayTime();
        // Whole days are dropped by the % 24 after the 6 hour offset; 30500 gives (30 + 6) % 24 =
        // 12 hours.
        int hours = (int)((time / 1000 + 6) % 24);
        // The ticks left in the hour scale to minutes with truncation, so 500 gives 30 and 30500
        // formats as "12:30".
        int minutes = (int)((time % 1000) * 60 / 1000);
        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * Returns a translation key. The checks run in a fixed priority order and the first match
     * wins, so a sleeping rider reports sleeping and a sprinting swimmer reports swimming.
     */
    private static String getPlayerState(Minecraft client) {
        if (client.player.isSleeping()) return "hudier.state.sleeping";
        if (client.player.isPassenger()) {
            Entity vehicle = client.player.getVehicle();
            if (vehicle instanceof Boat) return "hudier.state.boating";
            if (vehicle instanceof AbstractMinecart) return "hudier.state.minecart";
            if (vehicle instanceof Horse) return "hudier.state.riding_horse";
            if (vehicle instanceof Donkey) return "hudier.state.riding_donkey";
            if (vehicle instanceof Mule) return "hudier.state.riding_mule";
            if (vehicle instanceof Camel) return "hudier.state.riding_camel";
            if (vehicle instanceof Pig) return "hudier.state.riding_pig";
            if (vehicle instanceof Strider) return "hudier.state.riding_strider";
            if (vehicle instanceof SkeletonHorse) return "hudier.state.riding_skeleton_horse";
            if (vehicle instanceof ZombieHorse) return "hudier.state.riding_zombie_horse";
            // Any vehicle that matches none of the listed classes falls back to the generic riding
            // key.
            return "hudier.state.riding";
        }
        if (client.player.isFallFlying()) return "hudier.state.flying";
        if (client.player.isSwimming()) return "hudier.state.swimming";
        if (client.player.isVisuallyCrawling()) return "hudier.state.crawling";
        if (client.player.isCrouching()) return "hudier.state.crouching";
        if (client.player.isSprinting()) return "hudier.state.sprinting";
        // Walking is inferred from velocity: a squared length above 0.008, which is about 0.089
        // blocks per tick, counts as moving.
        if (client.player.getDeltaMovement().lengthSqr() > 0.008) return "hudier.state.walking";
        return "hudier.state.idle";
    }

    /**
     * Draws the vehicle if the player rides one, otherwise the player, at the given GUI point. A
     * vehicle is drawn at three quarters of baseScale, so 30 becomes 22 after truncation.
     */
    public static void renderCustomPaperDoll(GuiGraphics guiGraphics, Minecraft client, int xPos, int yPos, int baseScale) {
        Entity entityToRender = client.player.getVehicle();
        int finalScale = baseScale;
        if (entityToRender == null) {
            entityToRender = client.player;
        } else {
            finalScale = (int)(baseScale * 0.75);
        }

        PoseStack poseStack = guiGraphics.pose();
        // Every transform below is undone by the matching popPose at the end.
        poseStack.pushPose();

        // The z offset of 50 moves the model forward in GUI depth.
        poseStack.translate(xPos, yPos, 50.0);
        poseStack.scale(finalScale, finalScale, finalScale);
        // The 180 degree roll turns the model upright, because GUI y grows downward while model y
        // grows upward.
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0f));

        // A fixed 10 degree pitch and 125 degree yaw give the same three-quarter view wherever the
        // player is looking.
        Quaternionf rotation = new Quaternionf();
        rotation.rotateX((float)Math.toRadians(10.0));
        rotation.rotateY((float)Math.toRadians(125.0));
        poseStack.mulPose(rotation);

        RenderSystem.applyModelViewMatrix();

        Lighting.setupForEntityInInventory();
        EntityRenderDispatcher entityRenderDispatcher = client.getEntityRenderDispatcher();
        // The conjugate of a unit quaternion is its inverse; passing it as the camera orientation
        // matches the view to the model's rotation.
        rotation.conjugate();
        entityRenderDispatcher.overrideCameraOrientation(rotation);
        entityRenderDispatcher.setRenderShadow(false);

        // Current rotations are saved so the real entities can be restored after drawing; the body
        // and head values stay 0 unless the entity is living.
        float originalYRot = entityToRender.getYRot();
        float originalXRot = entityToRender.getXRot();
        float originalYBodyRot = 0.0f;
        float originalYHeadRot = 0.0f;
        float originalYHeadRotO = 0.0f;
        float playerOriginalXRot = client.player.getXRot();
        float playerOriginalYBody = client.player.yBodyRot;
        float playerOriginalYHead = client.player.getYHeadRot();
        float playerOriginalYHeadO = client.player.yHeadRotO;

        // Living entities turn by body and head yaw; other vehicles, such as boats and minecarts,
        // get entity yaw plus 180, which is 330.
        float renderYaw = 150.0f;

        if (entityToRender instanceof LivingEntity living) {
            originalYBodyRot = living.yBodyRot;
            originalYHeadRot = living.getYHeadRot();
            originalYHeadRotO = living.yHeadRotO;
            living.yBodyRot = renderYaw;
            living.setYHeadRot(renderYaw);
            living.yHeadRotO = renderYaw;
            living.setXRot(0.0f);
        } else {
            entityToRender.setYRot(renderYaw + 180.0f);
            entityToRender.setXRot(0.0f);
        }

        // When a mount is drawn, the rider is posed too, so the player drawn on top faces the same
        // way.
        if (entityToRender != client.player) {
            client.player.yBodyRot = renderYaw;
            client.player.setYHeadRot(renderYaw);
            client.player.yHeadRotO = renderYaw;
            client.player.setXRot(0.0f);
        }

        MultiBufferSource.BufferSource bufferSource = client.renderBuffers().bufferSource();

        try {
            // Full-bright light, so the doll ignores world lighting.
            entityRenderDispatcher.render(entityToRender, 0.0, 0.0, 0.0, 0.0f, 1.0f, poseStack, bufferSource, LightTexture.FULL_BRIGHT);

            // The rider is drawn separately and raised by a height chosen for each kind of
            // vehicle.
            if (entityToRender.hasPassenger(client.player)) {
                double yOffset = getRideHeight(entityToRender);
                entityRenderDispatcher.render(client.player, 0.0, yOffset, 0.0, 0.0f, 1.0f, poseStack, bufferSource, LightTexture.FULL_BRIGHT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Flushes the buffered geometry before the pose is popped, then restores the shadow flag,
        // the camera override and every saved rotation.
        bufferSource.endBatch();
        entityRenderDispatcher.setRenderShadow(true);
        entityRenderDispatcher.overrideCameraOrientation(null);
        entityToRender.setYRot(originalYRot);
        entityToRender.setXRot(originalXRot);
        if (entityToRender instanceof LivingEntity living) {
            living.yBodyRot = originalYBodyRot;
            living.setYHeadRot(originalYHeadRot);
            living.yHeadRotO = originalYHeadRotO;
        }
        if (entityToRender != client.player) {
            client.player.setXRot(playerOriginalXRot);
            client.player.yBodyRot = playerOriginalYBody;
            client.player.setYHeadRot(playerOriginalYHead);
            client.player.yHeadRotO = playerOriginalYHeadO;
        }

        poseStack.popPose();
        // Switches the entity lighting set up earlier back to the setup used for items.
        Lighting.setupFor3DItems();
    }

    /**
     * Camel is tested before AbstractHorse, so it gets its own height even if it is also an
     * AbstractHorse; the generic living case comes last, and non-living vehicles get 0.
     */
    private static double getRideHeight(Entity vehicle) {
        if (vehicle instanceof Camel) return 1.45;
        if (vehicle instanceof AbstractHorse) return 0.85;
        if (vehicle instanceof Pig) return 0.45;
        if (vehicle instanceof Strider) return 0.55;
        if (vehicle instanceof LivingEntity) return 0.6;
        return 0;
    }
}
