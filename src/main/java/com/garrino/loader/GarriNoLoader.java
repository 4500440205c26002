/*
 * Acts as a Fabric dedicated-server entry point that hosts Bukkit plugins by building a Bukkit
 * server object of its own and driving plugin loading from the server lifecycle. Initialization
 * only registers three lifecycle callbacks. When the server is starting, they build the event bus,
 * command map and server object, install that object into Bukkit's static server field, prepare a
 * class loader with nested resolver jars, create the plugin manager, and load every jar in the
 * plugins folder into a name-keyed map. Once started, each loaded plugin is enabled; while
 * stopping, each is disabled and the map is emptied.
 */
package com.garrino.loader;

import com.destroystokyo.paper.entity.ai.MobGoals;
import com.destroystokyo.paper.profile.PlayerProfile;

import io.papermc.paper.datapack.DatapackManager;
import io.papermc.paper.math.Position;
import io.papermc.paper.threadedregions.scheduler.AsyncScheduler;
import io.papermc.paper.threadedregions.scheduler.GlobalRegionScheduler;
import io.papermc.paper.threadedregions.scheduler.RegionScheduler;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.kyori.adventure.text.Component;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Keyed;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.ServerLinks;
import org.bukkit.Tag;
import org.bukkit.UnsafeValues;
import org.bukkit.Warning;
import org.bukkit.World;
import org.bukkit.advancement.Advancement;
import org.bukkit.block.data.BlockData;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.KeyedBossBar;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityFactory;
import org.bukkit.entity.SpawnCategory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.Merchant;
import org.bukkit.loot.LootTable;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.UnknownDependencyException;
import org.bukkit.potion.PotionBrewer;
import org.bukkit.scoreboard.Criteria;
import org.bukkit.structure.StructureManager;
import org.bukkit.util.CachedServerIcon;

/**
 * Bukkit Fabric Loader
 * 在 Fabric 环境中模拟 Bukkit API，允许 Bukkit 插件在 Fabric 服务器上运行
 */
public class GarriNoLoader implements DedicatedServerModInitializer {
    
    /**
     * Shared logger for every lifecycle step and plugin outcome.
     */
    private static final Logger LOGGER = LogManager.getLogger("GarriNoLoader");
    /**
     * Set when Fabric calls onInitializeServer, so getInstance returns null before that call.
     */
    private static GarriNoLoader instance;
    /**
     * Assigned first thing in onServerStarting and replaceable through setMinecraftServer; null
     * until the server begins starting.
     */
    private static MinecraftServer minecraftServer;
    /**
     * Written only near the end of the nested-jar step in onServerStarting, so a failure earlier
     * in setup leaves it null for getNestedJarLoader callers.
     */
    private static NestedJarClassLoader nestedJarLoader;

    // 保存已加载的插件
    private final Map<String, Plugin> loadedPlugins = new HashMap<>();

    // 服务器模拟
    private BukkitServerMock bukkitServer;

    // 插件管理器
    private PluginManager pluginManager;

    // 事件总线
    private EventBus eventBus;

    // 命令映射
    private FabricCommandMap commandMap;

    /**
     * Used only in the startup banner.
     */
    private static final String mod_version = "1.0.3";

    /**
     * Does no Bukkit setup itself: it records the instance and registers callbacks, so the real
     * work waits for Fabric to fire SERVER_STARTING, then SERVER_STARTED, then SERVER_STOPPING.
     */
    @Override
    public void onInitializeServer() {
        instance = this;
        LOGGER.info("========================================");
        LOGGER.info("Bukkit Fabric Loader v{} initializing...", mod_version);
        LOGGER.info("========================================");

        // 注册服务器生命周期事件
        ServerLifecycleEvents.SERVER_STARTING.register(this::onServerStarting);
        ServerLifecycleEvents.SERVER_STARTED.register(this::onServerStarted);
        ServerLifecycleEvents.SERVER_STOPPING.register(this::onServerStopping);
    }

