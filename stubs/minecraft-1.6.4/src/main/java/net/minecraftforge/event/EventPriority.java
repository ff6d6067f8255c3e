// Stand-in for Forge 1.6.4's EventPriority, in the order handlers run.
package net.minecraftforge.event;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
