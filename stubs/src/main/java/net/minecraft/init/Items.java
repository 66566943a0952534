// Stand-in for the host's item list: stick and iron ingot.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151055_y = new Item();
    public static final Item field_151042_j = new Item();
}
