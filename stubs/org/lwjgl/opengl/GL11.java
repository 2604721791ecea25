// Stand-in for LWJGL 2's GL11: only what the mod calls; every call draws nothing. No LWJGL code.
package org.lwjgl.opengl;

/**
 * Unlike LWJGL, where these calls change OpenGL state such as the matrix stack, these methods keep
 * no state.
 */
public class GL11 {
    public static final int GL_LIGHTING_BIT = 0x40;
    public static final int GL_ENABLE_BIT = 0x2000;
    public static final int GL_LEQUAL = 0x203;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_DEPTH_TEST = 0xB71;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glDepthFunc(int func) {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glColor3f(float r, float g, float b) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }
}
