package org.bukkit;

/**
 * Stand-in for the Bukkit API's Sound, not the real one: the sound the plug-in plays.
 */
public enum Sound
{
    CLICK
}
