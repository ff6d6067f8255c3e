// Stand-in for Minecraft 1.16.5's LivingEntity: a hit kills it.
package net.minecraft.entity;

import java.util.stream.*;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class LivingEntity extends Entity {
    private final ItemStack[] loot;
    private ItemStack held = ItemStack.field_190927_a;

    public LivingEntity(World world, ItemStack... loot) {
        super(world);
        this.loot = loot;
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) { return held; }

    public ItemStack func_184614_ca() { return held; }

    public void func_184611_a(Hand hand, ItemStack stack) { held = stack; }

    /**
     * Any hit kills here, whatever its amount, and the drops spawn even if the event is canceled,
     * which Forge would prevent.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        var drops = Stream.concat(Stream.of(loot), Stream.of(held)).filter(s -> !s.func_190926_b())
                .map(s -> new ItemEntity(field_70170_p, 0, 0, 0, s)).collect(Collectors.toList());
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops));
        drops.forEach(field_70170_p::func_217376_c);
        return true;
    }
}
