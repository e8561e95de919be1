package consolehost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The console host, a stand-in for a Minecraft server and not one: it loads each plug-in jar
 * named on its command line as a server does, then reads standard input, one action a line:
 *   PLAYER perm PERMISSION   grants the player that permission
 *   PLAYER /COMMAND [ARGS]   the player types a command
 *   PLAYER click SLOT        the player clicks that slot of the inventory open in front of them,
 *                            or from its size on, of their own inventory
 *   PLAYER give MATERIAL [NAME]  puts that item, named when a name is given, in the player's
 *                            first empty slot of their own inventory
 *   tick N                   N server ticks pass, and due tasks run
 * Players join on first mention. Each thing a player sees or hears is printed as a line.
 */
public class ConsoleHost
{
    public static void main(String[] args) throws Exception {
        run(args, new File("plugins"), new BufferedReader(new InputStreamReader(System.in, "UTF-8")),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
    }

    /**
     * Loads the plug-ins, with their data folders under pluginsFolder, then acts out each line.
     */
    public static void run(String[] jars, File pluginsFolder, BufferedReader in, PrintStream out) throws Exception {
        Server server = new Server(out);
        for (String jar : jars) {
            server.loadPlugin(new File(jar), pluginsFolder);
        }
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" +", 2);
            String action = words.length < 2 ? "" : words[1];
            try {
                if (words[0].equals("tick")) {
                    server.getScheduler().tick(Integer.parseInt(action.trim()));
                } else if (action.startsWith("/")) {
                    server.join(words[0]).performCommand(action.substring(1));
                } else if (action.startsWith("perm ")) {
                    server.join(words[0]).grant(action.substring(5).trim());
                } else if (action.startsWith("click ")) {
                    server.join(words[0]).click(Integer.parseInt(action.substring(6).trim()));
                } else if (action.startsWith("give ")) {
                    give(server.join(words[0]), action.substring(5).trim().split(" +", 2));
                } else if (!words[0].isEmpty()) {
                    out.println("unknown line: " + line);
                }
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        }
    }

    private static void give(Player player, String[] words){
        ItemStack item = new ItemStack(Material.valueOf(words[0]));
        if (words.length > 1) {
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(words[1]);
            item.setItemMeta(meta);
        }
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) == null) {
                inventory.setItem(slot, item);
                return;
            }
        }
    }
}
