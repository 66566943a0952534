// Stand-in for the host's item rarity.
package net.minecraft.item;

public enum EnumRarity {
    common
}
