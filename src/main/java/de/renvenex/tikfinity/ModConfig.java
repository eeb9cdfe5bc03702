/*
 * Config data read by AutoConfig; port sets the local HTTP port.
 */
package de.renvenex.tikfinity;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "tikfinity")
class ModConfig implements ConfigData {
    int port = 4567;
}
