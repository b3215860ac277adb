/*
 * NeoForge entry point: builds the shared Hudier setup at mod construction, then supplies a config
 * screen factory that ignores the client and wraps the parent screen.
 */
package org.gartalia.hudier.neoforge;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.gartalia.hudier.Hudier;
import org.gartalia.hudier.HudierConfigScreen;

@Mod("hudier")
public class HudierNeoForge {
    public HudierNeoForge() {
        // Shared setup runs before the config screen factory is registered.
        Hudier.init();

        // 注册 NeoForge 专属的配置页面入口
        ModLoadingContext.get().registerExtensionPoint(
            IConfigScreenFactory.class,
            () -> (client, parent) -> HudierConfigScreen.createScreen(parent)
        );
    }
}
