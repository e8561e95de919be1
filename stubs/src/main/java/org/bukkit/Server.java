package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server, not the real one: it loads plug-ins as a server does, holds
 * the players of the console host, and hands their commands to the plug-in that declares them.
 */
public class Server
{
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world;
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private final Map<String, JavaPlugin> commandOwners = new HashMap<String, JavaPlugin>();

    /**
     * Every line a player sees or hears is printed to out.
     */
    public Server(PrintStream out){
        this.out = out;
        world = new World("world", out);
        Bukkit.setServer(this);
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title){
        return new Inventory(size, title);
    }

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    public BukkitScheduler getScheduler(){
        return scheduler;
    }

    public Collection<Player> getOnlinePlayers(){
        return players.values();
    }

    /**
     * Loads a plug-in jar, or a folder of classes: reads its plugin.yml, makes its data folder
     * under pluginsFolder, builds its main class, takes its commands and enables it.
     */
    @SuppressWarnings("unchecked")
    public void loadPlugin(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
        InputStream in = loader.findResource("plugin.yml").openStream();
        Map<String, Object> description = new Yaml().load(in);
        in.close();
        String name = (String) description.get("name");
        File dataFolder = new File(pluginsFolder, name);
        dataFolder.mkdirs();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(dataFolder);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            commands.put(entry.getKey(), new Command((String) entry.getValue().get("usage")));
            commandOwners.put(entry.getKey(), plugin);
        }
        plugin.onEnable();
    }

    /**
     * Runs a command line, without its slash, as the sender. When the plug-in's executor returns
     * false the sender gets the command's usage.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine){
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        Command command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!commandOwners.get(label).onCommand(sender, command, label, args)) {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
        return true;
    }

    /**
     * The player of that name, who joins on first mention.
     */
    public Player join(String name){
        Player player = players.get(name);
        if (player == null) {
            player = new Player(name, new Location(world, 0, 64, 0), out);
            players.put(name, player);
        }
        return player;
    }
}
