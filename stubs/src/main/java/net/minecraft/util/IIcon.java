// Stand-in for the host's item icon.
package net.minecraft.util;

public interface IIcon {
}
