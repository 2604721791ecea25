// Stand-in for Minecraft 1.7.10's MovingObjectPosition: only what the mod calls; no game code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    /** typeOfHit */
    public MovingObjectType field_72313_a;
    /** blockX, blockY, blockZ */
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    /** sideHit: 0 bottom, 1 top, 2 north, 3 south, 4 west, 5 east. */
    public int field_72310_e;
    /** entityHit */
    public Entity field_72308_g;

    /** A hit on the block at x, y, z on the given side (the game's constructor also takes the hit vector). */
    public MovingObjectPosition(int x, int y, int z, int side) {
        field_72313_a = MovingObjectType.BLOCK;
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72310_e = side;
    }

    /** A hit on an entity. */
    public MovingObjectPosition(Entity entity) {
        field_72313_a = MovingObjectType.ENTITY;
        field_72308_g = entity;
    }

    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }
}
