/*
 * Tests BanManager's punishments and duration helpers on a plug-in enabled through onEnable,
 * checking the returned summary, the kick message and the name ban list. That list comes from
 * Bukkit.getBanList and outlives each test, so every test uses its own player name.
 */
package me.lorridex.checkHacks.managers;

import static me.lorridex.checkHacks.HackDefinition.PunishmentAction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import me.lorridex.checkHacks.CheckHacksPlugin;
import me.lorridex.checkHacks.HackDefinition;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BanManagerTest {

    private BanManager bans;

    @BeforeEach
    void enable() {
        CheckHacksPlugin plugin = new CheckHacksPlugin();
        plugin.onEnable();
        bans = plugin.getBanManager();
    }

    private static BanList.Entry banOf(Player player) {
        return Bukkit.getBanList(BanList.Type.NAME).getBanEntry(player.getName());
    }

    /**
     * The reason template carries {player}, {hack} and MiniMessage tags, so an expected text such
     * as "Kicked used Fly" checks both substitution and tag removal.
     */
    private String punish(Player player, HackDefinition.PunishmentAction action, String duration) {
        return bans.executeHackPunishment(player,
                new HackDefinition("Fly", "<red>{player} used <b>{hack}</b>", duration, action));
    }

    @Test
    void kickFillsPlaceholdersAndStripsTags() {
        Player player = new Player("Kicked");
        assertEquals("KICK", punish(player, KICK, "1h"));
        assertEquals("Kicked used Fly", player.getKickMessage());
        assertNull(banOf(player));
    }

    @Test
    void banWithDurationExpiresAfterIt() {
        Player player = new Player("TempBanned");
        // Taken before the ban so the 5000 ms margin covers the call; 90 minutes is 5,400,000 ms
        // ahead.
        long expected = System.currentTimeMillis() + Duration.ofMinutes(90).toMillis();
        assertEquals("BAN 1h30m", punish(player, BAN, "1h30m"));
        BanList.Entry ban = banOf(player);
        assertEquals("TempBanned used Fly", ban.reason());
        assertTrue(Math.abs(ban.expires().getTime() - expected) < 5000);
        assertTrue(player.getKickMessage().endsWith("Ban duration: 1h 30m"));
    }

    @Test
    void banWithoutDurationIsPermanent() {
        Player player = new Player("PermBanned");
        assertEquals("BAN permanent", punish(player, BAN, null));
        assertNull(banOf(player).expires());
        assertEquals("PermBanned used Fly", player.getKickMessage());
    }

    @Test
    void banWithBadDurationIsPermanent() {
        Player player = new Player("BadDuration");
        // w is not a parsed unit, so the ban is permanent, yet the returned text still shows the
        // raw "2w".
        assertEquals("BAN 2w", punish(player, BAN, "2w"));
        assertNull(banOf(player).expires());
    }

    @Test
    void noneLeavesPlayerAlone() {
        Player player = new Player("Spared");
        assertEquals("NONE", punish(player, NONE, null));
        assertTrue(player.isOnline());
        assertNull(banOf(player));
    }

    @Test
    void kickPlayerStripsTagsAndSkipsPlayerAlreadyGone() {
        Player player = new Player("Gone");
        // The first kick takes the player offline, so the second is skipped and the message stays
        // "first", with its tags stripped.
        bans.kickPlayer(player, "<b>first</b>");
        bans.kickPlayer(player, "second");
        assertEquals("first", player.getKickMessage());
    }

    @Test
    void parsesAndFormatsDurations() {
        assertEquals(Duration.ofMinutes(90), bans.parseDuration("1h30m"));
        // Units are read in either case, and text outside number-unit pairs is skipped, as "abc5m"
        // gives 5 minutes.
        assertEquals(Duration.ofHours(12), bans.parseDuration("12H"));
        assertEquals(Duration.ofMinutes(5), bans.parseDuration("abc5m"));
        assertNull(bans.parseDuration("2w"));
        // Zero is a valid result, unlike an unknown unit, which gives null.
        assertEquals(Duration.ZERO, bans.parseDuration("0m"));
        // 1590 minutes splits into 1 day, 2 hours and 30 minutes.
        assertEquals("1d 2h 30m", bans.formatDuration(Duration.ofMinutes(26 * 60 + 30)));
        assertEquals("0m", bans.formatDuration(Duration.ZERO));
    }
}
