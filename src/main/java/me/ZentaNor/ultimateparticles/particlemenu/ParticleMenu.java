/*
 * Builds a two-page chest menu of particle choices and turns clicks in it into particle commands
 * run as the clicking player. The constructor reads the titles and most lore text from the plugin
 * config, fills two 54-slot inventories with named items and registers the object as an event
 * listener, so it must run before show or any click handling. show opens page 1, and the arrow
 * items switch pages by opening the other inventory. The click handler recognises the menu by
 * inventory title, cancels every click while it is open, and picks an action by matching text in
 * the clicked item's display name, checking a permission first for most particles.
 */
package me.ZentaNor.ultimateparticles.particlemenu;

import java.util.ArrayList;
import java.util.List;

import me.ZentaNor.ultimateparticles.UltimateParticles;
import me.ZentaNor.ultimateparticles.particleutility.ActionBarMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds both menu pages and the items placed on them, and is also the Listener that reacts to
 * clicks in those pages.
 */
public class ParticleMenu implements Listener
{
    /**
     * Page 1, one 54-slot inventory object that is opened for every player who views the menu, so
     * all viewers see the same slots; its title is also how click tells that the menu is open.
     */
    public Inventory inv;
    /**
     * Page 2, titled like page 1 plus a gray " (Page 2)" suffix, so its title never equals inv's
     * and click must test both titles.
     */
    public Inventory inv2;
    // MAIN PARTICLE MENU(pg 1)
    public ItemStack flameItem;
    public ItemStack fireworkItem;
    public ItemStack colorItem;
    public ItemStack enchantmentItem;
    public ItemStack enderItem;
    public ItemStack explosionItem;
    public ItemStack lavaDripItem;
    public ItemStack loveItem;
    public ItemStack magicItem;
    public ItemStack musicItem;
    public ItemStack portalItem;
    public ItemStack slimeItem;
    public ItemStack critItem;
    public ItemStack smokeItem;
    public ItemStack snowballItem;
    public ItemStack sparkItem;
    public ItemStack spellItem;
    public ItemStack splashItem;
    public ItemStack voidItem;
    public ItemStack waterDripItem;
    public ItemStack cloudItem;
    /**
     * Assigned twice in the constructor; after construction it refers to the stack built for page
     * 2, while page 1 keeps the stack from the first assignment, which has the same material, name
     * and lore.
     */
    public ItemStack deactivateItem;
    /**
     * Arrow on page 1 that opens inv2; its name must keep the text "Next page", because that is
     * what click matches.
     */
    public ItemStack page2;
    //SECOND PAGE(pg2)
    public ItemStack page1;
    /**
     * Red glass pane built by developmentItem rather than createItem, so it has no blank spacer or
     * status line in its lore.
     */
    public ItemStack ComingSoon;
    public ItemStack villager;
    public ItemStack angry;
    public ItemStack witch;
    /**
     * Built with a red name, a fixed lore line and an UNAVAILABLE status; a click on it only sends
     * a chat notice and runs no command.
     */
    public ItemStack footstep;

