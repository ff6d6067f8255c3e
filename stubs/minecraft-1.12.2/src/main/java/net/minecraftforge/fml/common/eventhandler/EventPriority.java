// Stand-in for FML 1.12.2's EventPriority, in calling order.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
