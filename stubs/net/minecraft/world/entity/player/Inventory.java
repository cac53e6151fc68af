// Stand-in for Minecraft's Inventory: up to 36 stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    public final List<ItemStack> items = new ArrayList<>();

    /** False when the inventory is full, and the stack is not taken. */
    public boolean add(ItemStack stack) {
        return items.size() < SIZE && items.add(stack);
    }
}
