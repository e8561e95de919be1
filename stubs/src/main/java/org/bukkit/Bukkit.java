package org.bukkit;

/**
 * Stand-in for the Bukkit API's Bukkit, not the real one: holds the one running server.
 */
public final class Bukkit
{
    private static Server server;

    public static Server getServer(){
        return server;
    }

    public static void setServer(Server server){
        Bukkit.server = server;
    }
}
