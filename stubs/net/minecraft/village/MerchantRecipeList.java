// Stand-in for Minecraft 1.7.10's MerchantRecipeList: only what the mod calls; no game code.
package net.minecraft.village;

import java.util.ArrayList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** A list of MerchantRecipe, kept in NBT as compounds under "Recipes". */
public class MerchantRecipeList extends ArrayList {
    public MerchantRecipeList() {
    }

    public MerchantRecipeList(NBTTagCompound tag) {
        func_77201_a(tag);
    }

    /** readRecipiesFromTags: adds a recipe for each compound under "Recipes". */
    public void func_77201_a(NBTTagCompound tag) {
        NBTTagList recipes = tag.func_150295_c("Recipes", 10);
        for (int i = 0; i < recipes.func_74745_c(); i++) {
            add(new MerchantRecipe(recipes.func_150305_b(i)));
        }
    }

    /** getRecipiesAsTags */
    public NBTTagCompound func_77202_a() {
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList recipes = new NBTTagList();
        for (Object recipe : this) {
            recipes.func_74742_a(((MerchantRecipe) recipe).func_77395_g());
        }
        tag.func_74782_a("Recipes", recipes);
        return tag;
    }
}
