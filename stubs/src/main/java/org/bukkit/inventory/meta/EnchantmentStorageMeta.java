// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;
import java.util.*;
import org.bukkit.enchantments.Enchantment;
public class EnchantmentStorageMeta {
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>(), stored = new LinkedHashMap<>();
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
	/**
	 * The level flag is ignored and nothing is returned, unlike Bukkit, which reports whether the
	 * meta changed.
	 */
	public void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { stored.put(enchantment, level); }
	public void removeStoredEnchant(Enchantment enchantment) { stored.remove(enchantment); }
	public Map<Enchantment, Integer> getEnchants() { return enchants; }
	public Map<Enchantment, Integer> getStoredEnchants() { return new LinkedHashMap<>(stored); }
	public EnchantmentStorageMeta clone() {
		EnchantmentStorageMeta copy = new EnchantmentStorageMeta();
		copy.enchants.putAll(enchants);
		copy.stored.putAll(stored);
		return copy;
	}
}
