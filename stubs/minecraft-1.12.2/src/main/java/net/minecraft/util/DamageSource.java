// Stand-in for Minecraft 1.12.2's DamageSource.
package net.minecraft.util;

public enum DamageSource { field_76380_i }
