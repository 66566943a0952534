// Stand-in for the host's entity model.
package net.minecraft.client.model;

public class ModelBase {
    public int field_78090_t;
    public int field_78089_u;
}
