// Stand-in for the crest mod's crest: two colours and an icon, kept in a tag.
package vazkii.heraldry.core.data;

import net.minecraft.nbt.NBTTagCompound;

public class CrestData {
    public int color1;
    public int color2;
    public short icon;

    public CrestData(int color1, int color2, short icon) {
        this.color1 = color1;
        this.color2 = color2;
        this.icon = icon;
    }

    public void writeToCmp(NBTTagCompound cmp) {
        cmp.func_74768_a("color1", color1);
        cmp.func_74768_a("color2", color2);
        cmp.func_74777_a("icon", icon);
    }

    public static CrestData readFromCmp(NBTTagCompound cmp) {
        return new CrestData(cmp.func_74762_e("color1"), cmp.func_74762_e("color2"), cmp.func_74765_d("icon"));
    }
}
