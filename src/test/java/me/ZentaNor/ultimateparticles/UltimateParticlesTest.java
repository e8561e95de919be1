/*
 * Runs the plug-in's compiled classes through ConsoleHost.run with a script of action lines, keeps
 * every printed line in a byte buffer, and asserts on the lines the players see. Call run before
 * output or shows, as both read the buffer that run fills. Each test gets a fresh temporary folder
 * as its plug-ins folder, so the plug-in's data folder starts empty on every run.
 */
package me.ZentaNor.ultimateparticles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import consolehost.ConsoleHost;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in from target/classes in the console host, as its start line does with the jar,
 * and reads what the players see.
 */
public class UltimateParticlesTest
{
    /**
     * The menu's title as the player sees it, colour codes included. Page two shows this title
     * followed by a grey " (Page 2)".
     */
    private static final String TITLE = "\u00A75\u00A7lParticles";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Decoded as UTF-8, as the PrintStream writes it, so section signs and arrows compare equal to
     * the expected strings.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /**
     * Joins the lines into one reader, so each argument is one host action and the actions run in
     * the order given.
     */
    private void run(String... lines) throws Exception {
        ConsoleHost.run(new String[] { "target/classes" }, folder.getRoot(),
                new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(bytes, true, "UTF-8"));
    }

    private List<String> output() throws Exception {
        return Arrays.asList(bytes.toString("UTF-8").split("\n"));
    }

    private boolean shows(String... lines) throws Exception {
        // True only when the lines appear next to each other and in this order; shows("a", "b")
        // fails if any other line falls between them.
        return Collections.indexOfSubList(output(), Arrays.asList(lines)) >= 0;
    }

    @Test
    public void upackShowsPageOneWithConfigTitleAndLore() throws Exception {
        run("Steve /upack");
        List<String> out = output();
        assertEquals("[Steve] inventory opened: " + TITLE, out.get(0));
        // One "inventory opened" line plus one line for each filled slot, so 24 lines means 23
        // filled slots.
        assertEquals(24, out.size());
        assertTrue(out.contains("[Steve]   slot 33: FLINT_AND_STEEL \u00A7aFlame | \u00A77Flames trail behind you | \u00A77 | "
                + "\u00A77\u00A7fParticle status - \u00A7a\u00A7lAVAILABLE"));
        assertTrue(out.contains("[Steve]   slot 48: EYE_OF_ENDER \u00A7c\u2716 \u00A7cDeactivate current particle! | "
                + "\u00A77\u00A7cTurns off your current particle"));
        assertTrue(out.contains("[Steve]   slot 50: ARROW \u00A7eNext page \u21E8 | \u00A77More particles"));
    }

    @Test
    public void nextPageAndBackToMainSwitchPages() throws Exception {
        run("Steve /upack", "Steve click 50", "Steve click 50");
        // Both clicks land on slot 50: the first moves to page two and the second goes back to
        // page one.
        assertTrue(shows("[Steve] sound: CLICK", "[Steve] inventory opened: " + TITLE + "\u00A77 (Page 2)"));
        assertTrue(shows("[Steve] click on slot 50 cancelled", "[Steve] sound: CLICK", "[Steve] inventory opened: " + TITLE));
    }

    @Test
    public void clickIsCancelledOnlyInTheMenus() throws Exception {
        run("Steve /upack", "Steve click 0", "Steve click 50");
        // A chest with an item named like the menu's arrow
        Player steve = Bukkit.getServer().join("Steve");
        // Bukkit still holds the server that run built, so join returns the Steve who is already
        // in it. The chest's title differs from the menu's, so the click must not be cancelled
        // even though the item's name matches the arrow's.
        Inventory chest = Bukkit.getServer().createInventory(null, 9, "Chest");
        ItemStack arrow = new ItemStack(Material.ARROW);
        ItemMeta meta = arrow.getItemMeta();
        meta.setDisplayName("Next page");
        arrow.setItemMeta(meta);
        chest.setItem(3, arrow);
        steve.openInventory(chest);
        steve.click(3);
        assertTrue(shows("[Steve] click on slot 0 cancelled"));
        assertTrue(shows("[Steve] click on slot 50 cancelled"));
        assertTrue(shows("[Steve]   slot 3: ARROW Next page", "[Steve] click on slot 3 not cancelled"));
    }

