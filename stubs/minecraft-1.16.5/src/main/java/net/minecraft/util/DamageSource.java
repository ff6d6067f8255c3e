// Stand-in for Minecraft 1.16.5's DamageSource.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76380_i = new DamageSource();
}
