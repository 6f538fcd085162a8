// Stand-in for Minecraft's WitherEntity.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class WitherEntity extends LivingEntity {
    public WitherEntity(EntityType<? extends WitherEntity> type, World world) {
        super(type, world);
    }
}
