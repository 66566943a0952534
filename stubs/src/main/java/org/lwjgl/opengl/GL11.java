// Stand-in for LWJGL's OpenGL calls: keeps the matrix stack depth and the last colour.
package org.lwjgl.opengl;

/**
 * Unlike LWJGL, this draws nothing: it only tracks matrix push depth and the last colour.
 */
public class GL11 {
    public static final int GL_LIGHTING = 2896;
    public static int depth;
    public static float[] color = {1F, 1F, 1F};

    public static void glPushMatrix() {
        depth++;
    }

    public static void glPopMatrix() {
        depth--;
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glColor3f(float red, float green, float blue) {
        color = new float[]{red, green, blue};
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }
}
