package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's InventoryClickEvent, not the real one: a player clicks a slot of
 * the inventory open in front of them.
 */
public class InventoryClickEvent extends Event
{
    private final Player whoClicked;
    private final Inventory inventory;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot){
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slot = slot;
    }

    public Player getWhoClicked(){
        return whoClicked;
    }

    public Inventory getInventory(){
        return inventory;
    }

    /**
     * The item in the clicked slot, or null when the slot is empty.
     */
    public ItemStack getCurrentItem(){
        return inventory.getItem(slot);
    }

    public boolean isCancelled(){
        return cancelled;
    }

    public void setCancelled(boolean cancel){
        cancelled = cancel;
    }
}
