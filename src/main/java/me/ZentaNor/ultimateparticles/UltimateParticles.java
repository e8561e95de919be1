package me.ZentaNor.ultimateparticles;

import java.util.HashMap;
import java.util.Map;

import me.ZentaNor.ultimateparticles.particlemenu.ParticleMenu;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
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
    // The effect of each particle name that the menu runs "upack <name>" with
    private final Map<String, Effect> effects = new HashMap<String, Effect>();
    // Each player's current particle, by player name
    private final Map<String, Effect> particles = new HashMap<String, Effect>();

    @Override
    public void onEnable(){
        saveDefaultConfig();
        menu = new ParticleMenu(this);
        effects.put("flame", Effect.FLAME);
        effects.put("firework", Effect.FIREWORKS_SPARK);
        effects.put("color", Effect.COLOURED_DUST);
        effects.put("enchantment", Effect.FLYING_GLYPH);
        effects.put("ender", Effect.ENDER_SIGNAL);
        effects.put("explosion", Effect.EXPLOSION);
        effects.put("lavadrip", Effect.LAVADRIP);
        effects.put("heart", Effect.HEART);
        effects.put("magic", Effect.MAGIC_CRIT);
        effects.put("note", Effect.NOTE);
        effects.put("portal", Effect.PORTAL);
        effects.put("slime", Effect.SLIME);
        effects.put("crit", Effect.CRIT);
        effects.put("smoke", Effect.PARTICLE_SMOKE);
        effects.put("snowball", Effect.SNOWBALL_BREAK);
        effects.put("spark", Effect.LAVA_POP);
        effects.put("spell", Effect.SPELL);
        effects.put("waterdrip", Effect.WATERDRIP);
        effects.put("void", Effect.VOID_FOG);
        effects.put("splash", Effect.SPLASH);
        effects.put("cloud", Effect.CLOUD);
        effects.put("villager", Effect.HAPPY_VILLAGER);
        effects.put("angry", Effect.VILLAGER_THUNDERCLOUD);
        effects.put("witch", Effect.WITCH_MAGIC);
        // Every 5 ticks, plays each player's current particle where the player stands
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            public void run(){
                for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                    Effect effect = particles.get(player.getName());
                    if (effect != null) {
                        player.getWorld().playEffect(player.getLocation(), effect, 0);
                    }
                }
            }
        }, 0, 5);
    }

    /**
     * /upack with no argument opens the menu for the player who typed it, /upack <particle> makes
     * that the player's current particle and /upack off clears it. The menu checks the
     * permissions before it runs the command. Anything else returns false, so the server shows
     * the usage.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        Player p = (Player) sender;
        if (args.length == 0) {
            menu.show(p);
            return true;
        }
        if (args.length == 1 && args[0].equals("off")) {
            particles.remove(p.getName());
            return true;
        }
        if (args.length == 1 && effects.containsKey(args[0])) {
            particles.put(p.getName(), effects.get(args[0]));
            return true;
        }
        return false;
    }
}
