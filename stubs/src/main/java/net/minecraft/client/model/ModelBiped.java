// Stand-in for the host's player model, with its cloak part.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78122_k = new ModelRenderer(this, 0, 0);
}
