// Stand-in for Minecraft 1.7.10's Material: only what the mod calls; no game code.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false); // air
    public static final Material field_151577_b = new Material(true); // grass
    public static final Material field_151578_c = new Material(true); // ground
    public static final Material field_151575_d = new Material(true); // wood
    public static final Material field_151576_e = new Material(true); // rock
    public static final Material field_151573_f = new Material(true); // iron
    public static final Material field_151580_n = new Material(true); // cloth
    public static final Material field_151585_k = new Material(false); // plants
    public static final Material field_151582_l = new Material(false); // vine
    public static final Material field_151595_p = new Material(true); // sand
    public static final Material field_151592_s = new Material(true); // glass
    public static final Material field_151594_q = new Material(false); // circuits
    public static final Material field_76233_E = new Material(true); // piston
    public static final Material field_151570_A = new Material(true); // cactus
    public static final Material field_151572_C = new Material(true); // gourd
    public static final Material field_151568_F = new Material(true); // cake
    public static final Material field_151569_G = new Material(false); // web

    private final boolean solid;

    private Material(boolean solid) {
        this.solid = solid;
    }

    /** isSolid */
    public boolean func_76220_a() {
        return solid;
    }
}
