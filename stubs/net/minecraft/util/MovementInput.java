// Stand-in for Minecraft's MovementInput.
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;
    public float field_192832_b;
    public boolean field_187255_c, field_187256_d, field_187257_e, field_187258_f, field_78901_c, field_228350_h_;
}
