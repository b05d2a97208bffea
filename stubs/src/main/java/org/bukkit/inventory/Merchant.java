// Stand-in for the Bukkit API.
package org.bukkit.inventory;
import java.util.List;
public interface Merchant {
	List<MerchantRecipe> getRecipes();
	void setRecipes(List<MerchantRecipe> recipes);
}
