package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command, not the real one: a command that a plug-in declares in
 * its plugin.yml, with its usage.
 */
public class Command
{
    private final String usage;

    public Command(String usage){
        this.usage = usage;
    }

    public String getUsage(){
        return usage;
    }
}
