/*
 * Bukkit plugin that registers itself as a listener on enable and replaces a merchant's trades
 * each time its inventory is opened. Each trade's result enchantments are scanned for Mending.
 * Trades without it come back with unlimited uses, no experience reward and a zero price
 * multiplier. Trades with it are turned into enchanted-book trades. Extra book trades are gathered
 * in a second list and appended after the main list before the merchant's recipes are set.
 */
package org.Qualavia.Mendingless.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	public Main() {
		super();
	}
	
	public void onEnable() {
	// Without this registration the onOpen handler would receive no events.
	getServer().getPluginManager().registerEvents(this,this);
	}
	
	// Rebuilds the trade list of a merchant whenever its inventory is opened
	@EventHandler
	public void onOpen(InventoryOpenEvent event) {
		// Inventories not held by a merchant are left untouched.
		if(event.getInventory().getHolder() instanceof Merchant) {
			List<MerchantRecipe> recipes = ((Merchant)event.getInventory().getHolder()).getRecipes();
			// auxrecipes keeps the extra book trades apart so they land after every trade in
			// newrecipes.
			ArrayList<MerchantRecipe> auxrecipes = new ArrayList();
			ArrayList<MerchantRecipe> newrecipes = new ArrayList();
			for(int i1 = 0; i1 < recipes.size(); i1++) {
				ItemStack finaloutput = new ItemStack(Material.ENCHANTED_BOOK);
				MerchantRecipe auxrecipe;
				MerchantRecipe recipe;
				EnchantmentStorageMeta itemmeta, blankmeta;
				// Both metas come from the same fresh book: itemmeta collects Mending, and
				// blankmeta is cleared later for the extra book trade.
				itemmeta= (EnchantmentStorageMeta) finaloutput.getItemMeta();
				blankmeta= (EnchantmentStorageMeta) finaloutput.getItemMeta();
				boolean hasmending = false;
				boolean blanked = false;
				
				// Books keep their enchantments as stored enchantments and other items keep them
				// as regular ones, so the map read depends on the result's meta type.
				for(Enchantment e: (recipes.get(i1).getResult().getItemMeta() instanceof EnchantmentStorageMeta ? ((EnchantmentStorageMeta) recipes.get(i1).getResult().getItemMeta()).getStoredEnchants() : recipes.get(i1).getResult().getEnchantments()).keySet()) {
					// Order matters: enchantments before Mending do nothing, and each one after it
					// adds a Mending-book trade that keeps the source trade's uses, experience and
					// multiplier. For example, if the map yields Sharpness, Mending, Unbreaking,
					// only Unbreaking adds a trade.
					if(hasmending) {
						if(e != Enchantment.MENDING) {
							recipe = new MerchantRecipe(finaloutput,recipes.get(i1).getMaxUses());
							recipe.setExperienceReward(recipes.get(i1).hasExperienceReward());
							recipe.setIngredients(recipes.get(i1).getIngredients());
							recipe.setVillagerExperience(recipes.get(i1).getVillagerExperience());
							recipe.setPriceMultiplier(recipes.get(i1).getPriceMultiplier());
							newrecipes.add(recipe);
						}else {
							finaloutput = finaloutput.clone();
							itemmeta.addEnchant(Enchantment.MENDING, 1, true);
							itemmeta.addStoredEnchant(Enchantment.MENDING, 1, true);
							finaloutput.setItemMeta(itemmeta);
							itemmeta= (EnchantmentStorageMeta) finaloutput.getItemMeta();
							break;
						}
					} 
					if(e == Enchantment.MENDING) {
						// Mending goes in both as stored and as regular enchantment at level 1,
						// with level limits ignored.
						finaloutput = finaloutput.clone();
						itemmeta.addStoredEnchant(Enchantment.MENDING, 1, true);
						itemmeta.addEnchant(Enchantment.MENDING, 1, true);
						finaloutput.setItemMeta(itemmeta);
						hasmending = true;
					}
				}
				
				// Without Mending the original result is kept, and the extra trade sells the still
				// plain book for the same ingredients.
				if(! hasmending) {
					recipe = new MerchantRecipe(recipes.get(i1).getResult(),Integer.MAX_VALUE);
					recipe.setExperienceReward(false);
					recipe.setIngredients(recipes.get(i1).getIngredients());
					recipe.setVillagerExperience(0);
					recipe.setPriceMultiplier(0);
					auxrecipe = new MerchantRecipe(finaloutput,Integer.MAX_VALUE);
					auxrecipe.setExperienceReward(false);
					auxrecipe.setIngredients(recipes.get(i1).getIngredients());
					auxrecipe.setVillagerExperience(0);
					auxrecipe.setPriceMultiplier(0);
					auxrecipes.add(auxrecipe);
					newrecipes.add(recipe);
				} else {
					finaloutput = finaloutput.clone();
					recipe = new MerchantRecipe(finaloutput,Integer.MAX_VALUE);
					recipe.setExperienceReward(false);
					recipe.setIngredients(recipes.get(i1).getIngredients());
					recipe.setVillagerExperience(0);
					recipe.setPriceMultiplier(0);
					// Removes whatever stored enchantments blankmeta holds before it becomes the
					// book's meta.
					for(Enchantment e: blankmeta.getStoredEnchants().keySet()) {
						blankmeta.removeStoredEnchant(e);
					}
					finaloutput.setItemMeta(blankmeta);
					blanked = true;
				}
				
				// blanked is set only in the Mending branch, so this adds the blank book trade
				// using the ingredients of the trade built just above.
				if(hasmending && blanked) {
					auxrecipe = new MerchantRecipe(finaloutput,Integer.MAX_VALUE);
					auxrecipe.setExperienceReward(false);
					auxrecipe.setIngredients(recipe.getIngredients());
					auxrecipe.setVillagerExperience(0);
					auxrecipe.setPriceMultiplier(0);
					auxrecipes.add(auxrecipe);
				}
			}
			
			// Extra trades follow all rebuilt trades, in the order their source trades were
			// scanned.
			for(int i = 0; i < auxrecipes.size(); i++) {
				newrecipes.add(auxrecipes.get(i));
			}
			((Merchant)event.getInventory().getHolder()).setRecipes(newrecipes);
		}
	}
}
