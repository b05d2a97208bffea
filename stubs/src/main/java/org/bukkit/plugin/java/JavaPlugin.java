// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;
import org.bukkit.Server;
public abstract class JavaPlugin {
	public Server getServer() { return Server.running; }
	public void onEnable() {}
}
