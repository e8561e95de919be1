package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's InventoryClickEvent, not the real one: a player clicks a slot of
 * the inventory open in front of them or, at raw slots past its size, of their own inventory.
 */
public class InventoryClickEvent extends Event
{
    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot){
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked(){
        return whoClicked;
    }

    public Inventory getInventory(){
        return inventory;
    }

    public int getRawSlot(){
        return rawSlot;
    }

    /**
     * The item in the clicked slot, or null when the slot is empty.
     */
    public ItemStack getCurrentItem(){
        if (rawSlot < inventory.getSize()) {
            return inventory.getItem(rawSlot);
        }
        return whoClicked.getInventory().getItem(rawSlot - inventory.getSize());
    }

    public boolean isCancelled(){
        return cancelled;
    }

    public void setCancelled(boolean cancel){
        cancelled = cancel;
    }
}
