// Stand-in for the Bukkit API.
package org.bukkit.inventory;
import java.util.List;
public class MerchantRecipe {
	private final ItemStack result;
	private final int maxUses;
	private boolean experienceReward;
	private List<ItemStack> ingredients;
	private int villagerExperience;
	private float priceMultiplier;
	public MerchantRecipe(ItemStack result, int maxUses) { this.result = result; this.maxUses = maxUses; }
	public ItemStack getResult() { return result; }
	public int getMaxUses() { return maxUses; }
	public boolean hasExperienceReward() { return experienceReward; }
	public void setExperienceReward(boolean experienceReward) { this.experienceReward = experienceReward; }
	/**
	 * Returns the held list itself, which is null until it is set; Bukkit starts with an empty
	 * list and returns copies.
	 */
	public List<ItemStack> getIngredients() { return ingredients; }
	public void setIngredients(List<ItemStack> ingredients) { this.ingredients = ingredients; }
	public int getVillagerExperience() { return villagerExperience; }
	public void setVillagerExperience(int villagerExperience) { this.villagerExperience = villagerExperience; }
	public float getPriceMultiplier() { return priceMultiplier; }
	public void setPriceMultiplier(float priceMultiplier) { this.priceMultiplier = priceMultiplier; }
	public String toString() { return ingredients + " -> " + result; }
}
