package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's JavaPlugin, not the real one: a plug-in's main class, with its
 * data folder and config.yml. It is the executor of each command its plugin.yml declares.
 */
public abstract class JavaPlugin implements Plugin
{
    private File dataFolder;
    private FileConfiguration config;

    /**
     * Called by the server that loads the plug-in, before onEnable.
     */
    public void init(File dataFolder){
        this.dataFolder = dataFolder;
    }

    public void onEnable(){
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        return false;
    }

    /**
     * Copies the config.yml in the plug-in's jar into its data folder, unless one is there.
     */
    public void saveDefaultConfig(){
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try {
                InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml");
                Files.copy(in, file.toPath());
                in.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The config.yml of the data folder, read on the first call.
     */
    public FileConfiguration getConfig(){
        if (config == null) {
            try {
                InputStream in = new FileInputStream(new File(dataFolder, "config.yml"));
                Map<String, Object> values = new Yaml().load(in);
                config = new FileConfiguration(values);
                in.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return config;
    }
}
