// Stands in for the server here: enables the plug-in in plugin.yml, then punishes each player
// named as ACTION DURATION PLAYER... (DURATION - for none).
package org.bukkit;

import java.io.InputStream;

import me.lorridex.checkHacks.CheckHacksPlugin;
import me.lorridex.checkHacks.HackDefinition;
import me.lorridex.checkHacks.managers.BanManager;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Enables the plug-in named by plugin.yml's main entry, then punishes each named player for one
 * Fly hack and prints the outcome, kick message and stored ban.
 */
public class StandInServer {

    public static void main(String[] args) throws Exception {
        InputStream yml = StandInServer.class.getResourceAsStream("/plugin.yml");
        String main = new String(yml.readAllBytes()).lines().filter(l -> l.startsWith("main:"))
                .findFirst().orElseThrow().substring(5).trim();
        Plugin plugin = (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();

        BanManager bans = ((CheckHacksPlugin) plugin).getBanManager();
        HackDefinition hack = new HackDefinition("Fly", "<red>{player} was caught using <b>{hack}</b>",
                args[1].equals("-") ? null : args[1], HackDefinition.PunishmentAction.valueOf(args[0]));
        for (int i = 2; i < args.length; i++) {
            Player player = new Player(args[i]);
            System.out.println(player.getName() + ": " + bans.executeHackPunishment(player, hack));
            System.out.println("  kick: " + (player.isOnline() ? "still online" : player.getKickMessage()));
            BanList.Entry ban = Bukkit.getBanList(BanList.Type.NAME).getBanEntry(player.getName());
            System.out.println("  ban: " + (ban == null ? "none" : ban.reason() + ", "
                    + (ban.expires() == null ? "permanent" : "until " + ban.expires())));
        }
    }
}
