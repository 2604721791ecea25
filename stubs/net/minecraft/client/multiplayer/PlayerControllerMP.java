// Stand-in for Minecraft 1.7.10's PlayerControllerMP: only what the mod calls; no game code.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    /**
     * sendSlotPacket: the creative-inventory slot packet. The integrated server puts a copy of the
     * stack into its player's inventory: slots 36..44 are the hotbar, 9..35 the rest of the main
     * inventory, 5..8 the armour from helmet to boots. Other slots change nothing.
     */
    public void func_78761_a(ItemStack stack, int slot) {
        InventoryPlayer inventory = mc.func_71401_C().player.field_71071_by;
        ItemStack copy = stack == null ? null : stack.func_77946_l();
        // Unlike the game, crafting slots 1..4 are ignored and stacks go unchecked.
        if (slot >= 36 && slot < 45) {
            inventory.field_70462_a[slot - 36] = copy;
        } else if (slot >= 9 && slot < 36) {
            inventory.field_70462_a[slot] = copy;
        } else if (slot >= 5 && slot < 9) {
            inventory.field_70460_b[8 - slot] = copy;
        }
    }
}
