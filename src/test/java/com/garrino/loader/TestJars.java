package com.garrino.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;

import org.bukkit.plugin.java.JavaPlugin;

/** Builds the jars that the tests drop into plugins/ or add as nested jars. */
final class TestJars {

    /** Compiles the given classes (name to source) into dir, against the Bukkit API and the classes already there. */
    static void compile(Path dir, Map<String, String> sources) throws Exception {
        // Where JavaPlugin was loaded from, a jar or a folder, serves as the Bukkit API class
        // path.
        Path api = Path.of(JavaPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // dir is on the class path, so sources can build on classes already compiled there.
        List<String> args = new ArrayList<>(List.of("-d", dir.toString(), "-cp", dir + File.pathSeparator + api));
        for (Map.Entry<String, String> source : sources.entrySet()) {
            Path file = dir.resolve(source.getKey() + ".java");
            Files.writeString(file, source.getValue());
            args.add(file.toString());
        }
        // An exit code of 0 means success. A JDK is needed, because getSystemJavaCompiler returns
        // null on a plain JRE.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    }

    /** Writes a jar holding the given entries (name to content). */
    static Path jar(Path jar, Map<String, byte[]> entries) throws Exception {
        Files.createDirectories(jar.getParent());
        // No manifest is written. Entries follow map order, which Map.of leaves unspecified.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                out.putNextEntry(new JarEntry(entry.getKey()));
                out.write(entry.getValue());
            }
        }
        return jar;
    }

    /** A plugin jar holding only a plugin.yml. */
    static Path pluginJar(Path jar, String pluginYml) throws Exception {
        // getBytes uses the platform charset, which is fine for ASCII plugin.yml text.
        return jar(jar, Map.of("plugin.yml", pluginYml.getBytes()));
    }
}
