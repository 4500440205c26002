package com.garrino.loader;

import io.papermc.paper.ban.BanListType;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.key.Key;
import net.minecraft.server.MinecraftServer;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.entity.SpawnCategory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemCraftResult;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.map.MapCursor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Abstract Server base. A few queries read the running MinecraftServer; the rest return fixed
 * values, empty collections or null, or do nothing. Callers must null-check any object-typed
 * result.
 */
public abstract class BukkitServerMock implements Server {

    private final MinecraftServer minecraftServer;
    private final SimplePluginManager pluginManager;
    private final BukkitSchedulerMock scheduler;
    private final ServicesManagerMock servicesManager;
    private final Logger logger;
    private final File pluginsFolder;
    private final String bukkitVersion;
    private final String minecraftVersion;


    public BukkitServerMock(MinecraftServer minecraftServer) {
        this.minecraftServer = minecraftServer;
        // Always null here, so getPluginManager never takes its first branch and falls through to
        // the loader's manager.
        this.pluginManager = null;
        this.scheduler = new BukkitSchedulerMock();
        this.servicesManager = new ServicesManagerMock();
        // The logger is looked up by name, so every instance built here shares the same Logger
        // object.
        this.logger = Logger.getLogger("GarriNo");
        // These two strings feed getVersion, getBukkitVersion and getMinecraftVersion, so change
        // them together.
        this.bukkitVersion = "1.21.1-R0.1-SNAPSHOT";
        this.minecraftVersion = "1.21.1";

        // Create plugins folder
        Path gameDir =  minecraftServer.method_3831();
        this.pluginsFolder = gameDir.resolve("plugins").toFile();
        // The folder is created only when absent; mkdirs also creates any missing parent
        // directories.
        if (!pluginsFolder.exists()) {
            pluginsFolder.mkdirs();
        }
    }

    /**
     * Get the plugin manager
     */
    @Override
    public org.bukkit.plugin.PluginManager getPluginManager() {
        // Lookup order is this field, then the loader singleton's manager, then a newly built
        // manager.
        if (pluginManager != null) {
            return pluginManager;
        }
        GarriNoLoader loader = GarriNoLoader.getInstance();
        if (loader != null && loader.getPluginManager() != null) {
            return loader.getPluginManager();
        }
        // Every call here builds a new, empty manager with its own empty command map. Nothing
        // registered through one call's manager is seen by the next call.
        return new org.bukkit.plugin.SimplePluginManager(Bukkit.getServer(), new SimpleCommandMap(Bukkit.getServer(), new java.util.HashMap<>()));
    }

    /**
     * Get the scheduler
     */
    @Override
    public BukkitSchedulerMock getScheduler() {
        return scheduler;
    }

    /**
     * Get the services manager
     */
    @Override
    public ServicesManagerMock getServicesManager() {
        return servicesManager;
    }

    /**
     * Get the logger
     */
    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Get the plugins folder
     */
    @Override
    public File getPluginsFolder() {
        return pluginsFolder;
    }

    /**
     * Get the underlying Minecraft server
     */
    public MinecraftServer getMinecraftServer() {
        return minecraftServer;
    }

    // Bukkit API compatibility methods

    /**
     * Get server name
     */
    @Override
    public String getName() {
        return "GarriNo";
    }

    @Override
    public String getVersion() {
        // With the fixed fields this yields "1.21.1-R0.1-SNAPSHOT on 1.21.1".
        return bukkitVersion + " on " + minecraftVersion;
    }

    /**
     * Get Bukkit version
     */
    @Override
    public String getBukkitVersion() {
        return bukkitVersion;
    }

    /**
     * Get Minecraft version
     */
    @Override
    public String getMinecraftVersion() {
        return minecraftVersion;
    }

    /**
     * Get online players
     */
    @Override
    public List<Player> getOnlinePlayers() {
        // Always a new empty list; adding to it changes nothing in this server.
        return new ArrayList<>();
    }

    /**
     * Get a player by name
     */
    @Override
    public Player getPlayer(String name) {
        return null;
    }

    /**
     * Get a player by UUID
     */
    @Override
    public Player getPlayer(java.util.UUID id) {
        return null;
    }

