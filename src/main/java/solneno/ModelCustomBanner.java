/*
 * Box model of a banner, drawn either as a full standing banner with a base, a pole and two
 * cloths, or as a single bar and cloth for the hanging form. The constructor builds every part
 * once on a 64x32 texture. Each render call moves the shared bar and cloth parts for the chosen
 * form, draws them, and paints the crest over the cloth. The crest's first color tints the cloth.
 * Because part positions change on every call, the model carries that state from one render to the
 * next.
 */
package solneno;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import vazkii.heraldry.client.render.HeraldryRender;
import vazkii.heraldry.core.data.CrestData;

public class ModelCustomBanner extends ModelBase {

	ModelRenderer BannerHold;
	ModelRenderer BannerHold2;
	ModelRenderer BannerPillar;
	ModelRenderer BannerPillar2;
	ModelRenderer BannerCloth;
	ModelRenderer BannerCloth2;
	ModelRenderer BannerBar;
	ModelRenderer BannerBar2;

	public ModelCustomBanner() {
		field_78090_t = 64;
		field_78089_u = 32;

		BannerHold = new ModelRenderer(this, 0, 0);
		BannerHold.func_78789_a(0F, 0F, 0F, 2, 1, 14);
		BannerHold.func_78793_a(-1F, 23F, -7F);
		BannerHold.func_78787_b(64, 32);
		BannerHold.field_78809_i = true;

		BannerHold2 = new ModelRenderer(this, 0, 0);
		BannerHold2.func_78789_a(0F, 0F, 0F, 2, 1, 14);
		BannerHold2.func_78793_a(-7F, 23F, 1F);
		BannerHold2.func_78787_b(64, 32);
		BannerHold2.field_78809_i = true;
		// A quarter turn about Y sets this hold across the first one, forming a cross at the foot.
		BannerHold2.field_78796_g = 1.570796F;

		BannerPillar = new ModelRenderer(this, 32, 0);
		BannerPillar.func_78789_a(0F, 0F, 0F, 2, 48, 2);
		BannerPillar.func_78793_a(-1F, -5F, -1F);
		BannerPillar.func_78787_b(64, 32);
		BannerPillar.field_78809_i = true;

		BannerPillar2 = new ModelRenderer(this, 32, 0);
		// The box starts at -11, so this short piece extends above the pillar's pivot.
		BannerPillar2.func_78789_a(0F, -11F, 0F, 2, 12, 2);
		BannerPillar2.func_78793_a(-1F, -5F, -1F);
		BannerPillar2.func_78787_b(64, 32);
		BannerPillar2.field_78809_i = true;

		BannerCloth = new ModelRenderer(this, 40, 20);
		BannerCloth.func_78789_a(0F, 0F, 0F, 0, 30, 12);
		BannerCloth.func_78787_b(64, 32);
		BannerCloth.field_78809_i = true;

		BannerCloth2 = new ModelRenderer(this, 40, 20);
		BannerCloth2.func_78789_a(0F, 0F, 0F, 0, 30, 12);
		BannerCloth2.func_78787_b(64, 32);
		BannerCloth2.field_78809_i = true;

		BannerBar = new ModelRenderer(this, 0, 15);
		BannerBar.func_78789_a(0F, 0F, 0F, 1, 2, 14);
		BannerBar.func_78787_b(64, 32);
		BannerBar.field_78809_i = true;

		BannerBar2 = new ModelRenderer(this, 0, 15);
		BannerBar2.func_78789_a(0F, 0F, 0F, 1, 2, 14);
		BannerBar2.func_78787_b(64, 32);
		BannerBar2.field_78809_i = true;

	}

	public void render(boolean full, CrestData crest) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("craftheraldry:textures/model/banner1.png"));
		if (full) {
			BannerHold.func_78785_a(0.0625f);
			BannerHold2.func_78785_a(0.0625f);
			BannerPillar.func_78785_a(0.0625f);
			BannerPillar2.func_78785_a(0.0625f);
			// The same renderers serve both forms, so bar and cloth positions are set on every
			// call. The full form places them 11 units higher than the hanging form (-15 against
			// -4), with the second copies on the other side of the pole.
			BannerBar.func_78793_a(1, -15f, -7f);
			BannerBar2.func_78793_a(-2, -15f, -7f);
			BannerCloth.func_78793_a(2, -15, -6);
			BannerCloth2.func_78793_a(-1.75f, -15, -6);
		} else {
			BannerBar.func_78793_a(1, -4, -7);
			BannerCloth.func_78793_a(2, -4, -6);
		}
		BannerBar.func_78785_a(0.0625f);
		if (full)
			BannerBar2.func_78785_a(0.0625f);

		// Skips the crest when there is no data or the crest icon is -1.
		if (crest != null && crest.icon != -1) {
			GL11.glPushMatrix();
			float scale = 92F;
			// The crest is drawn at 1/92 scale in model space.
			float dimScale = 1F / scale;
			// The two Y rotations add up to 270 degrees.
			GL11.glRotatef(90F, 0F, 1F, 0F);
			GL11.glRotatef(180F, 0F, 1F, 0F);

			if (full)
				GL11.glTranslatef(-0.35F, -0.4F, -0.158F);
			else
				GL11.glTranslatef(-0.35F, 0.25F, -0.158F);
			GL11.glScalef(dimScale, dimScale, dimScale);
			HeraldryRender.renderCrest(crest, 0, 2, 0, false);

			Color color = new Color(crest.color1);
			// The color is set after the crest and survives the pop, because color is not part of
			// the matrix stack; the cloth drawn below picks up this tint.
			GL11.glColor3f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F);
			GL11.glPopMatrix();
			if (full) {
				GL11.glPushMatrix();
				GL11.glRotatef(90F, 0F, 1F, 0F);
				// This second crest for the full form uses a 90-degree turn and a slightly
				// different depth.
				GL11.glTranslatef(-0.35F, -0.4F, -0.148F);
				GL11.glScalef(dimScale, dimScale, dimScale);
				HeraldryRender.renderCrest(crest, 0, 2, 0, false);
				GL11.glColor3f(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F);
				GL11.glPopMatrix();
			}
		}

		// The banner texture is bound again before the cloth, because the crest render runs in
		// between.
		Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("craftheraldry:textures/model/banner1.png"));
		BannerCloth.func_78785_a(0.0625f);
		if (full)
			BannerCloth2.func_78785_a(0.0625f);

		// Resets the color to white so the tint does not carry into later drawing.
		GL11.glColor3f(1F, 1F, 1F);
	}

}
