// Stand-in for the host's base NBT tag.
package net.minecraft.nbt;

public abstract class NBTBase {
}
