// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

/**
 * The item is ignored; only count is kept.
 */
public class ItemStack {
    private int count;

    public ItemStack(Item item, int count) { this.count = count; }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }
}