    /**
     * Get players matching a pattern
     */
    @Override
    public List<Player> matchPlayer(String name) {
        return new ArrayList<>();
    }

    /**
     * Get max number of players
     */
    @Override
    public int getMaxPlayers() {
        // Read from the live server on every call rather than cached, so setMaxPlayers has no
        // effect on it.
        return minecraftServer.method_3760().method_14592();
    }

    /**
     * Get IP bans
     */
    @Override
    public Set<String> getIPBans() {
        // A new mutable set on every call. The banIP and banPlayer methods never add to it.
        return new java.util.HashSet<>();
    }

    /**
     * Ban an IP (stub - does nothing)
     */
    @Override
    public void banIP(String address) {
    }

    /**
     * Unban an IP (stub - does nothing)
     */
    @Override
    public void unbanIP(String address) {
    }

    /**
     * Get banned players
     */
    @Override
    public Set<OfflinePlayer> getBannedPlayers() {
        return new java.util.HashSet<>();
    }

    /**
     * Ban a player (stub - does nothing)
     */
    public void banPlayer(OfflinePlayer player) {
    }

    /**
     * Ban a player by name (stub - does nothing)
     */
    public void banPlayer(String playerName) {
    }

    /**
     * Unban a player (stub - does nothing)
     */
    public void unbanPlayer(OfflinePlayer player) {
    }

    /**
     * Unban a player by name (stub - does nothing)
     */
    public void unbanPlayer(String playerName) {
    }

    /**
     * Get whitelisted players
     */
    @Override
    public Set<OfflinePlayer> getWhitelistedPlayers() {
        return new java.util.HashSet<>();
    }

    /**
     * Reload whitelist (stub - does nothing)
     */
    @Override
    public void reloadWhitelist() {
    }

    /**
     * Get default game mode
     */
    @Override
    public org.bukkit.GameMode getDefaultGameMode() {
        return org.bukkit.GameMode.SURVIVAL;
    }

    /**
     * Set default game mode (stub - does nothing)
     */
    @Override
    public void setDefaultGameMode(org.bukkit.GameMode mode) {
    }

    /**
     * Get server ID
     */
    public String getServerId() {
        return "fabric";
    }

    /**
     * Get world type
     */
    @Override
    public String getWorldType() {
        return "default";
    }

    /**
     * Generate structures
     */
    public boolean generateStructures() {
        return true;
    }

    /**
     * Allow end
     */
    @Override
    public boolean getAllowEnd() {
        return true;
    }

    /**
     * Allow nether
     */
    @Override
    public boolean getAllowNether() {
        return true;
    }

    /**
     * Get all worlds
     */
    @Override
    public List<World> getWorlds() {
        // Always empty; every getWorld overload below also returns null.
        return new ArrayList<>();
    }

    /**
     * Get world by name
     */
    @Override
    public World getWorld(String name) {
        return null;
    }

    /**
     * Get world by UUID
     */
    @Override
    public World getWorld(java.util.UUID uid) {
        return null;
    }

    /**
     * Get plugin command
     */
    @Override
    public PluginCommand getPluginCommand(String name) {
        // Always null, so plugins cannot look up their declared commands through this server.
        return null;
    }

    /**
     * Save players
     */
    @Override
    public void savePlayers() {
    }

    /**
     * Dispatch command
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Returns false for every input; no command runs from here.
        return false;
    }

    /**
     * Get command aliases
     */
    @Override
    public java.util.Map<String, String[]> getCommandAliases() {
        return new java.util.HashMap<>();
    }

    /**
     * Get spawn radius
     */
    @Override
    public int getSpawnRadius() {
        // Fixed at 10; setSpawnRadius does not change it.
        return 10;
    }

    /**
     * Set spawn radius
     */
    @Override
    public void setSpawnRadius(int value) {
    }

    /**
     * Send chat previews
     */
    @Override
    public boolean shouldSendChatPreviews() {
        return false;
    }

    /**
     * Enforce secure profiles
     */
    @Override
    public boolean isEnforcingSecureProfiles() {
        return false;
    }

