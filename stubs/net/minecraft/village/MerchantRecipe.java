// Stand-in for Minecraft 1.7.10's MerchantRecipe: only what the mod calls; no game code.
package net.minecraft.village;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipe {
    private ItemStack buy;
    private ItemStack buyB;
    private ItemStack sell;
    private int uses;
    private int maxUses;

    /** Reads "buy", "buyB" (optional), "sell", "uses" and "maxUses" (7 when missing). */
    public MerchantRecipe(NBTTagCompound tag) {
        buy = ItemStack.func_77949_a(tag.func_74775_l("buy"));
        sell = ItemStack.func_77949_a(tag.func_74775_l("sell"));
        if (tag.func_150297_b("buyB", 10)) {
            buyB = ItemStack.func_77949_a(tag.func_74775_l("buyB"));
        }
        uses = tag.func_74762_e("uses");
        maxUses = tag.func_150297_b("maxUses", 99) ? tag.func_74762_e("maxUses") : 7;
    }

    /** getItemToBuy */
    public ItemStack func_77394_a() {
        return buy;
    }

    /** getSecondItemToBuy: null when there is none. */
    public ItemStack func_77396_b() {
        return buyB;
    }

    /** getItemToSell */
    public ItemStack func_77397_d() {
        return sell;
    }

    /** writeToTags */
    public NBTTagCompound func_77395_g() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("buy", buy.func_77955_b(new NBTTagCompound()));
        tag.func_74782_a("sell", sell.func_77955_b(new NBTTagCompound()));
        if (buyB != null) {
            tag.func_74782_a("buyB", buyB.func_77955_b(new NBTTagCompound()));
        }
        tag.func_74768_a("uses", uses);
        tag.func_74768_a("maxUses", maxUses);
        return tag;
    }
}
