// Stand-in for FML's @SideOnly marker.
package cpw.mods.fml.relauncher;

public @interface SideOnly {
    Side value();
}
