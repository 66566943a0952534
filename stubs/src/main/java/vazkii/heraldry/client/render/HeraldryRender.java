// Stand-in for the crest mod's crest renderer: keeps the last crest drawn and a count.
package vazkii.heraldry.client.render;

import vazkii.heraldry.core.data.CrestData;

public class HeraldryRender {
    public static CrestData lastCrest;
    public static int drawn;

    public static void renderCrest(CrestData crest, double x, double y, double z, boolean background) {
        lastCrest = crest;
        drawn++;
    }
}