    /**
     * Builds every item, places them on both pages, then registers this instance with the server's
     * plugin manager under up. getString returns null for a missing key and the colour-code
     * translation needs a string to work on, so every config key read here has to be set or
     * construction fails. Each new ParticleMenu creates its own pair of inventories and registers
     * its own listener.
     */
    public ParticleMenu(UltimateParticles up){
        // PAGE 1 FRAME
        inv = Bukkit.getServer().createInventory(null, 9*6, ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("ParticleMenuGUIName")));
        // Each particle item gets three lore lines: the configured description, a blank spacer and
        // a status line. createItem puts gray in front of all three, so the status line's own
        // white and green codes come after that gray and override it. The text after the green
        // name code, here "Flame", is what click later searches for.
        flameItem = createItem(Material.FLINT_AND_STEEL, ChatColor.GREEN + "Flame", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("FlameLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        fireworkItem = createItem(Material.FIREWORK, ChatColor.GREEN + "Firework", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("FireworkLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        colorItem = createItem(Material.LAPIS_BLOCK, ChatColor.GREEN + "Color", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("ColorLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        enchantmentItem = createItem(Material.ENCHANTMENT_TABLE, ChatColor.GREEN + "Enchantment", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("EnchantLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        enderItem = createItem(Material.ENDER_PEARL, ChatColor.GREEN + "Ender", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("EnderLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        explosionItem = createItem(Material.TNT, ChatColor.GREEN + "Explosion", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("ExplosionLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        lavaDripItem = createItem(Material.LAVA_BUCKET, ChatColor.GREEN + "Lava Drip", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("LavaLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        loveItem = createItem(Material.RED_ROSE, ChatColor.GREEN + "Love", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("LoveLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        magicItem = createItem(Material.NETHER_STAR, ChatColor.GREEN + "Magic", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("MagicLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        musicItem = createItem(Material.NOTE_BLOCK, ChatColor.GREEN + "Music", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("MusicLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        portalItem = createItem(Material.ENDER_PORTAL_FRAME, ChatColor.GREEN + "Portal", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("PortalLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        slimeItem = createItem(Material.SLIME_BALL, ChatColor.GREEN + "Slime", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("SlimeLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        critItem = createItem(Material.DIAMOND_SWORD, ChatColor.GREEN + "Crit", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("CritLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        smokeItem = createItem(Material.TORCH, ChatColor.GREEN + "Smoke", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("SmokeLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        snowballItem = createItem(Material.SNOW_BALL, ChatColor.GREEN + "SnowBall", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("SnowballLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        sparkItem = createItem(Material.FIREBALL, ChatColor.GREEN + "Spark", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("SparkLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        spellItem = createItem(Material.POTION, ChatColor.GREEN + "Spell", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("SpellLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        splashItem = createItem(Material.WATER_BUCKET, ChatColor.GREEN + "Splash", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("SplashLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        voidItem = createItem(Material.BEDROCK, ChatColor.GREEN + "Void", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("VoidLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        // Water Drip uses the same WATER_BUCKET material as Splash, so these two items can only be
        // told apart by their names.
        waterDripItem = createItem(Material.WATER_BUCKET, ChatColor.GREEN + "Water Drip", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("WaterdripLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        cloudItem = createItem(Material.WEB, ChatColor.GREEN + "Cloud", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("CloudLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        // Built here with the page-1 items but placed on page 2, slot 12.
        witch = createItem(Material.CAULDRON_ITEM, ChatColor.GREEN + "Witch", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("WitchLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        // Unlike the other particles, its lore line is fixed text rather than a config value.
        footstep = createItem(Material.WATCH, ChatColor.RED + "FootStep", ChatColor.GRAY + "Left click to activate", "",
                ChatColor.WHITE + "Particle status - " + ChatColor.RED + "" + ChatColor.BOLD + "UNAVAILABLE");
        // The material argument here is always STAINED_GLASS_PANE; developmentItem sets the pane's
        // red colour itself.
        ComingSoon = developmentItem(Material.STAINED_GLASS_PANE, ChatColor.RED + "Coming soon", ChatColor.RED + "This feature is under development");
        villager = createItem(Material.EMERALD, ChatColor.GREEN + "Villager", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("VillagerLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");
        angry = createItem(Material.ANVIL, ChatColor.GREEN + "Angry", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("AngryLore")), "",
                ChatColor.WHITE + "Particle status - " + ChatColor.GREEN + "" + ChatColor.BOLD + "AVAILABLE");

        // Deactivate and next-page carry only their configured lore, with no spacer or status
        // line; the "✖ " and "⇨" marks fall outside the text that click matches.
        deactivateItem = createItem(Material.EYE_OF_ENDER, ChatColor.RED + "✖ " + ChatColor.RED + "Deactivate current particle!", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("DeactivateLore")));
        page2 = createItem(Material.ARROW, ChatColor.YELLOW +"Next page ⇨", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("NextpageLore")));

        // Slot index is row times 9 plus column, both counted from 0, so slots 10–16, 19–25 and
        // 28–34 fill columns 1–7 of rows 1–3 and leave column 0, column 8 and rows 0, 4 and 5
        // empty. For example, slot 33 is 3*9+6, row 3 column 6. Only the slot numbers matter, not
        // the order of these calls.
        inv.setItem(33, flameItem);
        inv.setItem(11, fireworkItem);
        inv.setItem(12, colorItem);
        inv.setItem(13, enchantmentItem);
        inv.setItem(14, enderItem);
        inv.setItem(15, explosionItem);
        inv.setItem(16, lavaDripItem);
        inv.setItem(19, loveItem);
        inv.setItem(20, magicItem);
        inv.setItem(21, musicItem);
        inv.setItem(22, portalItem);
        inv.setItem(23, slimeItem);
        inv.setItem(34, critItem);
        inv.setItem(24, smokeItem);
        inv.setItem(25, snowballItem);
        inv.setItem(32, sparkItem);
        inv.setItem(28, spellItem);
        inv.setItem(29, splashItem);
        inv.setItem(30, voidItem);
        inv.setItem(10, waterDripItem);
        inv.setItem(31, cloudItem);
        // Slots 48 and 50 are 5*9+3 and 5*9+5, on either side of the bottom row's centre slot 49;
        // page 2 puts its deactivate and back items in the same two slots.
        inv.setItem(48, deactivateItem); //Deactivate current particle
        inv.setItem(50, page2);          //Next page
        //PAGE 2
        inv2 = Bukkit.getServer().createInventory(null, 9*6, ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("ParticleMenuGUIName"))+ChatColor.GRAY + " (Page 2)");
        page1 = createItem(Material.ARROW, ChatColor.YELLOW + "⇦ Back to main page", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("BacktomainLore")));
        // Builds a new stack equal to the first and stores it in the same field; inv already holds
        // the earlier reference, so page 1 is unaffected.
        deactivateItem = createItem(Material.EYE_OF_ENDER, ChatColor.RED + "✖ " + ChatColor.RED + "Deactivate current particle!", ChatColor.translateAlternateColorCodes('&', up.getConfig().getString("DeactivateLore")));

        inv2.setItem(50, page1);
        inv2.setItem(48, deactivateItem);
        // Slot 14 comes right after the four page-2 particles in row 1, slots 10 to 13.
        inv2.setItem(14, ComingSoon);

        inv2.setItem(10, villager);
        inv2.setItem(11, angry);
        inv2.setItem(12, witch);
        inv2.setItem(13, footstep);

        // After this call click receives InventoryClickEvent for every inventory on the server,
        // not just these two, and it filters by title itself.
        Bukkit.getServer().getPluginManager().registerEvents(this, up);
    }
    /**
     * Always opens page 1; page 2 can only be reached through the next-page arrow on page 1. The
     * player is shown the shared inv object itself.
     */
    public void show(Player player){
        player.openInventory(inv);

    }

    /**
     * Returns a single item of the given material with name as its display name and one lore line
     * per description string, in order. With no description strings the lore is an empty list. For
     * example, createItem(Material.ARROW, "Next", "a", "") gives lore of gray "a" followed by a
     * gray blank line.
     */
    public ItemStack createItem(Material material, String name, String...description){
        ItemStack item = new ItemStack(material);
        // The meta is a separate object; changes to it reach the item only through the setItemMeta
        // call below.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        List<String> lore = new ArrayList<String>();
        for(String line : description){
            // Gray comes before any colour codes already in line, so a line that starts with its
            // own code shows in that colour instead.
            lore.add(ChatColor.GRAY + line);
        }
        meta.setLore(lore);
        // Without this the stack would keep its default name and no lore.
        item.setItemMeta(meta);
        return item;
    }
    /**
     * Handles the name and lore the same way as createItem, but the stack is always one stained
     * glass pane whose damage value, taken from DyeColor.RED.getData(), makes it red.
     */
    private ItemStack developmentItem(Material material, String name, String...description){
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getData());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        List<String> lore = new ArrayList<String>();
        for(String line : description){
            lore.add(ChatColor.GRAY + line);
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Runs for every inventory click on the server. The click type is never read, so left, right,
     * shift and number-key clicks all reach the same branches.
     */
    @EventHandler
    public void click(InventoryClickEvent event) {
        // The clicker is cast straight to Player; the rest of the handler needs Player for
        // permissions, sounds, messages and commands.
        Player p = (Player) event.getWhoClicked();
        // Read once and reused as the sound origin in whichever branch runs.
        Location loc = p.getLocation();
        // While a menu is open every click is cancelled, on its empty slots and in the player's
        // own inventory too, so no item can be put into or taken out of the shared menu,
        // including one without a name.
        boolean menuOpen = event.getInventory().getName().equals(inv.getName()) || event.getInventory().getName().equals(inv2.getName());
        // Titles are compared by exact equality, so any other inventory that has exactly the same
        // title as either page is handled as the menu too.
        if (menuOpen)
            event.setCancelled(true);
        // Empty slots arrive as null or AIR and skip the whole block, and so do clicks in the
        // player's own inventory, whose raw slots come after the menu's.
        if (event.getCurrentItem() != null)
            if (!event.getCurrentItem().getType().equals(Material.AIR))
                if (event.getRawSlot() < event.getInventory().getSize() && menuOpen) {
                // Each branch below is a separate if with no else, so every branch whose text
                // appears in the clicked name runs. Each branch text must therefore stay a
                // substring of exactly one item name across both pages.
                // Items without a display name are not menu entries
                if (!event.getCurrentItem().hasItemMeta() || !event.getCurrentItem().getItemMeta().hasDisplayName()) {
                    // Returning here also skips every branch below, so an unnamed item in the menu
                    // does nothing but stay cancelled.
                    return;
                }
                //Flame
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Flame")) {
                    // Example: a click on slot 33 of page 1 has raw slot 33, below the size 54,
                    // and the name "§aFlame" contains "Flame". With upack.flame the menu closes, a
                    // click sounds at volume 5 and pitch 0, the action bar names the particle and
                    // "upack flame" runs as if the player had typed it with a leading slash.
                    // Without the permission the menu still closes and the player gets both an
                    // action-bar and a chat refusal, but no sound.
                    if (p.hasPermission("upack.flame")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);

                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using " + ChatColor.AQUA + ChatColor.BOLD + "" + "Flame" + ChatColor.YELLOW + " particle");
                        // The command runs last, after the menu is closed and the feedback sent.
                        p.performCommand("upack flame");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Firework
                if (event.getCurrentItem().getType() == Material.FIREWORK) {
                    // This is the only particle branch that matches by material instead of name,
                    // so any named FIREWORK item in the top inventory reaches it; fireworkItem is
                    // the only such item placed on either page.
                    if (p.hasPermission("upack.firework")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using " + ChatColor.AQUA + ChatColor.BOLD + "" + "Firework" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack firework");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Color
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Color")) {
                    // contains looks at the raw name, colour codes included, so the leading green
                    // code does not stop "Color" from matching; the check is case sensitive.
                    if (p.hasPermission("upack.color")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Color" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack color");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Enchantment
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Enchantment")) {
                    // Permission node, command word and shown name all use "enchantment", even
                    // though the config lore key is EnchantLore.
                    if (p.hasPermission("upack.enchantment")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Enchantment" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack enchantment");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Ender
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Ender")) {
                    // "Ender" does not occur in "Enchantment" or in any other item name, so only
                    // enderItem reaches this branch.
                    if (p.hasPermission("upack.ender")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Ender" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack ender");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Explosion
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Explosion")) {
                    if (p.hasPermission("upack.explosion")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Explosion" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack explosion");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // LavaDrip
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Lava Drip")) {
                    // The name is matched with its space, "Lava Drip", while the permission,
                    // command and action-bar text use the joined forms "lavadrip" and "LavaDrip".
                    if (p.hasPermission("upack.lavadrip")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " LavaDrip" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack lavadrip");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Love
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Love")) {
                    // The item is named Love, but both the permission node and the command use the
                    // word heart.
                    if (p.hasPermission("upack.heart")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Love" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack heart");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Magic
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Magic")) {
                    if (p.hasPermission("upack.magic")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Magic" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack magic");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Music
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Music")) {
                    // The permission node is upack.music, while the command and the action bar use
                    // the word note.
                    if (p.hasPermission("upack.music")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Note" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack note");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }
                }
                // Portal
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Portal")) {
                    // Clicks on the portal frame item from page 1 slot 22 end here.
                    if (p.hasPermission("upack.portal")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Portal" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack portal");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }

                }
                // Slime
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Slime")) {
                    // Same steps as the flame branch, for slime, with permission upack.slime.
                    if (p.hasPermission("upack.slime")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Slime" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack slime");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }

                }
                // CRIT
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Crit")) {
                    // Crit sits in slot 34, the last of page 1's particle slots.
                    if (p.hasPermission("upack.crit")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Crit" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack crit");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }

                }
                // SMOKE
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Smoke")) {
                    // Same steps as the flame branch, for smoke, with permission upack.smoke.
                    if (p.hasPermission("upack.smoke")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Smoke" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack smoke");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }

                }
                // SNOWBALL
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("SnowBall")) {
                    // The item's name is "SnowBall" with a capital B and the match is case
                    // sensitive, so this text must keep that spelling even though the action bar
                    // writes "Snowball".
                    if (p.hasPermission("upack.snowball")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Snowball" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack snowball");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }

                }
                // SPARK
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Spark")) {
                    // "Spark", "Spell" and "Splash" share only their first letters, so none of
                    // these three branches catches another's item.
                    if (p.hasPermission("upack.spark")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Spark" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack spark");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }

                }
                // SPELL
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Spell")) {
                    // Spell uses a POTION item and matches by its name like the others.
                    if (p.hasPermission("upack.spell")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Spell" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack spell");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle!");
                    }

                }
                // WATER DRIP
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Water Drip")) {
                    // Matching by name is needed here because this item and the splash item share
                    // WATER_BUCKET; a material test like the firework one would run both branches
                    // for either click.
                    if (p.hasPermission("upack.waterdrip")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " WaterDrip" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack waterdrip");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle.");
                    }

                }
                // VOID
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Void")) {
                    // From here on the refusal chat line ends with a full stop rather than an
                    // exclamation mark.
                    if (p.hasPermission("upack.void")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Void" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack void");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle.");
                    }

                }
                // SPLASH
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Splash")) {
                    // Same steps as the flame branch, for splash, with permission upack.splash.
                    if (p.hasPermission("upack.splash")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Splash" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack splash");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle.");
                    }

                }
                // CLOUD
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Cloud")) {
                    // The cloud item is a WEB block placed at page 1 slot 31.
                    if (p.hasPermission("upack.cloud")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Cloud" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack cloud");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle.");

                    }
                }
                // DEACTIVATE current particle
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Deactivate current particle!")) {
                    // No permission check and no action-bar message: any viewer who clicks this
                    // runs "upack off". Both pages hold a copy with the same name, so the branch
                    // works on either page.
                    p.closeInventory();
                    p.playSound(loc, Sound.CLICK, 5.0f, 0);
                    p.performCommand("upack off");
                }
                //NEXT PAGE
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Next page")) {
                    // The menu is not closed first; openInventory moves the player straight to
                    // inv2, whose title is in the menuOpen test, so clicks there are handled by
                    // this same method.
                    p.playSound(loc, Sound.CLICK, 5.0f, 0);
                    p.openInventory(inv2);
                }
                //BACK TO MAIN
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Back to main page")) {
                    // Reopens the shared page 1 object, with the same items and slots as when show
                    // opened it.
                    p.playSound(loc, Sound.CLICK, 5.0f, 0);
                    p.openInventory(inv);
                }
                // ANGRY VILLAGER
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Angry")) {
                    // The permission node is upack.angryvillager, but the command is "upack
                    // angry". The item's name is only "Angry" and does not contain "Villager", so
                    // the villager branch below is not run by this click.
                    if (p.hasPermission("upack.angryvillager")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Angry" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack angry");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle.");
                    }
                }
                // HAPPY VILLAGER
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Villager")) {
                    // The villager item's name contains no "Angry", so a click on it reaches only
                    // this branch.
                    if (p.hasPermission("upack.villager")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Villager" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack villager");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle.");
                    }
                }
                // WITCH
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Witch")) {
                    // Witch is built on the first page's pattern but shown on page 2 slot 12.
                    if (p.hasPermission("upack.witch")) {
                        p.closeInventory();
                        p.playSound(loc, Sound.CLICK, 5.0f, 0);
                        ActionBarMessage.sendActionBar(p, ChatColor.YELLOW + "Now using" + ChatColor.AQUA + ChatColor.BOLD + "" + " Witch" + ChatColor.YELLOW + " particle");
                        p.performCommand("upack witch");
                    } else {
                        p.closeInventory();
                        ActionBarMessage.sendActionBar(p, ChatColor.RED + "✖ " + "You can't use this particle.");
                        p.sendMessage(ChatColor.RED + "You don't have permission to use this particle.");
                    }
                }
                // FOOTSTEP
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("FootStep")) {
                    // No permission check and no command; the menu closes with a sound and a chat
                    // notice only.
                    p.closeInventory();
                    p.playSound(loc, Sound.CLICK, 5.0f, 0);
                    p.sendMessage(ChatColor.RED + "This particle is currently unavailable");
                }
                // Matches the red pane at page 2 slot 14; like the footstep branch it closes the
                // menu and only sends a chat notice.
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("Coming soon")) {
                    p.closeInventory();
                    p.playSound(loc, Sound.CLICK, 5.0f, 0);
                    p.sendMessage(ChatColor.RED + "This feature is under development.");
                }
            }
    }


}
