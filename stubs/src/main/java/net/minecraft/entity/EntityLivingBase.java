// Stand-in for the host's living entity: body yaw and the equipment it holds and wears.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float field_70760_ar;
    public float field_70761_aq;
    /** Slot 0 is the held item, 1 to 4 the armour. */
    public final ItemStack[] equipment = new ItemStack[5];

    public EntityLivingBase(World world) {
        super(world);
    }

    public ItemStack func_70694_bm() {
        return equipment[0];
    }

    public ItemStack func_71124_b(int slot) {
        return equipment[slot];
    }
}
