// Stand-in for the host's player: name, sneaking, armour and the cloak's motion.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final String name;
    public boolean sneaking;
    public double field_71091_bM;
    public double field_71094_bP;
    public double field_71096_bN;
    public double field_71095_bQ;
    public double field_71097_bO;
    public double field_71085_bR;
    public float field_71107_bF;
    public float field_71109_bG;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public String func_70005_c_() {
        return name;
    }

    public ItemStack func_82169_q(int slot) {
        return equipment[slot + 1];
    }

    /**
     * Does nothing here, whereas the host starts the arm swing.
     */
    public void func_71038_i() {
    }
}
