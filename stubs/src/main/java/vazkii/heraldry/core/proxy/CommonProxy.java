// Stand-in for the crest mod's proxy, which holds its crest item.
package vazkii.heraldry.core.proxy;

import net.minecraft.item.Item;

public class CommonProxy {
    /** Damage 0 with a tag is a crest. */
    public static Item itemHeraldry = new Item();
}
