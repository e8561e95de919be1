package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the Bukkit API's ItemStack, not the real one: an item of a material and damage
 * value, with its name and lore.
 */
public class ItemStack
{
    private final Material type;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type){
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage){
        this.type = type;
        this.damage = damage;
    }

    public Material getType(){
        return type;
    }

    public boolean hasItemMeta(){
        return meta != null;
    }

    public ItemMeta getItemMeta(){
        return meta == null ? new ItemMeta() : meta;
    }

    public void setItemMeta(ItemMeta meta){
        this.meta = meta;
    }

    /**
     * The material, its damage value when there is one, the name and each lore line.
     */
    @Override
    public String toString(){
        StringBuilder text = new StringBuilder(type.toString());
        if (damage != 0) {
            text.append(":").append(damage);
        }
        text.append(" ").append(getItemMeta().getDisplayName());
        for (String line : getItemMeta().getLore()) {
            text.append(" | ").append(line);
        }
        return text.toString();
    }
}
