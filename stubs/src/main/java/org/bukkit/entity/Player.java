package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's Player, not the real one: a player of the console host. Each
 * thing the player sees or hears is printed as a line that starts with the player's name.
 */
public class Player implements CommandSender
{
    private final String name;
    private final Location location;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<String>();
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory openInventory;

    public Player(String name, Location location, PrintStream out){
        this.name = name;
        this.location = location;
        this.out = out;
    }

    private void print(String text){
        out.println("[" + name + "] " + text);
    }

    public String getName(){
        return name;
    }

    public Location getLocation(){
        return location;
    }

    public World getWorld(){
        return location.getWorld();
    }

    /**
     * The player's own inventory.
     */
    public Inventory getInventory(){
        return inventory;
    }

    public boolean hasPermission(String permission){
        return permissions.contains(permission);
    }

    /**
     * Host side: grants the player a permission.
     */
    public void grant(String permission){
        permissions.add(permission);
    }

    public void sendMessage(String message){
        print("chat: " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch){
        print("sound: " + sound);
    }

    public boolean performCommand(String command){
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    /**
     * Opens the inventory in place of any open one, and prints its title and each filled slot.
     */
    public void openInventory(Inventory inventory){
        openInventory = inventory;
        print("inventory opened: " + inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                print("  slot " + slot + ": " + item);
            }
        }
    }

    public void closeInventory(){
        openInventory = null;
        print("inventory closed");
    }

    /**
     * Host side: the player clicks a slot of the open inventory, or of their own inventory at raw
     * slots from its size on, and the click event goes to the plug-ins' listeners.
     */
    public void click(int slot){
        if (openInventory == null) {
            print("no inventory is open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(this, openInventory, slot);
        Bukkit.getServer().getPluginManager().callEvent(event);
        print("click on slot " + slot + (event.isCancelled() ? " cancelled" : " not cancelled"));
    }

    public Spigot spigot(){
        return new Spigot();
    }

    /**
     * Stand-in for Spigot's part of the player: chat components and the action bar.
     */
    public class Spigot
    {
        public void sendMessage(ChatMessageType type, BaseComponent... components){
            print((type == ChatMessageType.ACTION_BAR ? "action bar: " : "chat: ") + TextComponent.toLegacyText(components));
        }
    }
}
