// Stand-in for the host's item stack: an item or block, size, damage and tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    private final Object type;
    private final int damage;
    public int field_77994_a;
    public NBTTagCompound field_77990_d;

    private ItemStack(Object type, int size, int damage) {
        this.type = type;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public ItemStack(Item item, int size, int damage) {
        this((Object)item, size, damage);
    }

    public ItemStack(Block block, int size, int damage) {
        this((Object)block, size, damage);
    }

    public Item func_77973_b() {
        return type instanceof Item ? (Item)type : null;
    }

    public int func_77952_i() {
        return damage;
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    /** For recipes: same item or block, and same damage unless this one's is 32767. */
    public boolean matches(ItemStack other) {
        return other != null && other.type == type && (damage == 32767 || damage == other.damage);
    }

    public ItemStack copy() {
        return new ItemStack(type, field_77994_a, damage);
    }
}
