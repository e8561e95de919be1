package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit API's ItemMeta, not the real one: an item's display name and lore.
 */
public class ItemMeta
{
    private String displayName;
    private List<String> lore = new ArrayList<String>();

    public boolean hasDisplayName(){
        return displayName != null;
    }

    public String getDisplayName(){
        return displayName;
    }

    public void setDisplayName(String name){
        displayName = name;
    }

    public List<String> getLore(){
        return lore;
    }

    public void setLore(List<String> lore){
        this.lore = lore;
    }
}
