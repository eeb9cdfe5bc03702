// Stand-in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer;

public class AutoConfig {
    private static final Map<Class<?>, Toml4jConfigSerializer<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> type, BiFunction<Config, Class<T>, Toml4jConfigSerializer<T>> factory) {
        HOLDERS.put(type, factory.apply(type.getAnnotation(Config.class), type));
    }

    /**
     * Returns the serializer itself as holder; Cloth Config returns a ConfigHolder wrapping it.
     */
    public static <T extends ConfigData> Toml4jConfigSerializer<T> getConfigHolder(Class<T> type) {
        return (Toml4jConfigSerializer<T>) HOLDERS.get(type);
    }
}
