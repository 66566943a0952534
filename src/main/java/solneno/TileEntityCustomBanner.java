/*
 * Adds nothing to TileEntityBanner; the renderer casts tiles to this type.
 */
package solneno;

import vazkii.heraldry.content.TileEntityBanner;

public class TileEntityCustomBanner extends TileEntityBanner {
}
