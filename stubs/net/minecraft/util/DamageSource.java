// Stand-in for Minecraft's DamageSource: its attacker and kind.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76371_c = new DamageSource("lava", null);
    public static final DamageSource field_76369_e = new DamageSource("drown", null);
    public static final DamageSource field_76368_d = new DamageSource("inWall", null);
    private final Entity attacker;
    private boolean projectile, explosion, magic;

    /**
     * The type is dropped; Minecraft keeps it as the source's message id.
     */
    public DamageSource(String type, Entity attacker) {
        this.attacker = attacker;
    }

    public static DamageSource func_76358_a(Entity attacker) { return new DamageSource("mob", attacker); }
    public DamageSource func_76349_b() { projectile = true; return this; }
    public DamageSource func_94540_d() { explosion = true; return this; }
    public Entity func_76346_g() { return attacker; }
    public boolean func_76352_a() { return projectile; }
    public boolean func_94541_c() { return explosion; }
    public boolean func_82725_o() { return magic; }
}