    @Test
    public void ownItemNamedLikeAParticleChoosesNothing() throws Exception {
        // give puts the named FIREWORK in Steve's first empty slot of his own inventory, and raw
        // slots from the menu's size on read that inventory. The cancelled click being the last
        // line shows that no effect played in the 20 ticks.
        run("Steve perm upack.flame", "Steve give FIREWORK Flame", "Steve /upack", "Steve click 54", "tick 20");
        assertEquals("[Steve] click on slot 54 cancelled", output().get(output().size() - 1));
    }

    @Test
    public void particleWithoutPermissionIsRefusedAndRunsNoCommand() throws Exception {
        run("Steve /upack", "Steve click 11", "tick 20");
        assertTrue(shows("[Steve] inventory closed", "[Steve] action bar: \u00A7c\u2716 You can't use this particle.",
                "[Steve] chat: \u00A7cYou don't have permission to use this particle!", "[Steve] click on slot 11 cancelled"));
        // The last line is still the click, so the refused particle was never set and nothing
        // played in the 20 ticks.
        assertEquals("[Steve] click on slot 11 cancelled", output().get(output().size() - 1));
    }

    @Test
    public void footStepAndComingSoonCloseTheMenuWithTheirMessages() throws Exception {
        run("Steve /upack", "Steve click 50", "Steve click 13", "Steve /upack", "Steve click 50", "Steve click 14");
        assertTrue(shows("[Steve] inventory closed", "[Steve] sound: CLICK",
                "[Steve] chat: \u00A7cThis particle is currently unavailable", "[Steve] click on slot 13 cancelled"));
        assertTrue(shows("[Steve] inventory closed", "[Steve] sound: CLICK",
                "[Steve] chat: \u00A7cThis feature is under development.", "[Steve] click on slot 14 cancelled"));
    }

    @Test
    public void chosenParticlePlaysAtThePlayerUntilDeactivated() throws Exception {
        // The task runs every 5 ticks from tick 0, so 20 ticks give 4 flames at the join point 0,
        // 64, 0. After the deactivate click, 20 more ticks print no effect.
        run("Steve perm upack.flame", "Steve /upack", "Steve click 33", "tick 20", "Steve /upack", "Steve click 48", "tick 20");
        List<String> out = output();
        assertTrue(out.contains("[Steve] action bar: \u00A7eNow using \u00A7b\u00A7lFlame\u00A7e particle"));
        assertEquals(4, Collections.frequency(out, "[world] effect FLAME at 0.0, 64.0, 0.0"));
        assertEquals("[Steve] click on slot 48 cancelled", out.get(out.size() - 1));
    }

    @Test
    public void musicPlaysNoteAndAngryPlaysThundercloudInItsPlace() throws Exception {
        // 5 ticks play one NOTE. Choosing angry then replaces music, so the 10 ticks that follow
        // play 2 thunderclouds and no further NOTE.
        run("Steve perm upack.music", "Steve perm upack.angryvillager", "Steve /upack", "Steve click 21", "tick 5",
                "Steve /upack", "Steve click 50", "Steve click 11", "tick 10");
        List<String> out = output();
        assertEquals(1, Collections.frequency(out, "[world] effect NOTE at 0.0, 64.0, 0.0"));
        assertEquals(2, Collections.frequency(out, "[world] effect VILLAGER_THUNDERCLOUD at 0.0, 64.0, 0.0"));
    }

    @Test
    public void unknownParticleGetsTheUsage() throws Exception {
        // onCommand returns false, so dispatchCommand sends the plugin.yml usage with <command>
        // replaced by "upack". Nothing else is printed.
        run("Steve /upack nonsense");
        assertEquals(Arrays.asList("[Steve] chat: /upack [particle|off]"), output());
    }
}
