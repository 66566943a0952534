// Stand-in for the host's player renderer and its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;

public class RenderPlayer {
    public ModelBiped field_77109_a = new ModelBiped();
}
