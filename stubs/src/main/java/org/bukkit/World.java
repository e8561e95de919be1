package org.bukkit;

import java.io.PrintStream;

/**
 * Stand-in for the Bukkit API's World, not the real one: each effect played in it is printed
 * with its place.
 */
public class World
{
    private final String name;
    private final PrintStream out;

    public World(String name, PrintStream out){
        this.name = name;
        this.out = out;
    }

    public void playEffect(Location location, Effect effect, int data){
        out.println("[" + name + "] effect " + effect + " at " + location);
    }
}
