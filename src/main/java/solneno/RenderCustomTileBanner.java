/*
 * Draws each custom banner tile with one shared model, sized by its block kind and turned by its
 * metadata.
 */
package solneno;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class RenderCustomTileBanner extends TileEntitySpecialRenderer {

	ModelCustomBanner model = new ModelCustomBanner();

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
		TileEntityCustomBanner banner = (TileEntityCustomBanner) tileEntity;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Moves to the block center and 1.5 up; the next scale flips Y and Z to match the model's
		// coordinates.
		GL11.glTranslated(0.5, 1.5, 0.5);

		GL11.glScalef(1F, -1F, -1F);
		if (banner.func_145838_q() == SolneNo.bannerBlock2x4) {
			// The 2x4 and 3x6 blocks draw the same model at two and three times the size.
			GL11.glScalef(2F, 2F, 2F);
		}
		if (banner.func_145838_q() == SolneNo.bannerBlock3x6) {
			GL11.glScalef(3F, 3F, 3F);
		}
		
		int meta = banner.func_145832_p();
		boolean hanging = CustomBlockHeraldry.isHanging(meta);
		if (hanging) {
			// Hanging banners get a per-size offset after the turn; standing ones get only the
			// turn of orientation times 45 degrees.
			GL11.glRotatef(CustomBlockHeraldry.getOrientation(meta) * 45F, 0F, 1F, 0F);
			if (banner.func_145838_q() == SolneNo.bannerBlock2x4) {
				GL11.glTranslatef(-0.32f, 0.6f, 0.25f);
			} else if (banner.func_145838_q() == SolneNo.bannerBlock3x6) {
				GL11.glTranslatef(-0.23f, 0.5f, 0.33f);
			} else {
				GL11.glTranslatef(-0.57f, 0.85f, 0f);
			}
		} else GL11.glRotatef(CustomBlockHeraldry.getOrientation(meta) * 45F, 0F, 1F, 0F);
		// Standing banners get the full model; hanging ones get the single bar and cloth.
		model.render(!hanging, banner.data);

		GL11.glScalef(1F, -1F, -1F);
		GL11.glPopMatrix();
	}

}
