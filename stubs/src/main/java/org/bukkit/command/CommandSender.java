package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's CommandSender, not the real one: whoever runs a command.
 */
public interface CommandSender
{
    void sendMessage(String message);
}
