// Stand-in for the crest mod's banner tile entity, which holds a crest.
package vazkii.heraldry.content;

import net.minecraft.tileentity.TileEntity;

import vazkii.heraldry.core.data.CrestData;

public class TileEntityBanner extends TileEntity {
    public CrestData data;
}
