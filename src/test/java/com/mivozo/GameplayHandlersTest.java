/*
 * Tests the gameplay handlers by posting Forge events to the loaded mod, then reading back
 * attributes, event results, motion, effects and inventories. Each test builds its players with
 * ModHost.player, so each player gets its own World. Tests that depend on timing set
 * World.gameTime directly before posting. The expected numbers are worked from each handler's
 * curve: armor stacks, a flattened mining speed, a softened move speed, fall multipliers, stun
 * pushes and the StatScalingHelper curves.
 */
package com.mivozo;

import static org.junit.jupiter.api.Assertions.*;

import com.mivozo.balance.StatScalingHelper;
import java.util.List;
import java.util.UUID;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BucketItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class GameplayHandlersTest extends ModHost {

    @Test
    void armorBreakStacksFromLivingAttackersUpToTwentyExpiresAndClears() {
        ServerPlayerEntity player = player("ArmorBreaker");
        ModifiableAttributeInstance armor = player.func_110148_a(Attributes.field_233826_i_);
        // The armor base is 10. A 0-damage hit from a living attacker, a
        // DamageSource.field_76371_c hit and a hit sourced from the player itself all leave it
        // untouched, so stacks need positive damage from another living entity.
        armor.func_111128_a(10);
        DamageSource hit = DamageSource.func_76358_a(new LivingEntity(null, player.field_70170_p));
        post(new LivingDamageEvent(player, hit, 0.0F));
        post(new LivingDamageEvent(player, DamageSource.field_76371_c, 4.0F));
        post(new LivingDamageEvent(player, DamageSource.func_76358_a(player), 4.0F));
        assertEquals(10.0, armor.func_111126_e(), 1e-9);

        // One stack takes 2.5% of the base: 10 × (1 − 0.025) = 9.75.
        post(new LivingDamageEvent(player, hit, 2.0F));
        assertEquals(9.75, armor.func_111126_e(), 1e-9);
        // At gameTime 100, twenty more hits would make 21 stacks, but the count stops at 20: 10 ×
        // (1 − 20 × 0.025) = 5.0.
        player.field_70170_p.gameTime = 100;
        for (int i = 0; i < 20; i++) post(new LivingDamageEvent(player, hit, 2.0F));
        assertEquals(5.0, armor.func_111126_e(), 1e-9);

        // By gameTime 200 one stack has expired, yet a START-phase PlayerTickEvent alone does not
        // apply this. Only after func_70071_h_ does armor rise to 10 × (1 − 19 × 0.025) = 5.25.
        player.field_70170_p.gameTime = 200;
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals(5.0, armor.func_111126_e(), 1e-9);
        player.func_70071_h_();
        assertEquals(10 * (1 - 19 * 0.025), armor.func_111126_e(), 1e-9);

        // For each of death, logout and respawn, one fresh stack is added first, so the event is
        // checked from a lowered value. The event must then bring armor back to exactly 10.
        for (net.minecraftforge.eventbus.api.Event clearing : List.of(new LivingDeathEvent(player, hit),
                new PlayerEvent.PlayerLoggedOutEvent(player), new PlayerEvent.PlayerRespawnEvent(player))) {
            post(new LivingDamageEvent(player, hit, 2.0F));
            post(clearing);
            assertEquals(10.0, armor.func_111126_e(), 1e-9);
        }
    }

    @Test
    void miningSpeedAboveOneIsFlattened() {
        // A speed of 5 becomes 1 + ln 5 × 2.2 ≈ 4.54. The 0.5 case is below one and passes through
        // unchanged.
        PlayerEvent.BreakSpeed fast = new PlayerEvent.BreakSpeed(player("Miner"), 5.0F);
        post(fast);
        assertEquals(1 + Math.log(5) * 2.2, fast.getNewSpeed(), 1e-5);
        PlayerEvent.BreakSpeed slow = new PlayerEvent.BreakSpeed(player("SlowMiner"), 0.5F);
        post(slow);
        assertEquals(0.5F, slow.getNewSpeed());
    }

    @Test
    void movementSpeedLimiterScalesCapsAndNeverCompounds() {
        ServerPlayerEntity player = player("Runner");
        ModifiableAttributeInstance speed = player.func_110148_a(Attributes.field_233821_d_);
        // At the base 0.1 the limiter adds nothing: no modifier exists under the checked UUID, and
        // the value stays 0.1.
        player.func_70071_h_();
        assertNull(speed.func_111127_a(UUID.fromString("9b4b7b5a-5a9d-4c4d-9b65-19c9d6f2a111")));
        assertEquals(0.1, speed.func_111126_e(), 1e-12);

        // A base of 0.12 is softened to about 0.117. Two ticks in a row must give that same value,
        // so a second tick does not stack a second modifier.
        speed.func_111128_a(0.12);
        player.func_70071_h_();
        player.func_70071_h_();
        assertEquals(StatScalingHelper.getEffectiveMoveSpeed(0.12), speed.func_111126_e(), 1e-9);
        assertEquals(0.117, speed.func_111126_e(), 1e-3);

        // While sprinting, the expected value is the softened speed times 1.5, about 0.1755.
        player.func_70031_b(true);
        player.func_70071_h_();
        assertEquals(StatScalingHelper.getEffectiveMoveSpeed(0.12) * 1.5, speed.func_111126_e(), 1e-6);

        // Back to walking with a base of 0.101, the value stays 0.101, so nothing from the
        // sprinting tick lingers.
        player.func_70031_b(false);
        speed.func_111128_a(0.101);
        player.func_70071_h_();
        assertEquals(0.101, speed.func_111126_e(), 1e-9);
    }

    @Test
    void bucketsEmptyOnlyIntoAirWaterOrLava() {
        ServerPlayerEntity player = player("Bucketeer");
        World world = player.field_70170_p;
        player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new BucketItem(), 1));
        BlockPos clicked = new BlockPos(0, 64, 0);
        BlockPos above = clicked.func_177972_a(Direction.UP);
        // Stone goes at both the clicked block and the block above it, so emptying onto the top
        // face has no open space.
        BlockState stone = new BlockState(false, new FluidState(null));
        world.func_175656_a(clicked, stone);
        world.func_175656_a(above, stone);

        // The blocked use is cancelled (post returns true), reports FAIL and sends its message to
        // the action bar rather than to chat.
        PlayerInteractEvent.RightClickBlock blocked = new PlayerInteractEvent.RightClickBlock(player, clicked, Direction.UP);
        assertTrue(post(blocked));
        assertEquals(ActionResultType.FAIL, blocked.getCancellationResult());
        assertEquals("Buckets can only be emptied into air blocks.", player.lastMessage.getString());
        assertTrue(player.lastMessageOnActionBar);

        // Water or lava above the clicked block, told apart by the two FluidTags, lets the click
        // through.
        for (ResourceLocation fluid : List.of(FluidTags.field_206959_a, FluidTags.field_206960_b)) {
            world.func_175656_a(above, new BlockState(false, new FluidState(fluid)));
            assertFalse(post(new PlayerInteractEvent.RightClickBlock(player, clicked, Direction.UP)));
        }
        // A state built with true as its first argument also lets it through.
        world.func_175656_a(above, new BlockState(true, new FluidState(null)));
        assertFalse(post(new PlayerInteractEvent.RightClickBlock(player, clicked, Direction.UP)));

        // With that open block still above, a clicked state carrying
        // BlockStateProperties.field_208198_y is refused anyway.
        world.func_175656_a(clicked, new BlockState(false, new FluidState(null), BlockStateProperties.field_208198_y));
        assertTrue(post(new PlayerInteractEvent.RightClickBlock(player, clicked, Direction.UP)));

        world.func_175656_a(clicked, stone);
        world.func_175656_a(above, stone);
        // Holding Items.field_151133_ar instead of a BucketItem, the same stone setup is not
        // blocked, so the check depends on the held item.
        player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151133_ar, 1));
        assertFalse(post(new PlayerInteractEvent.RightClickBlock(player, clicked, Direction.UP)));
    }

    @Test
    void fallDamageGrowsPastThreeBlocksForPlayersOnly() {
        // A 13-block fall ends with multiplier 4.6. A 3-block fall keeps 1.0, and a non-player
        // LivingEntity keeps 1.0 even from 13 blocks.
        LivingFallEvent fall = new LivingFallEvent(player("Faller"), 13.0F, 1.0F);
        post(fall);
        assertEquals(4.6F, fall.getDamageMultiplier(), 1e-5);
        LivingFallEvent safe = new LivingFallEvent(player("SafeFaller"), 3.0F, 1.0F);
        post(safe);
        assertEquals(1.0F, safe.getDamageMultiplier());
        LivingFallEvent mob = new LivingFallEvent(new LivingEntity(null, new World(false)), 13.0F, 1.0F);
        post(mob);
        assertEquals(1.0F, mob.getDamageMultiplier());
    }

    /**
     * A LivingEntity that carries a ServerBossInfo. The stun test expects such mobs to be left
     * alone.
     */
    static class BossMob extends LivingEntity {
        final ServerBossInfo bossBar = new ServerBossInfo();

        BossMob(World world) {
            super(null, world);
        }
    }

    /**
     * Puts the mob at x 3, y 64 and sets field_70122_E, with the attacker left at its own default
     * position. The push is then read off the x motion.
     */
    private static LivingEntity mobEastOf(LivingEntity mob) {
        mob.func_70107_b(3, 64, 0);
        mob.field_70122_E = true;
        return mob;
    }

    @Test
    void microStunPushesAndSlowsOncePerSixTicksWithWeaponStrength() {
        ServerPlayerEntity player = player("Stunner");
        World world = player.field_70170_p;
        // gameTime 6 is the first stun. The second hit at 11 comes only five ticks later, inside
        // the six-tick window, so the x motion stays 0.14.
        world.gameTime = 6;
        Item sword = new Item();
        sword.mainHandModifiers.put(Attributes.field_233825_h_, List.of(new AttributeModifier(UUID.randomUUID(), "Weapon", -2.4, AttributeModifier.Operation.ADDITION)));
        player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(sword, 1));
        LivingEntity zombie = mobEastOf(new LivingEntity(null, world));

        // The sword hit pushes 0.14 along x and 0.08 upward, sets field_70133_I and applies
        // Effects.field_76421_d for 3 ticks.
        post(new LivingHurtEvent(zombie, DamageSource.func_76358_a(player), 5.0F));
        assertEquals(0.14, zombie.func_213322_ci().field_72450_a, 1e-9);
        assertEquals(0.08, zombie.func_213322_ci().field_72448_b, 1e-9);
        assertEquals(0.0, zombie.func_213322_ci().field_72449_c, 1e-9);
        assertTrue(zombie.field_70133_I);
        assertEquals(3, zombie.func_70660_b(Effects.field_76421_d).func_76459_b());
        world.gameTime = 11;
        post(new LivingHurtEvent(zombie, DamageSource.func_76358_a(player), 5.0F));
        assertEquals(0.14, zombie.func_213322_ci().field_72450_a, 1e-9);

        // A player, a WitherEntity and a BossMob all keep zero x motion after the same hit.
        for (LivingEntity untouched : List.of(player("StunTarget"), new WitherEntity(null, world), new BossMob(world))) {
            post(new LivingHurtEvent(mobEastOf(untouched), DamageSource.func_76358_a(player), 5.0F));
            assertEquals(0.0, untouched.func_213322_ci().field_72450_a, untouched.getClass().getSimpleName());
        }
        // The two ranged sources, built with func_76349_b and func_94540_d, apply no effect.
        for (DamageSource ranged : List.of(DamageSource.func_76358_a(player).func_76349_b(), DamageSource.func_76358_a(player).func_94540_d())) {
            LivingEntity mob = mobEastOf(new LivingEntity(null, world));
            post(new LivingHurtEvent(mob, ranged, 5.0F));
            assertNull(mob.func_70660_b(Effects.field_76421_d));
        }

        // With an empty main hand the push drops to 0.08, so the sword's strength added 0.06.
        player.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
        LivingEntity punched = mobEastOf(new LivingEntity(null, world));
        post(new LivingHurtEvent(punched, DamageSource.func_76358_a(player), 1.0F));
        assertEquals(0.08, punched.func_213322_ci().field_72450_a, 1e-9);
    }

    @Test
    void lavaAndDrowningExceedMaxHealthAndWallDamageIsCancelled() {
        ServerPlayerEntity player = player("Swimmer");
        // Both sources raise a 2-point hit to 21.0, while a hit from a player attacker stays 2.0.
        for (DamageSource deadly : List.of(DamageSource.field_76371_c, DamageSource.field_76369_e)) {
            LivingHurtEvent hurt = new LivingHurtEvent(player, deadly, 2.0F);
            post(hurt);
            assertEquals(21.0F, hurt.getAmount());
        }
        LivingHurtEvent other = new LivingHurtEvent(player, DamageSource.func_76358_a(player("Hitter")), 2.0F);
        post(other);
        assertEquals(2.0F, other.getAmount());
        // A LivingAttackEvent with DamageSource.field_76368_d is cancelled for a plain entity,
        // while the field_76371_c attack on the player is not.
        assertTrue(post(new LivingAttackEvent(new LivingEntity(null, player.field_70170_p), DamageSource.field_76368_d, 1.0F)));
        assertFalse(post(new LivingAttackEvent(player, DamageSource.field_76371_c, 1.0F)));
    }

    @Test
    void gillsLeaveCurioSlotsOnRespawnOnlyWhenRegistered() {
        // While the gills item is unregistered, respawn leaves it in the ring slot, so the handler
        // recognises it only by the registry name nameless_trinkets:gills.
        CuriosApi.registerSlotType("ring", 1);
        ServerPlayerEntity player = player("Diver");
        Item gills = new Item();
        IDynamicStackHandler[] ring = new IDynamicStackHandler[1];
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(curios -> ring[0] = curios.getCurios().get("ring").getStacks());
        ring[0].setStackInSlot(0, new ItemStack(gills, 1));
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertSame(gills, ring[0].getStackInSlot(0).func_77973_b());

        // Once it is registered, respawn empties the slot and moves the item into inventory slot
        // 0.
        ForgeRegistries.ITEMS.register(new ResourceLocation("nameless_trinkets", "gills"), gills);
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertTrue(ring[0].getStackInSlot(0).func_190926_b());
        assertSame(gills, player.field_71071_by.func_70301_a(0).func_77973_b());

        // With all 36 slots filled, the removed item lands in the world's drops instead.
        for (int slot = 0; slot < 36; slot++) player.field_71071_by.func_70299_a(slot, new ItemStack(new Item(), 1));
        ring[0].setStackInSlot(0, new ItemStack(gills, 1));
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertTrue(ring[0].getStackInSlot(0).func_190926_b());
        assertSame(gills, player.field_70170_p.drops.get(0).func_77973_b());
    }

    @Test
    void statCurvesSoftenAboveTheirBaseWithoutJumps() {
        // Attack speed 4.0 softens to about 2.11, while 1.5 stays as it is. The tiered curve maps
        // 9.0 to 5.30.
        assertEquals(2.11, StatScalingHelper.getEffectiveAttackSpeed(4.0), 0.005);
        assertEquals(1.5, StatScalingHelper.getEffectiveAttackSpeed(1.5));
        assertEquals(5.30, StatScalingHelper.getEffectiveAttackSpeedTiered(9.0), 1e-9);
        assertEquals(4.0, StatScalingHelper.getEffectiveAttackSpeedTiered(3.0));
        // At the tier edges 6.0 and 10.0, a value just above the edge must match within 1e-8, so
        // the curve has no jump there.
        for (double edge : new double[] {6.0, 10.0}) {
            assertEquals(StatScalingHelper.getEffectiveAttackSpeedTiered(edge), StatScalingHelper.getEffectiveAttackSpeedTiered(edge + 1e-9), 1e-8);
        }
        assertEquals(0.1, StatScalingHelper.getEffectiveMoveSpeed(0.1));
        assertEquals(0.05, StatScalingHelper.getEffectiveMoveSpeed(0.05));
    }
}
