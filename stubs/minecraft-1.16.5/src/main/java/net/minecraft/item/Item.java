// Stand-in for Minecraft 1.16.5's Item.
package net.minecraft.item;

public record Item(String name) {
}