    /**
     * Builds the whole Bukkit environment in a fixed order: event bus and command map first, then
     * the server object (whose getCommandMap reads the command map field), then Bukkit's static
     * server field, then the class loader, and finally the plugin manager and plugin loading,
     * which depend on all of these.
     */
    private void onServerStarting(MinecraftServer server) {
        minecraftServer = server;
        LOGGER.info("========================================");
        LOGGER.info("正在设置 Bukkit 环境...");

        // All setup runs inside one try that catches Throwable. A failure at any step is logged,
        // and every step after it is skipped, but the server keeps starting. If no plugin was
        // added, the enable and disable callbacks later find an empty map and do nothing.
        try {
            // 初始化事件总线
            LOGGER.info("正在初始化事件总线...");
            eventBus = new EventBus();
            LOGGER.info("事件总线初始化成功");

            // 初始化命令映射
            LOGGER.info("正在初始化命令映射...");
            commandMap = new FabricCommandMap();
            LOGGER.info("命令映射初始化成功");

            // 创建 Bukkit 服务器模拟
            LOGGER.info("正在创建 Bukkit 服务器实例...");
            // Anonymous subclass of BukkitServerMock, built around the running server. It supplies
            // fixed answers for the server methods listed below.
            bukkitServer = new BukkitServerMock(server) {
                // This and the other region-ownership overloads answer false for any entity,
                // world, coordinates, position or radius passed in.
                @Override
                public boolean isOwnedByCurrentRegion(Entity entity) {
                    return false;
                }

                @Override
                public boolean isOwnedByCurrentRegion(World world, int x, int y, int z) {
                    return false;
                }

                @Override
                public boolean isOwnedByCurrentRegion(World world, int chunkX, int chunkZ) {
                    return false;
                }

                @Override
                public boolean isOwnedByCurrentRegion(Location location, int radius) {
                    return false;
                }

                @Override
                public boolean isOwnedByCurrentRegion(Location location) {
                    return false;
                }

                @Override
                public boolean isOwnedByCurrentRegion(World world, Position position, int radius) {
                    return false;
                }

                @Override
                public boolean isOwnedByCurrentRegion(World world, Position position) {
                    return false;
                }

                @Override
                public GlobalRegionScheduler getGlobalRegionScheduler() {
                    return null;
                }

                @Override
                public RegionScheduler getRegionScheduler() {
                    return null;
                }

                @Override
                public AsyncScheduler getAsyncScheduler() {
                    return null;
                }

                @Override
                public PotionBrewer getPotionBrewer() {
                    return null;
                }

                @Override
                public DatapackManager getDatapackManager() {
                    return null;
                }

                @Override
                public MobGoals getMobGoals() {
                    return null;
                }

                @Override
                public int getCurrentTick() {
                    return 0;
                }

                @Override
                public PlayerProfile createProfileExact(UUID uuid, String name) {
                    return null;
                }

                @Override
                public PlayerProfile createProfile(UUID uuid, String name) {
                    return null;
                }

                @Override
                public PlayerProfile createProfile(String name) {
                    return null;
                }

                @Override
                public PlayerProfile createProfile(UUID uuid) {
                    return null;
                }

                @Override
                public Component permissionMessage() {
                    return Component.empty();
                }

                @Override
                public String getPermissionMessage() {
                    return "";
                }

                @Override
                public boolean suggestPlayerNamesWhenNullTabCompletions() {
                    return false;
                }

                @Override
                public UnsafeValues getUnsafe() {
                    return null;
                }

                @Override
                public <T extends Keyed> Registry<T> getRegistry(Class<T> aClass) {
                    return null;
                }

                @Override
                public StructureManager getStructureManager() {
                    return null;
                }

                // Returns a fresh empty list, so callers that iterate the result see no entities
                // rather than null.
                @Override
                public List<Entity> selectEntities(CommandSender commandSender, String selector) throws IllegalArgumentException {
                    return new ArrayList<>();
                }

                @Override
                public LootTable getLootTable(NamespacedKey namespacedKey) {
                    return null;
                }

                // Returns a new empty list, so iterating the tags yields nothing.
                @Override
                public <T extends Keyed> Iterable<Tag<T>> getTags(String registry, Class<T> aClass) {
                    return new ArrayList<>();
                }

                @Override
                public <T extends Keyed> Tag<T> getTag(String registry, NamespacedKey namespacedKey, Class<T> aClass) {
                    return null;
                }

                @Override
                public BlockData createBlockData(Material material, String data) throws IllegalArgumentException {
                    return null;
                }

                @Override
                public BlockData createBlockData(String data) throws IllegalArgumentException {
                    return null;
                }

                @Override
                public BlockData createBlockData(Material material, Consumer<? super BlockData> consumer) {
                    return null;
                }

                @Override
                public BlockData createBlockData(Material material) {
                    return null;
                }

                @Override
                public Advancement getAdvancement(NamespacedKey namespacedKey) {
                    return null;
                }

                // Reads the loader's field at call time through the outer instance, so it returns
                // whatever FabricCommandMap onServerStarting assigned before this object was
                // built.
                @Override
                public CommandMap getCommandMap() {
                    return GarriNoLoader.this.commandMap;
                }

                @Override
                public double getAverageTickTime() {
                    return 0.d;
                }

                @Override
                public long[] getTickTimes() {
                    // Both tick-statistics arrays are empty, so callers must not index into them
                    // expecting values.
                    return new long[0];
                }

                @Override
                public double[] getTPS() {
                    return new double[0];
                }

                @Override
                public boolean removeBossBar(NamespacedKey namespacedKey) {
                    return false;
                }

                @Override
                public KeyedBossBar getBossBar(NamespacedKey namespacedKey) {
                    return null;
                }

                @Override
                public Iterator<KeyedBossBar> getBossBars() {
                    // Returns an empty iterator rather than null, so loops over boss bars simply
                    // do not run.
                    return Collections.emptyIterator();
                }

                @Override
                public KeyedBossBar createBossBar(NamespacedKey namespacedKey, String title, BarColor barColor, BarStyle barStyle, BarFlag... barFlags) {
                    return null;
                }

                @Override
                public org.bukkit.boss.BossBar createBossBar(String title, BarColor barColor, BarStyle barStyle, BarFlag... barFlags) {
                    return null;
                }

                @Override
                public ChunkGenerator.ChunkData createChunkData(World world) {
                    return null;
                }

                @Override
                public CachedServerIcon loadServerIcon(BufferedImage bufferedImage) throws IllegalArgumentException, Exception {
                    return null;
                }

                @Override
                public CachedServerIcon loadServerIcon(File file) throws IllegalArgumentException, Exception {
                    return null;
                }

                @Override
                public CachedServerIcon getServerIcon() {
                    return null;
                }

                @Override
                public Criteria getScoreboardCriteria(String name) {
                    return null;
                }

                @Override
                public EntityFactory getEntityFactory() {
                    return null;
                }

                @Override
                public ItemFactory getItemFactory() {
                    return null;
                }

                // Always reports the default warning state.
                @Override
                public Warning.WarningState getWarningState() {
                    return Warning.WarningState.DEFAULT;
                }

                @Override
                public ServerLinks getServerLinks() {
                    return null;
                }

                @Override
                public Component shutdownMessage() {
                    return Component.text("Server shutting down");
                }

                // Discards the argument, so motd() below keeps returning its fixed text after any
                // call here.
                @Override
                public void motd(Component motd) {
                }

                @Override
                public Component motd() {
                    return Component.text("Minecraft Server");
                }

                @Override
                public int getSpawnLimit(SpawnCategory spawnCategory) {
                    return 0;
                }

                @Override
                public int getAmbientSpawnLimit() {
                    return 0;
                }

                @Override
                public int getWaterUndergroundCreatureSpawnLimit() {
                    return 0;
                }

                @Override
                public int getAnimalSpawnLimit() {
                    return 0;
                }

                @Override
                public int getWaterAnimalSpawnLimit() {
                    return 0;
                }

                @Override
                public int getWaterAmbientSpawnLimit() {
                    return 0;
                }

                @Override
                public int getMonsterSpawnLimit() {
                    return 0;
                }

                @Override
                public int getMaxChainedNeighborUpdates() {
                    return 1000000;
                }

                @Override
                public Merchant createMerchant(String title) {
                    return null;
                }

                @Override
                public Merchant createMerchant(Component component) {
                    return null;
                }

                @Override
                public Inventory createInventory(InventoryHolder inventoryHolder, int size) {
                    return null;
                }

                @Override
                public Inventory createInventory(InventoryHolder inventoryHolder, int size, String title) {
                    return null;
                }

                @Override
                public Inventory createInventory(InventoryHolder inventoryHolder, int size, Component component) {
                    return null;
                }

                @Override
                public Inventory createInventory(InventoryHolder inventoryHolder, InventoryType inventoryType) {
                    return null;
                }

                @Override
                public Inventory createInventory(InventoryHolder inventoryHolder, InventoryType inventoryType, String title) {
                    return null;
                }

                @Override
                public Inventory createInventory(InventoryHolder inventoryHolder, InventoryType inventoryType, Component component) {
                    return null;
                }
            };
            LOGGER.info("Bukkit 服务器实例创建成功");

            // 设置 Bukkit 服务器实例
            LOGGER.info("正在设置 Bukkit 服务器实例...");
            try {
                // Bukkit keeps its server in a private static field. The field is looked up by
                // name, and the value is written with a null target because the field is static,
                // so Bukkit.getServer() afterwards returns the object built above.
                Field serverField = Bukkit.class.getDeclaredField("server");
                serverField.setAccessible(true);
                serverField.set(null, bukkitServer);
                LOGGER.info("Bukkit 服务器实例设置成功 (通过反射)");
            } catch (NoSuchElementException e) {
                LOGGER.error("设置 Bukkit 服务器实例时发生 NoSuchElementException");
                e.printStackTrace();
                throw e;
            } catch (Exception e) {
                LOGGER.error("设置 Bukkit 服务器实例时发生异常: " + e.getMessage());
                e.printStackTrace();
                throw new RuntimeException("无法设置 Bukkit 服务器实例", e);
            }

            // 初始化嵌套 JAR 类加载器
            LOGGER.info("正在初始化嵌套 JAR 类加载器...");
            // Uses the mod's own class loader as parent. This local shadows the static field of
            // the same name until it is published into that field further down.
            NestedJarClassLoader nestedJarLoader = new NestedJarClassLoader(this.getClass().getClassLoader());

            // 从 mod JAR 中加载 maven-resolver 相关的 JAR 作为嵌套 JAR
            Path modJarPath = Paths.get(this.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
            if (modJarPath.toString().endsWith(".jar")) {
                // A single catch surrounds the whole scan, so an error on one entry ends the scan
                // early. Jars added before it stay added, and setup continues with only a warning.
                try (JarFile modJar = new JarFile(modJarPath.toFile())) {
                    Enumeration<JarEntry> entries = modJar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry entry = entries.nextElement();
                        // 查找所有 maven-resolver 相关的 JAR（包括依赖项）
                        if (entry.getName().startsWith("META-INF/jars/") && entry.getName().contains("maven-resolver") && entry.getName().endsWith(".jar")) {
                            // 复制 JAR 到临时文件
                            Path tempJarPath = Files.createTempFile("maven-resolver-", ".jar");
                            // Each matching entry, for example
                            // META-INF/jars/maven-resolver-api.jar, is copied to its own new temp
                            // file, because addNestedJar takes a file path rather than an entry
                            // inside the mod jar.
                            try (InputStream is = modJar.getInputStream(entry)) {
                                Files.copy(is, tempJarPath, StandardCopyOption.REPLACE_EXISTING);
                            }
                            nestedJarLoader.addNestedJar(tempJarPath);
                            LOGGER.info("从 mod JAR 添加嵌套 JAR: " + entry.getName());
                        }
                    }
                } catch (Exception e) {
                    LOGGER.warn("无法从 mod JAR 加载嵌套 JAR: " + e.getMessage());
                }
            }

            // 设置为线程上下文类加载器
            Thread.currentThread().setContextClassLoader(nestedJarLoader);

            // 将类加载器保存为静态字段
            GarriNoLoader.nestedJarLoader = nestedJarLoader;
            // At this point the nested loader has also been made the current thread's context
            // loader. Plugin loading below runs on the same thread, so code there that consults
            // the context loader sees the nested jars.
            LOGGER.info("嵌套 JAR 类加载器初始化成功");

            // 初始化插件管理器
            LOGGER.info("正在初始化插件管理器...");
            
            // 获取 LibraryLoader 的构造器并设为可访问
            try {
                Class<?> libraryLoaderClass = Class.forName("org.bukkit.plugin.java.LibraryLoader");
                Constructor<?> constructor = libraryLoaderClass.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (Exception e) {
                LOGGER.warn("无法拦截 LibraryLoader: " + e.getMessage());
            }
            
            // Created only after Bukkit's server field and the class loader are in place.
            // loadPlugins relies on this field being set, and every later use of pluginManager
            // happens only for plugins that reached the map through it.
            pluginManager = new PluginManager(this);
            LOGGER.info("插件管理器初始化成功");

            // 加载插件
            loadPlugins();

            LOGGER.info("========================================");
            LOGGER.info("Bukkit 环境设置完成！");
        } catch (Throwable e) {
            LOGGER.error("Bukkit 环境初始化失败", e);
            e.printStackTrace();
        }
    }

    /**
     * Runs on SERVER_STARTED. Each plugin gets its own try, so one plugin failing to enable is
     * logged and the loop moves on to the next.
     */
    private void onServerStarted(MinecraftServer server) {
        LOGGER.info("========================================");
        LOGGER.info("服务器已启动，正在启用插件...");

        // The map is a HashMap, so plugins are enabled in hash order, not in the order their jars
        // were loaded, and no dependency ordering is applied in this loop.
        for (Plugin plugin : loadedPlugins.values()) {
            try {
                // Safe to call only because a plugin is in the map only when setup reached the
                // point where pluginManager was assigned.
                pluginManager.enablePlugin(plugin);
                LOGGER.info("成功启用插件: {}", plugin.getName());
            } catch (Exception e) {
                LOGGER.error("启用插件失败: {}", plugin.getName(), e);
            }
        }

        LOGGER.info("所有插件已启用！");
        LOGGER.info("========================================");
    }

    /**
     * Runs on SERVER_STOPPING and mirrors onServerStarted: each plugin is disabled in its own try,
     * in the same hash order.
     */
    private void onServerStopping(MinecraftServer server) {
        LOGGER.info("========================================");
        LOGGER.info("正在禁用插件...");

        for (Plugin plugin : loadedPlugins.values()) {
            try {
                pluginManager.disablePlugin(plugin);
                LOGGER.info("成功禁用插件: {}", plugin.getName());
            } catch (Exception e) {
                LOGGER.error("禁用插件失败: {}", plugin.getName(), e);
            }
        }
        // Empties the map after disabling, so getLoadedPlugins returns an empty map afterwards and
        // a repeated stop callback would disable nothing.
        loadedPlugins.clear();

        LOGGER.info("所有插件已禁用！");
        LOGGER.info("========================================");
    }

    /**
     * Loads every .jar in the plugins folder under the game directory through the plugin manager.
     * Successes are stored by their declared name, and each failure is classified into a short
     * reason; loading itself does not enable anything.
     */
    private void loadPlugins() {
        LOGGER.info("========================================");
        LOGGER.info("正在加载插件...");

        Path pluginsDir = FabricLoader.getInstance().getGameDir().resolve("plugins");
        File pluginsFolder = pluginsDir.toFile();

        // A missing folder is created, and the method returns at once with an all-zero summary,
        // since a new folder cannot hold jars yet.
        if (!pluginsFolder.exists()) {
            pluginsFolder.mkdirs();
            LOGGER.info("已创建插件目录: {}", pluginsFolder.getAbsolutePath());
            LOGGER.info("========================================");
            LOGGER.info("插件加载完成！");
            LOGGER.info("成功: {} 个插件", 0);
            LOGGER.info("失败: {} 个插件", 0);
            LOGGER.info("总计: {} 个插件已加载", 0);
            LOGGER.info("========================================");
            return;
        }

        // Only names ending in .jar pass the filter. listFiles returns null if the path is not a
        // directory or cannot be read, and that case is treated the same as an empty folder.
        File[] pluginFiles = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (pluginFiles == null || pluginFiles.length == 0) {
            LOGGER.info("未在插件目录中找到任何插件");
            LOGGER.info("========================================");
            LOGGER.info("插件加载完成！");
            LOGGER.info("成功: {} 个插件", 0);
            LOGGER.info("失败: {} 个插件", 0);
            LOGGER.info("总计: {} 个插件已加载", 0);
            LOGGER.info("========================================");
            return;
        }

        LOGGER.info("找到 {} 个插件文件", pluginFiles.length);
        LOGGER.info("========================================");

        // Tallies of this pass only. They can differ from the map size reported at the end.
        int successCount = 0;
        int failCount = 0;
        // Jars are tried in whatever order listFiles returns. A failure in one jar never stops the
        // others.
        for (File pluginFile : pluginFiles) {
            String fileName = pluginFile.getName();
            // The filter guarantees at least one dot, so this strips only the extension:
            // "Foo-1.2.jar" becomes "Foo-1.2". This file-based name is used only in error
            // messages; successes use the name the plugin declares.
            String pluginName = fileName.substring(0, fileName.lastIndexOf('.'));

            LOGGER.info("正在加载插件: {}", fileName);
            try {
                // 加载插件
                Plugin plugin = pluginManager.loadPlugin(pluginFile);
                // A null result from the plugin manager is counted as a failure rather than being
                // stored.
                if (plugin != null) {
                    // Keyed by the plugin's declared name, so a second jar declaring the same name
                    // replaces the first in the map, even though both are counted as successes.
                    loadedPlugins.put(plugin.getName(), plugin);
                    LOGGER.info("成功加载插件: {} v{}", plugin.getName(), plugin.getDescription().getVersion());
                    successCount++;
                } else {
                    LOGGER.error("加载插件出错: {} - 插件加载器返回 null", pluginName);
                    failCount++;
                }
            } catch (InvalidPluginException e) {
                // Falls back to a generic "invalid format" text when the exception carries no
                // message or an empty one.
                String errorMessage = "无效的插件格式";
                if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                    errorMessage = e.getMessage();
                }
                LOGGER.error("加载插件出错: {} - {}", pluginName, errorMessage);
                failCount++;
            } catch (UnknownDependencyException e) {
                // Logs the exception message as the missing dependency.
                LOGGER.error("加载插件出错: {} - 缺少依赖: {}", pluginName, e.getMessage());
                failCount++;
            } catch (Exception | LinkageError e) {
                // Also catches LinkageError, so class-linking failures in one plugin jar are
                // logged and counted instead of escaping the loop. The reason is picked from the
                // simple class name, not from the type hierarchy.
                String errorType = e.getClass().getSimpleName();
                String errorMsg = e.getMessage();
                String userMessage;

                // The first test uses an exact match and the rest use substring matches, checked
                // in order. A LinkageError subclass not named here, such as AbstractMethodError,
                // matches none of them and gets the unknown-error text.
                if (errorType.equals("NoClassDefFoundError")) {
                    userMessage = "缺少必需的类定义";
                } else if (errorType.contains("UnsupportedClassVersionError")) {
                    userMessage = "Java 版本不兼容";
                } else if (errorType.contains("NoSuchMethodError")) {
                    userMessage = "版本不兼容 (缺少方法)";
                } else if (errorType.contains("NoSuchFieldError")) {
                    userMessage = "版本不兼容 (缺少字段)";
                } else if (errorType.contains("IncompatibleClassChangeError")) {
                    userMessage = "版本不兼容";
                } else if (errorType.contains("LinkageError")) {
                    userMessage = "链接错误";
                } else {
                    userMessage = "未知错误";
                }

                // The raw message is appended only when present and non-empty.
                if (errorMsg != null && !errorMsg.isEmpty()) {
                    LOGGER.error("加载插件出错: {} - {}: {}", pluginName, userMessage, errorMsg);
                } else {
                    LOGGER.error("加载插件出错: {} - {}", pluginName, userMessage);
                }
                // Logs the full stack trace after the short summary, so the cause is still
                // available for unusual errors.
                LOGGER.error("错误详情: ", e);
                failCount++;
            }
        }

        LOGGER.info("========================================");
        LOGGER.info("插件加载完成！");
        LOGGER.info("成功: {} 个插件", successCount);
        LOGGER.info("失败: {} 个插件", failCount);
        // Reports the map size, which counts distinct declared names. For example, three successes
        // where two jars share a name give a total of 2.
        LOGGER.info("总计: {} 个插件已加载", loadedPlugins.size());
        LOGGER.info("========================================");
    }

    /**
     * Null until Fabric has run onInitializeServer.
     */
    public static GarriNoLoader getInstance() {
        return instance;
    }

    public static MinecraftServer getMinecraftServer() {
        return minecraftServer;
    }

    /**
     * Replaces the server reference stored by onServerStarting; later getMinecraftServer calls
     * return the new value.
     */
    public static void setMinecraftServer(MinecraftServer server) {
        minecraftServer = server;
    }

    /**
     * Null unless onServerStarting got past the nested-jar step.
     */
    public static NestedJarClassLoader getNestedJarLoader() {
        return nestedJarLoader;
    }

    /**
     * Null until onServerStarting has built the server object.
     */
    public BukkitServerMock getBukkitServer() {
        return bukkitServer;
    }

    /**
     * Null if setup failed before the plugin manager was created.
     */
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public FabricCommandMap getCommandMap() {
        return commandMap;
    }

    /**
     * Returns the live map itself, so changes made by a caller affect which plugins the start and
     * stop callbacks enable and disable.
     */
    public Map<String, Plugin> getLoadedPlugins() {
        return loadedPlugins;
    }
}
