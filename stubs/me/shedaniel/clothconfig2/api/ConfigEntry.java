// Stand-in for Cloth Config's field builders and entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;
import net.minecraft.network.chat.Component;

public class ConfigEntry<T> {
    public final Component name;
    public T defaultValue;
    private T value;
    private final UnaryOperator<T> bound;
    private Consumer<T> saveConsumer = v -> {};

    ConfigEntry(Component name, T value, UnaryOperator<T> bound) {
        this.name = name;
        this.bound = bound;
        this.value = bound.apply(value);
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Ignored here; in Cloth Config it lets the color field edit alpha.
     */
    public ConfigEntry<T> setAlphaMode(boolean alphaMode) { return this; }

    public ConfigEntry<T> build() { return this; }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) { this.value = bound.apply((T) value); }

    void save() { saveConsumer.accept(value); }
}
