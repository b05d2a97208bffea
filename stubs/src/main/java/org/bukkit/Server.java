// Stand-in for the Minecraft server.
package org.bukkit;
import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
public class Server {
	public static final Server running = new Server();
	private final PluginManager pluginManager = new PluginManager();
	public PluginManager getPluginManager() { return pluginManager; }
	public static void main(String[] args) throws Exception {
		Properties pluginYml = new Properties();
		// Reads plugin.yml as Java properties rather than YAML, so only flat "key: value" lines
		// such as main are understood.
		pluginYml.load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		((JavaPlugin) Class.forName(pluginYml.getProperty("main")).newInstance()).onEnable();
		List<MerchantRecipe> trades = new ArrayList<>();
		for(int n = 1; n <= args.length; n++) {
			ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
			EnchantmentStorageMeta meta = book.getItemMeta();
			for(String name: args[n - 1].split(","))
				meta.addStoredEnchant(Enchantment.valueOf(name), 1, true);
			book.setItemMeta(meta);
			MerchantRecipe trade = new MerchantRecipe(book, 12);
			trade.setIngredients(Collections.singletonList(new ItemStack(Material.EMERALD, n)));
			trades.add(trade);
		}
		Merchant villager = new Merchant() {
			private List<MerchantRecipe> recipes = trades;
			public List<MerchantRecipe> getRecipes() { return recipes; }
			public void setRecipes(List<MerchantRecipe> recipes) { this.recipes = recipes; }
		};
		running.pluginManager.callEvent(new InventoryOpenEvent(() -> villager));
		for(MerchantRecipe trade: villager.getRecipes())
			System.out.println(trade);
	}
}
