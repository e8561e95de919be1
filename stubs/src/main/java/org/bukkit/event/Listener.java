package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Listener, not the real one: a holder of EventHandler methods.
 */
public interface Listener
{
}
