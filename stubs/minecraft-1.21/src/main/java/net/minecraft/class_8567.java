// Stand-in for Minecraft 1.21's LootWorldContext (the parameters a loot table rolls with).
package net.minecraft;

public class class_8567 {
}
