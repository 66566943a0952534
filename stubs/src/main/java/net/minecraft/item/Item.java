// Stand-in for the host's item, with the defaults the mod's item overrides.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    /**
     * The name is ignored here, whereas the host stores it.
     */
    public Item func_77655_b(String name) {
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        return this;
    }

    /**
     * Gives an empty string, whereas the host gives the stack's translated name.
     */
    public String func_77653_i(ItemStack stack) {
        return "";
    }

    public void func_94581_a(IIconRegister register) {
    }

    public IIcon func_77617_a(int damage) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean func_77651_p() {
        return false;
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.common;
    }
}
