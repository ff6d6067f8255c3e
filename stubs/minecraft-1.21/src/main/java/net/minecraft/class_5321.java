// Stand-in for Minecraft 1.21's RegistryKey.
package net.minecraft;

public class class_5321<T> {
}
