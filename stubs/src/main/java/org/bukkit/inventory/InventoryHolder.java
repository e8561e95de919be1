package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's InventoryHolder, not the real one: what an inventory belongs to.
 */
public interface InventoryHolder
{
}
