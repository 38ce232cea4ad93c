// Stands in for Bukkit's JavaPlugin: what the server hands a plug-in, and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;

public abstract class JavaPlugin {
	private Server server;
	private File configFile;
	private YamlConfiguration config;

	public void init(final Server server, final File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		reloadConfig();
	}
	public abstract void onEnable();
	public Server getServer() {
		return server;
	}
	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}
	public YamlConfiguration getConfig() {
		return config;
	}
	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try {
			config.save(configFile);
		} catch(final IOException e){
			getLogger().severe(e.toString());
		}
	}
	public void reloadConfig() {
		// Unlike Bukkit, no defaults from the plug-in jar's config.yml are attached here.
		config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
	}
}
