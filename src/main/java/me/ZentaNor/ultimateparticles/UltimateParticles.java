package me.ZentaNor.ultimateparticles;

import me.ZentaNor.ultimateparticles.particlemenu.ParticleMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. The server builds it from plugin.yml, calls onEnable, and hands it
 * each /upack, as JavaPlugin is the executor of its commands by default.
 */
public class UltimateParticles extends JavaPlugin
{
    // One per plugin load, as the menu registers itself as a listener
    private ParticleMenu menu;

    @Override
    public void onEnable(){
        saveDefaultConfig();
        menu = new ParticleMenu(this);
    }

    /**
     * /upack with no argument opens the menu for the player who typed it.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (args.length == 0) {
            menu.show((Player) sender);
            return true;
        }
        return false;
    }
}
