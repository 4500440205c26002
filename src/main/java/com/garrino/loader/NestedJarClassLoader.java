package com.garrino.loader;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

/**
 * 嵌套 JAR 类加载器：先询问父加载器，再从添加的嵌套 JAR 中加载类
 */
public class NestedJarClassLoader extends URLClassLoader {

    public NestedJarClassLoader(ClassLoader parent) {
        super(new URL[0], parent);
    }

    public void addNestedJar(Path jarPath) throws MalformedURLException {
        addURL(jarPath.toUri().toURL());
    }
}
