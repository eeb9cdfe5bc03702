// Stand-in for Cloth Config's Toml4jConfigSerializer and config holder: config/<name>.toml via toml4j.
package me.shedaniel.autoconfig.serializer;

import com.moandjiezana.toml.Toml;
import com.moandjiezana.toml.TomlWriter;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class Toml4jConfigSerializer<T extends ConfigData> {
    private final T config;

    /**
     * Loads and rewrites the file at once; Cloth Config's serializer waits until its holder loads.
     */
    public Toml4jConfigSerializer(Config definition, Class<T> type) {
        File file = new File("config/" + definition.name() + ".toml");
        file.getParentFile().mkdirs();
        try {
            config = (file.exists() ? new Toml().read(file) : new Toml()).to(type);
            new TomlWriter().write(config, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public T getConfig() {
        return config;
    }
}
