package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Event, not the real one: something that happened on the server.
 */
public abstract class Event
{
}
