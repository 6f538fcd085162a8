// Stand-in for Minecraft's Entity: the members the mod calls, plus position and riding setters.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public int field_70173_aa;
    public boolean field_70133_I;
    public int field_70172_ad;
    public boolean field_70122_E;
    public boolean field_70128_L;
    protected UUID field_96093_i = UUID.randomUUID();
    protected String name = getClass().getSimpleName();
    private final CompoundNBT persistentData = new CompoundNBT();
    private boolean sprinting;
    private Entity vehicle;
    private double x, y, z;
    private Vector3d motion = new Vector3d(0, 0, 0);

    public Entity(EntityType<?> type, World world) {
        this.field_70170_p = world;
    }

    public UUID func_110124_au() { return field_96093_i; }
    public CompoundNBT getPersistentData() { return persistentData; }
    public boolean func_70051_ag() { return sprinting; }
    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
    public boolean func_184218_aH() { return vehicle != null; }
    /**
     * Always mounts and returns true, whereas the game can refuse a ride and also lists the rider
     * as a passenger.
     */
    public boolean func_184220_m(Entity vehicle) { this.vehicle = vehicle; return true; }
    public void func_70107_b(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double func_226277_ct_() { return x; }
    public double func_226281_cx_() { return z; }
    public boolean func_233570_aj_() { return field_70122_E; }
    public Vector3d func_213322_ci() { return motion; }
    public void func_70024_g(double dx, double dy, double dz) { motion = new Vector3d(motion.field_72450_a + dx, motion.field_72448_b + dy, motion.field_72449_c + dz); }
    public boolean func_70089_S() { return !field_70128_L; }
    /**
     * The class's simple name stands in for the game's translated entity-type name.
     */
    public ITextComponent func_200200_C_() { return new StringTextComponent(name); }
    public ITextComponent func_145748_c_() { return func_200200_C_(); }
}