    /**
     * Online mode
     */
    @Override
    public boolean getOnlineMode() {
        return false;
    }

    /**
     * Allow flight
     */
    @Override
    public boolean getAllowFlight() {
        return false;
    }

    /**
     * Is hardcore
     */
    @Override
    public boolean isHardcore() {
        // Queried from the live server on each call, not cached at construction.
        return minecraftServer.method_3754();
    }

    /**
     * Shutdown the server
     */
    @Override
    public void shutdown() {
        // Delegates to the live server, passing true; this class keeps no state of its own to tear
        // down.
        minecraftServer.method_3747(true);
    }

    /**
     * Broadcast message
     */
    @Override
    public int broadcastMessage(String message) {
        // Reports 0 recipients and delivers nothing. The same holds for the other broadcast
        // overloads.
        return 0;
    }

    /**
     * Broadcast message with permission
     */
    @Override
    public int broadcast(String message, String permission) {
        return 0;
    }

    /**
     * Get offline player
     */
    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return null;
    }

    /**
     * Get offline player by UUID
     */
    @Override
    public OfflinePlayer getOfflinePlayer(java.util.UUID id) {
        return null;
    }

    /**
     * Get offline players
     */
    @Override
    public OfflinePlayer[] getOfflinePlayers() {
        return new OfflinePlayer[0];
    }

    /**
     * Get player exact
     */
    @Override
    public Player getPlayerExact(String name) {
        return null;
    }

    /**
     * Create an inventory
     */
    @Override
    public org.bukkit.inventory.Inventory createInventory(InventoryHolder owner, int size) {
        // Every createInventory overload returns null, so callers must not dereference the result.
        return null;
    }

    @Override
    public org.bukkit.inventory.Inventory createInventory(InventoryHolder owner, int size, String title) {
        return null;
    }

    /**
     * Get listening plugin channels
     */
    @Override
    public Set<String> getListeningPluginChannels() {
        return new java.util.HashSet<>();
    }

    /**
     * Get world container
     */
    @Override
    public File getWorldContainer() {
        // This is the same base path the constructor resolved the plugins folder under.
        return minecraftServer.method_3831().toFile();
    }

    /**
     * Get update folder
     */
    @Override
    public String getUpdateFolder() {
        return "update";
    }

    /**
     * Get update folder file
     */
    @Override
    public File getUpdateFolderFile() {
        // A relative File named "update". It resolves against the process working directory, not
        // the plugins folder.
        return new File(getUpdateFolder());
    }

    /**
     * Get connection throttle
     */
    @Override
    public long getConnectionThrottle() {
        return 0;
    }

    /**
     * Get ticks per animal spawns
     */
    @Override
    public int getTicksPerAnimalSpawns() {
        return 400;
    }

    /**
     * Get ticks per monster spawns
     */
    @Override
    public int getTicksPerMonsterSpawns() {
        // Monster spawns report 1 tick, while the other per-type spawn getters report 400.
        return 1;
    }

    /**
     * Get ticks per water spawns
     */
    @Override
    public int getTicksPerWaterSpawns() {
        return 400;
    }

    /**
     * Get ticks per water ambient spawns
     */
    @Override
    public int getTicksPerWaterAmbientSpawns() {
        return 400;
    }

    /**
     * Get ticks per ambient spawns
     */
    @Override
    public int getTicksPerAmbientSpawns() {
        return 400;
    }

    /**
     * Get ticks per water underground creature spawns
     */
    @Override
    public int getTicksPerWaterUndergroundCreatureSpawns() {
        return 400;
    }

    /**
     * Get ticks per axolotls spawns
     */
    public int getTicksPerAxolotlsSpawns() {
        return 400;
    }

    /**
     * Get entity by UUID
     */
    @Override
    public Player getEntity(java.util.UUID uuid) {
        // Covariant return type Player. It always returns null and performs no entity lookup.
        return null;
    }

    /**
     * Get scoreboard manager (stub - returns null)
     */
    @Override
    public ScoreboardManager getScoreboardManager() {
        return null;
    }

    /**
     * Set server idle timeout (stub - does nothing)
     */
    @Override
    public void setIdleTimeout(int threshold) {
    }

    /**
     * Get server idle timeout
     */
    @Override
    public int getIdleTimeout() {
        return 0;
    }

    /**
     * Get all advancements
     */
    @Override
    public java.util.Iterator<org.bukkit.advancement.Advancement> advancementIterator() {
        return java.util.Collections.emptyIterator();
    }

    /**
     * Is primary thread
     */
    @Override
    public boolean isPrimaryThread() {
        // The main thread is recognised by name alone. Any thread with a different name, including
        // worker threads, gets false.
        return Thread.currentThread().getName().equals("Server thread");
    }

    /**
     * Get server message of the day
     */
    @Override
    public String getMotd() {
        return "A Minecraft Server";
    }

    /**
     * Set server message of the day (stub - does nothing)
     */
    @Override
    public void setMotd(String motd) {
    }

    /**
     * Get shutdown message
     */
    @Override
    public String getShutdownMessage() {
        return "Server shutting down";
    }

    /**
     * Set shutdown message (stub - does nothing)
     */
    public void setShutdownMessage(String message) {
    }

    /**
     * Get port
     */
    @Override
    public int getPort() {
        // Read from the live server on each call.
        return minecraftServer.method_3756();
    }

    /**
     * Get view distance
     */
    @Override
    public int getViewDistance() {
        // Read from the live server on each call; getSimulationDistance does not read it.
        return minecraftServer.method_3760().method_14568();
    }

    /**
     * Get IP
     */
    @Override
    public String getIp() {
        // Read from the live server on each call.
        return minecraftServer.method_3819();
    }

    /**
     * Get resource pack
     */
    @Override
    public String getResourcePack() {
        return "";
    }

    /**
     * Get resource pack hash
     */
    @Override
    public String getResourcePackHash() {
        return "";
    }

    /**
     * Get resource pack prompt
     */
    @Override
    public String getResourcePackPrompt() {
        return "";
    }

    /**
     * Is resource pack required
     */
    @Override
    public boolean isResourcePackRequired() {
        return false;
    }

    /**
     * Has resource pack
     */
    public boolean hasResourcePack() {
        return false;
    }

    /**
     * Use exact login location
     */
    public boolean useExactLoginLocation() {
        return false;
    }

    /**
     * Is stopping
     */
    @Override
    public boolean isStopping() {
        // Reflects the live server's state at the moment of the call.
        return minecraftServer.method_3750();
    }

    /**
     * Send plugin message (stub - does nothing)
     */
    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
    }

    /**
     * Set resource pack (stub - does nothing)
     */
    public void setResourcePack(String url) {
    }

    /**
     * Set resource pack with hash (stub - does nothing)
     */
    public void setResourcePack(String url, byte[] hash) {
    }

    /**
     * Set resource pack with force (stub - does nothing)
     */
    public void setResourcePack(String url, byte[] hash, boolean force) {
    }

    /**
     * Set resource pack with prompt (stub - does nothing)
     */
    public void setResourcePack(String url, byte[] hash, String prompt) {
    }

    /**
     * Set resource pack with prompt and force (stub - does nothing)
     */
    public void setResourcePack(String url, byte[] hash, String prompt, boolean force) {
    }

    /**
     * Do reload the server (stub - does nothing)
     */
    @Override
    public void reload() {
    }

    /**
     * Reload server for a sender (stub - returns false)
     */
    public boolean reload(CommandSender sender) {
        return false;
    }

    /**
     * Reload command aliases
     */
    @Override
    public boolean reloadCommandAliases() {
        return false;
    }

    /**
     * Reload data (stub - does nothing)
     */
    @Override
    public void reloadData() {
    }

    /**
     * Reload permissions (stub - does nothing)
     */
    @Override
    public void reloadPermissions() {
    }

    /**
     * Get Spigot reference (throws UnsupportedOperationException)
     */
    @Override
    public org.bukkit.Server.Spigot spigot() {
        // Throws on every call, so code that reaches Spigot-specific API must not call it.
        throw new UnsupportedOperationException("Spigot methods are not supported in Fabric environment");
    }



    @Override
    public org.bukkit.help.HelpMap getHelpMap() {
        return null;
    }

    @Override
    public org.bukkit.inventory.Merchant createMerchant(String title) {
        return null;
    }



    @Override
    public int getMaxChainedNeighborUpdates() {
        // Fixed value, not read from the live server.
        return 1000000;
    }

    @Override
    public Messenger getMessenger() {
        return null;
    }

    @Override
    public org.bukkit.inventory.Inventory createInventory(InventoryHolder owner, org.bukkit.event.inventory.InventoryType type) {
        return null;
    }

    @Override
    public org.bukkit.inventory.Inventory createInventory(InventoryHolder owner, org.bukkit.event.inventory.InventoryType type, String title) {
        return null;
    }

    @Override
    public org.bukkit.inventory.Inventory createInventory(InventoryHolder owner, org.bukkit.event.inventory.InventoryType type, net.kyori.adventure.text.Component title) {
        return null;
    }

    @Override
    public org.bukkit.inventory.Inventory createInventory(InventoryHolder owner, int size, net.kyori.adventure.text.Component title) {
        return null;
    }

    @Override
    public org.bukkit.inventory.Merchant createMerchant(net.kyori.adventure.text.Component title) {
        return null;
    }

    /**
     * Get ambient spawn limit
     */
    @Override
    public int getAmbientSpawnLimit() {
        // Every spawn limit below is fixed at 0 and read from no world.
        return 0;
    }

    /**
     * Get water underground creature spawn limit
     */
    @Override
    public int getWaterUndergroundCreatureSpawnLimit() {
        return 0;
    }

    /**
     * Get animal spawn limit
     */
    @Override
    public int getAnimalSpawnLimit() {
        return 0;
    }

    /**
     * Get water animal spawn limit
     */
    @Override
    public int getWaterAnimalSpawnLimit() {
        return 0;
    }

    /**
     * Get water ambient spawn limit
     */
    @Override
    public int getWaterAmbientSpawnLimit() {
        return 0;
    }

    /**
     * Get monster spawn limit
     */
    @Override
    public int getMonsterSpawnLimit() {
        return 0;
    }

    @Override
    public org.bukkit.command.CommandSender createCommandSender(Consumer<? super net.kyori.adventure.text.Component> feedback) {
        return null;
    }

    @Override
    public org.bukkit.command.ConsoleCommandSender getConsoleSender() {
        // No console sender exists here; callers get null.
        return null;
    }

    @Override
    public Set<OfflinePlayer> getOperators() {
        return new HashSet<>();
    }

    @Override
    public <B extends BanList<E>, E> B getBanList(BanListType<B> type) {
        return null;
    }

    @Override
    public <T extends BanList<?>> T getBanList(BanList.Type type) {
        return null;
    }

    @Override
    public void unbanIP(InetAddress address) {

    }

    @Override
    public void banIP(InetAddress address) {

    }

    @Override
    public PlayerProfile createPlayerProfile(String name) {
        return null;
    }

    @Override
    public PlayerProfile createPlayerProfile(UUID uniqueId) {
        return null;
    }

    @Override
    public PlayerProfile createPlayerProfile(UUID uniqueId, String name) {
        return null;
    }

    @Override
    public OfflinePlayer getOfflinePlayerIfCached(String name) {
        return null;
    }



    @Override
    public int broadcast(net.kyori.adventure.text.Component message, String permission) {
        return 0;
    }

    /**
     * Not an override. It returns a new empty list, so audience-wide sends reach nobody.
     */
    public Iterable<? extends Audience> audiences() {
        return new ArrayList<>();
    }

    @Override
    public int broadcast(net.kyori.adventure.text.Component message) {
        return 0;
    }

    @Override
    public boolean getHideOnlinePlayers() {
        return false;
    }

    @Override
    public boolean isAcceptingTransfers() {
        return false;
    }

    @Override
    public boolean removeRecipe(NamespacedKey key, boolean resendRecipes) {
        return false;
    }

    @Override
    public boolean removeRecipe(NamespacedKey key) {
        return false;
    }

    @Override
    public void resetRecipes() {

    }

    @Override
    public void clearRecipes() {

    }

    @Override
    public Iterator<Recipe> recipeIterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ItemCraftResult craftItemResult(ItemStack[] craftingMatrix, World world) {
        return null;
    }

    @Override
    public ItemCraftResult craftItemResult(ItemStack[] craftingMatrix, World world, Player player) {
        return null;
    }

    @Override
    public ItemStack craftItem(ItemStack[] craftingMatrix, World world) {
        return null;
    }

    @Override
    public ItemStack craftItem(ItemStack[] craftingMatrix, World world, Player player) {
        return null;
    }

    @Override
    public org.bukkit.inventory.Recipe getCraftingRecipe(ItemStack[] items, World world) {
        return null;
    }

    @Override
    public org.bukkit.inventory.Recipe getRecipe(NamespacedKey key) {
        return null;
    }

    @Override
    public List<org.bukkit.inventory.Recipe> getRecipesFor(org.bukkit.inventory.ItemStack result) {
        return new ArrayList<>();
    }

    @Override
    public boolean addRecipe(org.bukkit.inventory.Recipe recipe, boolean resendRecipes) {
        return false;
    }

    @Override
    public boolean addRecipe(org.bukkit.inventory.Recipe recipe) {
        return false;
    }

    @Override
    public void updateRecipes() {

    }

    @Override
    public void updateResources() {

    }

    @Override
    public org.bukkit.inventory.ItemStack createExplorerMap(World world, Location location, org.bukkit.StructureType structureType) {
        return null;
    }

    @Override
    public org.bukkit.inventory.ItemStack createExplorerMap(World world, Location location, org.bukkit.StructureType structureType, int radius, boolean findUnexplored) {
        return null;
    }

    @Override
    public org.bukkit.inventory.ItemStack createExplorerMap(World world, Location location, org.bukkit.generator.structure.StructureType structureType, MapCursor.Type cursorType, int radius, boolean findUnexplored) {
        return null;
    }

    @Override
    public org.bukkit.map.MapView createMap(World world) {
        return null;
    }

    @Override
    public org.bukkit.map.MapView getMap(int mapId) {
        return null;
    }

    @Override
    public WorldBorder createWorldBorder() {
        return null;
    }

    @Override
    public World getWorld(Key key) {
        return null;
    }

    @Override
    public boolean unloadWorld(World world, boolean save) {
        return false;
    }

    @Override
    public boolean unloadWorld(String worldName, boolean save) {
        return false;
    }

    @Override
    public World createWorld(WorldCreator creator) {
        return null;
    }

    @Override
    public boolean isTickingWorlds() {
        return false;
    }

    @Override
    public UUID getPlayerUniqueId(String search) {
        return null;
    }

    /**
     * Returns 0 for every category, whatever the per-type spawn getters above report.
     */
    @Override
    public int getTicksPerSpawns(SpawnCategory spawnCategory) {
        return 0;
    }

    @Override
    public void setWhitelistEnforced(boolean whitelistEnforced) {

    }

    @Override
    public boolean isWhitelistEnforced() {
        return false;
    }

    @Override
    public void setWhitelist(boolean whitelisted) {

    }

    @Override
    public boolean hasWhitelist() {
        return false;
    }

    @Override
    public org.bukkit.packs.ResourcePack getServerResourcePack() {
        return null;
    }

    @Override
    public org.bukkit.ServerTickManager getServerTickManager() {
        return null;
    }

    @Override
    public org.bukkit.packs.DataPackManager getDataPackManager() {
        return null;
    }

    @Override
    public List<String> getInitialDisabledPacks() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getInitialEnabledPacks() {
        return new ArrayList<>();
    }

    @Override
    public boolean isLoggingIPs() {
        return false;
    }

    @Override
    public int getMaxWorldSize() {
        // Fixed value, not read from the live server.
        return 29999984;
    }

    @Override
    public boolean getGenerateStructures() {
        return true;
    }

    @Override
    public int getSimulationDistance() {
        // Fixed at 10, unlike getViewDistance, which reads the live server.
        return 10;
    }

    /**
     * Does nothing, so getMaxPlayers keeps returning the live server's value.
     */
    @Override
    public void setMaxPlayers(int maxPlayers) {

    }


}
