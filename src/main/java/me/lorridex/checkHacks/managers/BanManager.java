/*
 * Turns a configured hack punishment into a kick, a permanent name ban or a timed name ban.
 * executeHackPunishment fills the {player} and {hack} placeholders, strips MiniMessage tags and
 * switches on the action. The ban path parses the duration string, records a name ban and then
 * schedules a kick. Every kick goes through kickAsync, which defers it to the player's own
 * scheduler.
 */
package me.lorridex.checkHacks.managers;

import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.regex.Pattern;

import me.lorridex.checkHacks.CheckHacksPlugin;
import me.lorridex.checkHacks.HackDefinition;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Handles kicks and bans for detected hacks.
 */
public class BanManager {

    /**
     * Each match is digits plus one unit letter, and anything between matches is ignored, so "1h
     * 30m" and "1h,30m" both parse.
     */
    private static final Pattern DURATION_PATTERN = Pattern.compile("(\\d+)([dhm])");

    private final CheckHacksPlugin plugin;

    public BanManager(CheckHacksPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Executes the punishment configured on the given hack for the specified player.
     *
     * @return human-readable summary of the action taken (never null).
     */
    public String executeHackPunishment(Player player, HackDefinition hack) {
        // Placeholders are filled before tags are stripped, giving plain text for the kick screen
        // and the log.
        String reason = hack.getPunishmentReason()
                .replace("{player}", player.getName())
                .replace("{hack}", hack.getDisplayName());
        String plainReason = MiniMessage.miniMessage().stripTags(reason);

        return switch (hack.getPunishmentAction()) {
            case KICK -> {
                kickAsync(player, plainReason);
                plugin.getLogger().info("[CheckHacks] Kicked " + player.getName() + " — " + plainReason);
                yield "KICK";
            }
            case BAN -> {
                String dur = hack.getPunishmentDuration();
                // The raw template is passed because banPlayer fills the placeholders itself. A
                // null duration becomes "permanent".
                banPlayer(player, hack.getDisplayName(),
                        dur != null ? dur : "permanent",
                        hack.getPunishmentReason());
                // For example, a duration of "7d" yields "BAN 7d" and a null duration yields "BAN
                // permanent".
                yield dur != null ? "BAN " + dur : "BAN permanent";
            }
            case NONE -> "NONE";
        };
    }

    /**
     * Only tags are stripped here; no placeholders are replaced.
     */
    public void kickPlayer(Player player, String reason) {
        kickAsync(player, MiniMessage.miniMessage().stripTags(reason));
    }

    /**
     * Bans a player, either permanently or for the given duration string.
     * An unparsable duration falls back to a permanent ban.
     */
    public void banPlayer(Player player, String hackName, String duration, String reasonTemplate) {
        String rawReason = reasonTemplate
                .replace("{player}", player.getName())
                .replace("{hack}", hackName);
        String plainReason = MiniMessage.miniMessage().stripTags(rawReason);

        // The match ignores case. The duration must not be null, because equalsIgnoreCase is
        // called on it.
        if (duration.equalsIgnoreCase("permanent")) {
            banPermanently(player, plainReason);
        } else {
            // Null means no number-unit pair was found, as with "forever".
            Duration parsed = parseDuration(duration);
            if (parsed == null) {
                plugin.getLogger().warning("[CheckHacks] Invalid ban duration '"
                        + duration + "' — banning permanently.");
                banPermanently(player, plainReason);
            } else {
                banTemporarily(player, plainReason, parsed);
            }
        }
    }

    private void banPermanently(Player player, String reason) {
        // A null expiry makes the ban never expire; "CheckHacks" is recorded as its source.
        Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(), reason, (Date) null, "CheckHacks");
        // The ban entry exists before the deferred kick runs.
        kickAsync(player, reason);
        plugin.getLogger().info("[CheckHacks] Permanently banned " + player.getName() + " — " + reason);
    }

    private void banTemporarily(Player player, String reason, Duration duration) {
        // For example, 1h30m added at 12:00 expires at 13:30.
        Date expiry = Date.from(Instant.now().plus(duration));
        Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(), reason, expiry, "CheckHacks");
        // The kick text gains a second line with the readable length, such as "1h 30m".
        String kickMsg = reason + "\nBan duration: " + formatDuration(duration);
        kickAsync(player, kickMsg);
        plugin.getLogger().info("[CheckHacks] Temp-banned " + player.getName()
                + " for " + formatDuration(duration) + " — " + reason);
    }

    private void kickAsync(Player player, String reason) {
        // The online check inside the task skips players who left before it ran. A null retired
        // callback means nothing runs if the player entity is retired first.
        player.getScheduler().run(plugin, t -> {
            if (player.isOnline()) player.kickPlayer(reason);
        }, null);
    }

    // ── Duration helpers ────

    /** Parses config strings like "30d", "12h", "90m", "1h30m". */
    public Duration parseDuration(String input) {
        var m = DURATION_PATTERN.matcher(input.toLowerCase().trim());
        Duration total = Duration.ZERO;
        boolean found = false;
        while (m.find()) {
            found = true;
            // Digits beyond the long range throw NumberFormatException, and huge values can
            // overflow in Duration.
            long value = Long.parseLong(m.group(1));
            // Units add up, so "1h30m" gives 90 minutes and "1h1h" gives 2 hours.
            total = total.plus(switch (m.group(2)) {
                case "d" -> Duration.ofDays(value);
                case "h" -> Duration.ofHours(value);
                case "m" -> Duration.ofMinutes(value);
                // The pattern only captures d, h or m, so this branch is never taken.
                default -> Duration.ZERO;
            });
        }
        // "0m" counts as found and returns Duration.ZERO, not null.
        return found ? total : null;
    }

    public String formatDuration(Duration d) {
        // toDays is the whole-day count, while hours and minutes are remainders; seconds are
        // dropped. For example, 2 days and 5 minutes formats as "2d 5m".
        long days  = d.toDays();
        long hours = d.toHoursPart();
        long mins  = d.toMinutesPart();
        StringBuilder sb = new StringBuilder();
        if (days  > 0) sb.append(days).append("d ");
        if (hours > 0) sb.append(hours).append("h ");
        if (mins  > 0) sb.append(mins).append("m ");
        String result = sb.toString().trim();
        // Anything under one minute prints as "0m".
        return result.isEmpty() ? "0m" : result;
    }
}
