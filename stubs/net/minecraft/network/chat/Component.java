// Stand-in for Minecraft's Component: text from the loaded lang files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final StringBuilder text;

    private Component(String text) { this.text = new StringBuilder(text); }

    /**
     * Resolves the text at once, where Minecraft resolves it on each display.
     */
    public static Component translatable(String key, Object... args) {
        return new Component(String.format(LANGUAGE.getOrDefault(key, key), args));
    }

    public Component append(String more) {
        text.append(more);
        return this;
    }

    public Component append(Component more) { return append(more.getString()); }
    public String getString() { return text.toString(); }
}
