// Stand-in for Minecraft 1.21's Formatting (the colours the mod names).
package net.minecraft;

public enum class_124 {
    field_1060, field_1065, field_1068, field_1075, field_1080
}
