// Stand-in for the Bukkit API.
package org.bukkit.inventory;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
public class ItemStack {
	private final Material type;
	private final int amount;
	private EnchantmentStorageMeta meta = new EnchantmentStorageMeta();
	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	/**
	 * The result is always enchantment-storage meta, whatever the material; Bukkit returns
	 * ItemMeta matched to the material.
	 */
	public EnchantmentStorageMeta getItemMeta() { return meta.clone(); }
	public void setItemMeta(EnchantmentStorageMeta meta) { this.meta = meta.clone(); }
	public ItemStack clone() { ItemStack copy = new ItemStack(type, amount); copy.setItemMeta(meta); return copy; }
	public Map<Enchantment, Integer> getEnchantments() { return meta.getEnchants(); }
	public String toString() { return amount + " " + type + meta.getStoredEnchants(); }
}
