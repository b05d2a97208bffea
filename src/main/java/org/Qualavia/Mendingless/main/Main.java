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
	getServer().getPluginManager().registerEvents(this,this);
	}
	
	// Rebuilds the trade list of a merchant whenever its inventory is opened
	@EventHandler
	public void onOpen(InventoryOpenEvent event) {
		if(event.getInventory().getHolder() instanceof Merchant) {
			List<MerchantRecipe> recipes = ((Merchant)event.getInventory().getHolder()).getRecipes();
			ArrayList<MerchantRecipe> auxrecipes = new ArrayList();
			ArrayList<MerchantRecipe> formerooo = new ArrayList();
			for(int i1 = 0; i1 < recipes.size(); i1++) {
				ItemStack finaloutput = new ItemStack(Material.ENCHANTED_BOOK);
				MerchantRecipe auxrecipe;
				MerchantRecipe formero;
				EnchantmentStorageMeta itemmeta, foromet;
				itemmeta= (EnchantmentStorageMeta) finaloutput.getItemMeta();
				foromet= (EnchantmentStorageMeta) finaloutput.getItemMeta();
				boolean goodie = false;
				boolean semien = false;
				
				for(Enchantment e: (recipes.get(i1).getResult().getItemMeta() instanceof EnchantmentStorageMeta ? ((EnchantmentStorageMeta) recipes.get(i1).getResult().getItemMeta()).getStoredEnchants() : recipes.get(i1).getResult().getEnchantments()).keySet()) {
					if(goodie) {
						if(e != Enchantment.MENDING) {
							formero = new MerchantRecipe(finaloutput,recipes.get(i1).getMaxUses());
							formero.setExperienceReward(recipes.get(i1).hasExperienceReward());
							formero.setIngredients(recipes.get(i1).getIngredients());
							formero.setVillagerExperience(recipes.get(i1).getVillagerExperience());
							formero.setPriceMultiplier(recipes.get(i1).getPriceMultiplier());
							formerooo.add(formero);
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
						finaloutput = finaloutput.clone();
						itemmeta.addStoredEnchant(Enchantment.MENDING, 1, true);
						itemmeta.addEnchant(Enchantment.MENDING, 1, true);
						finaloutput.setItemMeta(itemmeta);
						goodie = true;
					}
				}
				
				if(! goodie) {
					formero = new MerchantRecipe(recipes.get(i1).getResult(),2147483647);
					formero.setExperienceReward(false);
					formero.setIngredients(recipes.get(i1).getIngredients());
					formero.setVillagerExperience(0);
					formero.setPriceMultiplier(0);
					auxrecipe = new MerchantRecipe(finaloutput,2147483647);
					auxrecipe.setExperienceReward(false);
					auxrecipe.setIngredients(recipes.get(i1).getIngredients());
					auxrecipe.setVillagerExperience(0);
					auxrecipe.setPriceMultiplier(0);
					auxrecipes.add(auxrecipe);
					formerooo.add(formero);
				} else {
					finaloutput = finaloutput.clone();
					formero = new MerchantRecipe(finaloutput,2147483647);
					formero.setExperienceReward(false);
					formero.setIngredients(recipes.get(i1).getIngredients());
					formero.setVillagerExperience(0);
					formero.setPriceMultiplier(0);
					for(Enchantment e: foromet.getStoredEnchants().keySet()) {
						foromet.removeStoredEnchant(e);
					}
					finaloutput.setItemMeta(foromet);
					semien = true;
				}
				
				if(goodie && semien) {
					auxrecipe = new MerchantRecipe(finaloutput,2147483647);
					auxrecipe.setExperienceReward(false);
					auxrecipe.setIngredients(formero.getIngredients());
					auxrecipe.setVillagerExperience(0);
					auxrecipe.setPriceMultiplier(0);
					auxrecipes.add(auxrecipe);
				}
			}
			
			for(int i = 0; i < auxrecipes.size(); i++) {
				formerooo.add(auxrecipes.get(i));
			}
			((Merchant)event.getInventory().getHolder()).setRecipes(formerooo);
		}
	}
}
