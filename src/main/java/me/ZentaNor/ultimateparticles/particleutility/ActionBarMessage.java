package me.ZentaNor.ultimateparticles.particleutility;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Shows text in a player's action bar, the line above the hotbar.
 */
public class ActionBarMessage
{
    /**
     * Section-sign colour codes in the text keep their colours.
     */
    public static void sendActionBar(Player player, String text){
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
