package org.bukkit;

/**
 * Stand-in for the Bukkit API's DyeColor, not the real one: the dye the plug-in uses, with its
 * data value.
 */
public enum DyeColor
{
    RED((byte) 14);

    private final byte data;

    DyeColor(byte data){
        this.data = data;
    }

    public byte getData(){
        return data;
    }
}
