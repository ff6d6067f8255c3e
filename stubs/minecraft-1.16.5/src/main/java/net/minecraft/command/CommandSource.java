// Stand-in for Minecraft 1.16.5's CommandSource: the console (op level 4).
package net.minecraft.command;

import net.minecraft.util.text.StringTextComponent;

public class CommandSource {
    public boolean func_197034_c(int level) { return level <= 4; }

    public void func_197030_a(StringTextComponent text, boolean log) { System.out.println(text.text()); }
}
