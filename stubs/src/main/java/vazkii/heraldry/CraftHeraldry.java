// Stand-in for the crest mod's main class, which holds its proxy.
package vazkii.heraldry;

import vazkii.heraldry.core.proxy.CommonProxy;

public class CraftHeraldry {
    public static CommonProxy proxy = new CommonProxy();
}
