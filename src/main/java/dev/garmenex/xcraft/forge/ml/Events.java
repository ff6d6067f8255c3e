/*
 * Forge event handlers that apply the configured multipliers: extra ore drops on block break,
 * scaled mob loot, scaled XP orb value and faster furnace cooking. Each handler reads its value
 * from Config on every event, so a /xcraft change takes effect on the next event. The world tick
 * also pumps ServerThread in debug mode, and onJoinWorld feeds TestCapture while a self-test step
 * is capturing. The furnace data field is resolved by reflection once, when the class loads.
 */
package dev.garmenex.xcraft.forge.ml;

import dev.garmenex.xcraft.forge.Config;
import dev.garmenex.xcraft.forge.ServerThread;
import dev.garmenex.xcraft.forge.TestCapture;
import dev.garmenex.xcraft.forge.Xcraft;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.AbstractFurnaceTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIntArray;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Forge-bus subscriptions for the four drop/XP/cook multipliers, routing to the
 * shared {@link Xcraft} core.
 */
public class Events {
    /** The furnace's data IIntArray (0 = burn time, 2 = cook time, 3 = total cook time), reflected once. */
    private static final Field FURNACE_DATA = furnaceData();

    /**
     * setAccessible lets the later FURNACE_DATA.get(tile) read the field whatever its declared
     * access.
     */
    private static Field furnaceData() {
        try {
            Field field = AbstractFurnaceTileEntity.class.getDeclaredField("field_214013_b");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // Fail loudly at class load if the field is missing.
            throw new IllegalStateException(e);
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        BrigadierCommand.register(event.getDispatcher());
    }

    // LOWEST so the multiplier runs after other mods; a cancelled break is respected
    // and gets no extra drops.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBreak(BlockEvent.BreakEvent event) {
        int multiplier = Config.ores();
        PlayerEntity player = event.getPlayer();
        BlockState state = event.getState();
        BlockPos pos = event.getPos();
        // Returns early for a multiplier of 1, a cancelled or playerless break, the func_184812_l_
        // player check, a non-server world, or a block whose registry name does not end in _ore.
        if (multiplier <= 1 || event.isCanceled() || player == null || player.func_184812_l_()
                || !(event.getWorld() instanceof ServerWorld) || !isOre(state.func_177230_c())) {
            return;
        }

        ServerWorld world = (ServerWorld) event.getWorld();
        ItemStack tool = player.func_184614_ca();
        // Only harvestable breaks without silk touch get extra drops.
        if (!state.canHarvestBlock(world, pos, player)
                || EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool) > 0) {
            return;
        }

