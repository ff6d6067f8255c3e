/*
 * Multiplies ore drops, mob loot, picked-up experience and furnace progress by multipliers read
 * from Config, and each handler returns early when its multiplier is 1 or less. Ore and mob drops
 * are rewritten inside the event's own drop list, with each affected stack cut into parts by
 * Xcraft.split. Experience is scaled as the orb is picked up, and furnaces are revisited at the
 * end of each world tick. While TestCapture is active, each non-empty item entity that joins the
 * world is also tallied by kind so a self-test can check the counts. Small static helpers wrap the
 * stack and entity accessors the handlers share.
 */
package dev.garmenex.xcraft.forge.fml;

import dev.garmenex.xcraft.forge.Config;
import dev.garmenex.xcraft.forge.ServerThread;
import dev.garmenex.xcraft.forge.TestCapture;
import dev.garmenex.xcraft.forge.Xcraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerPickupXpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** FML event hooks that apply the configured multipliers. */
public class Events {
    /**
     * LOW priority runs this after NORMAL-priority handlers have shaped the drop list, so their
     * added drops get multiplied too.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
        int multiplier = Config.ores();
        EntityPlayer harvester = event.getHarvester();
        boolean silkTouch = event.isSilkTouching();
        Block block = event.getState().func_177230_c();
        List<ItemStack> drops = event.getDrops();

        // A null harvester means no player broke the block, so those drops stay unchanged.
        if (multiplier <= 1 || harvester == null || silkTouch || !isOre(block)) {
            return;
        }

        Item blockItem = Item.func_150898_a(block);
        // A fresh list is built because one drop may become several stacks, while untouched stacks
        // keep their place in the order.
        List<ItemStack> out = new ArrayList<>();

        for (ItemStack stack : drops) {
            // the ore block itself is left as is; only what it drops is multiplied
            if (empty(stack) || stack.func_77973_b() == blockItem) {
                out.add(stack);
                continue;
            }

            Xcraft.debug("ore x" + multiplier + ": " + count(stack));

            // Each count returned by split becomes its own copy of the stack with that count.
            for (int part : Xcraft.split(count(stack), multiplier, stack.func_77976_d())) {
                ItemStack copy = stack.func_77946_l();
                setCount(copy, part);
                out.add(copy);
            }
        }

        // The event's list object is cleared and refilled rather than swapped, so the changed
        // drops are what the event carries on.
        drops.clear();
        drops.addAll(out);
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingDrops(LivingDropsEvent event) {
        int multiplier = Config.mobs();
        EntityLivingBase entity = event.getEntityLiving();
        List<EntityItem> drops = event.getDrops();

        // Deaths of players are left alone.
        if (multiplier <= 1 || entity instanceof EntityPlayer) {
            return;
        }

        // These stacks are later compared by object identity, so a drop is skipped only when it is
        // the very same stack object as worn or held gear.
        List<ItemStack> equipment = equipment(entity);
        List<EntityItem> extra = new ArrayList<>();

        for (EntityItem drop : drops) {
            ItemStack stack = itemOf(drop);
            if (empty(stack)) continue;

            // never touch the mob's own gear or held items
            if (containsSame(equipment, stack)) continue;

            int[] parts = Xcraft.split(count(stack), multiplier, stack.func_77976_d());
            Xcraft.debug("mob loot x" + multiplier + ": " + count(stack)
                    + " -> " + count(stack) * multiplier);

            // first piece reuses the existing drop entity; the rest become new drop entities
            ItemStack first = stack.func_77946_l();
            // The existing drop entity is given a copy holding parts[0] instead of having its
            // stack edited in place.
            setCount(first, parts[0]);
            setItem(drop, first);

            for (int i = 1; i < parts.length; i++) {
                ItemStack copy = stack.func_77946_l();
                setCount(copy, parts[i]);
                // Each extra part spawns as a new entity in the original drop's world and at its
                // position.
                EntityItem item = new EntityItem(worldOf(drop), drop.field_70165_t,
                        drop.field_70163_u, drop.field_70161_v, copy);
                item.func_174869_p();
                extra.add(item);
            }
        }

        // Extras are appended only after the loop, since adding to drops while the for-each walks
        // it would break the iteration.
        drops.addAll(extra);
    }

    /**
     * LOWEST priority runs this after all other handlers, so the tally sees each item entity as it
     * finally joins.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onJoinWorld(EntityJoinWorldEvent event) {
        Object entity = event.getEntity();
        if (!TestCapture.active() || !(entity instanceof EntityItem)) return;

        ItemStack stack = itemOf((EntityItem) entity);
        if (empty(stack)) return;

        // tally captured drops by kind: beef, leather, anything else
        Item beef = Items.field_151082_bd;
        Item leather = Items.field_151116_aA;
        Item item = stack.func_77973_b();
        // Beef and leather get their own buckets, which are what a killed cow yields. The whole
        // stack count is added, not 1.
        TestCapture.record(item == beef ? TestCapture.BEEF : item == leather ? TestCapture.LEATHER : TestCapture.OTHER,
                count(stack));
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onPickupXp(PlayerPickupXpEvent event) {
        if (Config.xp() <= 1) {
            return;
        }

        // The orb's field is overwritten with Xcraft.multiplyXp applied to its current value.
        event.getOrb().field_70530_e = Xcraft.multiplyXp(event.getOrb().field_70530_e);
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        World world = event.world;
        // Only the END phase is handled, and worlds with field_72995_K set are skipped, so each
        // world does this at most once per tick.
        if (event.phase != TickEvent.Phase.END || world.field_72995_K) {
            return;
        }
        // The debug tick comes before the furnace check, so it still runs when the furnace
        // multiplier is 1 or less.
        if (Xcraft.DEBUG) {
            ServerThread.tick();
        }
        if (Config.furnace() <= 1) {
            return;
        }

        // skip furnaces that were removed or whose position is not loaded
        List<?> tiles = world.field_147482_g;
        for (int i = 0; i < tiles.size(); i++) {
            Object tile = tiles.get(i);
            if (tile instanceof TileEntityFurnace && !((TileEntity) tile).func_145837_r()
                    && world.func_175667_e(((TileEntityFurnace) tile).func_174877_v())) {
                TileEntityFurnace furnace = (TileEntityFurnace) tile;
                // Furnace field 2 is rewritten on every tick with what Xcraft.boostCookTime
                // derives from fields 0, 2 and 3.
                furnace.func_174885_b(2, Xcraft.boostCookTime(
                        furnace.func_174887_a_(0), furnace.func_174887_a_(2), furnace.func_174887_a_(3)
                ));
            }
        }
    }

    private static boolean isOre(Block block) {
        // String.valueOf turns a missing registry name into "null", which never counts as an ore.
        // For example, minecraft:iron_ore matches but minecraft:stone does not.
        return String.valueOf(Block.field_149771_c.func_177774_c(block)).endsWith("_ore");
    }

    private static List<ItemStack> equipment(EntityLivingBase entity) {
        // Holds one stack per equipment slot, empty slots included.
        List<ItemStack> out = new ArrayList<>();
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            out.add(entity.func_184582_a(slot));
        }
        return out;
    }

    private static boolean containsSame(List<ItemStack> stacks, ItemStack stack) {
        // Compares with ==, so an equal but separate stack is not a match.
        for (ItemStack s : stacks) if (s == stack) return true;
        return false;
    }

    private static World worldOf(EntityItem item) {
        return item.field_70170_p;
    }

    private static ItemStack itemOf(EntityItem item) {
        return item.func_92059_d();
    }

    private static void setItem(EntityItem item, ItemStack stack) {
        item.func_92058_a(stack);
    }

    private static boolean empty(ItemStack stack) {
        // Null counts as empty, as does a stack whose func_190926_b reports true.
        return stack == null || stack.func_190926_b();
    }

    private static int count(ItemStack stack) {
        return stack.func_190916_E();
    }

    private static void setCount(ItemStack stack, int count) {
        stack.func_190920_e(count);
    }
}
