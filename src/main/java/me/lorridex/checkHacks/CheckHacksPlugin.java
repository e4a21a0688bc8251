package me.lorridex.checkHacks;

import me.lorridex.checkHacks.managers.BanManager;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, created by the server from plugin.yml.
 */
public class CheckHacksPlugin extends JavaPlugin {

    private BanManager banManager;

    @Override
    public void onEnable() {
        banManager = new BanManager(this);
    }

    public BanManager getBanManager() {
        return banManager;
    }
}