        Item blockItem = state.func_177230_c().func_199767_j();
        TileEntity tile = world.func_175625_s(pos);
        // The drop list is computed again here from the state, tile entity, player and tool,
        // separately from the break's own drops.
        for (ItemStack stack : drops(state, world, pos, tile, player, tool)) {
            // Drops that are the ore block itself are not multiplied.
            if (stack.func_190926_b() || stack.func_77973_b() == blockItem) {
                continue;
            }
            Xcraft.debug("ore x" + multiplier + ": " + stack.func_190916_E());
            // The normal drop still happens; spawn only the extra (multiplier - 1) copies.
            for (int part : Xcraft.split(stack.func_190916_E(), multiplier - 1, stack.func_77976_d())) {
                ItemStack copy = stack.func_77946_l();
                copy.func_190920_e(part);
                Block.func_180635_a(world, pos, copy);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingDrops(LivingDropsEvent event) {
        int multiplier = Config.mobs();
        LivingEntity entity = event.getEntityLiving();
        if (multiplier <= 1 || entity instanceof PlayerEntity) {
            return;
        }

        // Unlike onBreak, this rewrites the existing drop entities to the full multiplied count
        // instead of adding only the extra copies.
        Collection<ItemEntity> drops = event.getDrops();
        // Equipment the mob was carrying is not multiplied.
        List<ItemStack> equipment = new ArrayList<>();
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            equipment.add(entity.func_184582_a(slot));
        }
        List<ItemEntity> extra = new ArrayList<>();
        for (ItemEntity drop : drops) {
            ItemStack stack = drop.func_92059_d();
            if (stack.func_190926_b() || containsSame(equipment, stack)) {
                continue;
            }
            // Example: 100 of an item, multiplier 2, limit 64 gives 200 split as [64, 64, 64, 8];
            // the original entity keeps 64 and three new entities carry 64, 64 and 8.
            int[] parts = Xcraft.split(stack.func_190916_E(), multiplier, stack.func_77976_d());
            Xcraft.debug("mob loot x" + multiplier + ": " + stack.func_190916_E() + " -> "
                    + stack.func_190916_E() * multiplier);
            // The original entity keeps the first chunk; the rest become new entities at its position.
            ItemStack first = stack.func_77946_l();
            first.func_190920_e(parts[0]);
            drop.func_92058_a(first);
            for (int i = 1; i < parts.length; i++) {
                ItemStack copy = stack.func_77946_l();
                copy.func_190920_e(parts[i]);
                ItemEntity item = new ItemEntity(drop.field_70170_p, 0.0, 0.0, 0.0, copy);
                item.func_82149_j(drop);
                item.func_174869_p();
                extra.add(item);
            }
        }
        // New entities are gathered in extra and added only after the loop, so drops is not
        // modified while it is being iterated.
        drops.addAll(extra);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onJoinWorld(EntityJoinWorldEvent event) {
        // Outside a TestCapture.begin/end window this returns at once; inside it, every non-empty
        // item entity joining any world is counted.
        if (!TestCapture.active() || !(event.getEntity() instanceof ItemEntity)) {
            return;
        }
        ItemStack stack = ((ItemEntity) event.getEntity()).func_92059_d();
        if (stack.func_190926_b()) {
            return;
        }

        Item item = stack.func_77973_b();
        // The two item constants go to the BEEF and LEATHER slots; everything else, such as ore
        // drops, lands in OTHER.
        TestCapture.record(
                item == Items.field_151082_bd ? TestCapture.BEEF
                        : item == Items.field_151116_aA ? TestCapture.LEATHER
                        : TestCapture.OTHER,
                stack.func_190916_E());
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onPickupXp(PlayerXpEvent.PickupXp event) {
        // Config.xp() is clamped to at least 1, so this only skips the exact vanilla factor.
        // Example: an orb worth 7 with multiplier 3 becomes 21; multiplyXp saturates at
        // Integer.MAX_VALUE.
        if (Config.xp() <= 1) {
            return;
        }
        // Multiply the orb's value before it is awarded to the player.
        event.getOrb().field_70530_e = Xcraft.multiplyXp(event.getOrb().field_70530_e);
    }

    // END: after the vanilla furnace tick
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        World world = event.world;
        // Only the END phase continues, and worlds with field_72995_K set are skipped.
        if (event.phase != TickEvent.Phase.END || world.field_72995_K) {
            return;
        }

        // Headless self-test: the world tick pumps the queued server-thread tasks.
        if (Xcraft.DEBUG) {
            // Without this call the ServerThread thread reference stays null and ServerThread.call
            // runs tests on the caller's thread. It runs before the furnace check, so queued tests
            // are served even with a furnace factor of 1.
            ServerThread.tick();
        }

        if (Config.furnace() <= 1) {
            return;
        }

        // per-tick scan over loaded tile entities
        List<TileEntity> tiles = world.field_147482_g;
        // An index loop over the world's tile list. Entries that are not furnaces, or that fail
        // the func_145837_r check or the func_175667_e check on their position, are skipped.
        for (int i = 0; i < tiles.size(); i++) {
            TileEntity tile = tiles.get(i);
            if (!(tile instanceof AbstractFurnaceTileEntity) || tile.func_145837_r()
                    || !world.func_175667_e(tile.func_174877_v())) {
                continue;
            }
            IIntArray data;
            try {
                data = (IIntArray) FURNACE_DATA.get(tile);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            int burnTime = data.func_221476_a(0);
            int cookTime = data.func_221476_a(2);
            int totalCookTime = data.func_221476_a(3);
            // Example: factor 4, cook 10 of 200 gives 13; cook 198 gives 199 (capped at total
            // minus 1); cook 0 stays 0, so vanilla advances the first step.
            int boosted = Xcraft.boostCookTime(burnTime, cookTime, totalCookTime);
            // The array is written back only when boostCookTime changed the value.
            if (boosted != cookTime) {
                data.func_221477_a(2, boosted);
            }
        }
    }

    private static List<ItemStack> drops(BlockState state, ServerWorld world, BlockPos pos,
            TileEntity tile, PlayerEntity player, ItemStack tool) {
        return Block.func_220077_a(state, world, pos, tile, player, tool);
    }

    private static boolean isOre(Block block) {
        // String.valueOf turns a null registry name into "null", which is then treated as not an
        // ore.
        return String.valueOf(block.getRegistryName()).endsWith("_ore");
    }

    /** Reference identity, not equals(): true only if the very same stack instance is in the list. */
    private static boolean containsSame(List<ItemStack> stacks, ItemStack stack) {
        for (ItemStack s : stacks) {
            if (s == stack) {
                return true;
            }
        }
        return false;
    }
}
