// Stand-in for the Paper API (not served on Maven Central).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A plugin's plugin.yml: name, version, main class and the plugins it depends on. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final List<String> depend;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<String, Object> map;
        try {
            map = new Yaml().load(stream);
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidDescriptionException(e.getMessage());
        }
        if (map == null || map.get("name") == null || map.get("main") == null) {
            throw new InvalidDescriptionException("name and main must be defined");
        }
        this.name = String.valueOf(map.get("name"));
        // A missing version becomes the string "null" here, whereas Bukkit rejects a plugin.yml
        // without one.
        this.version = String.valueOf(map.get("version"));
        this.main = String.valueOf(map.get("main"));
        this.depend = (List<String>) map.getOrDefault("depend", List.of());
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public List<String> getDepend() {
        return depend;
    }
}
