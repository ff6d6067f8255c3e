// Stand-in for Minecraft 1.21's Registry (the id lookup only).
package net.minecraft;

public interface class_2378<T> {
    class_2960 method_10221(T value);
}
