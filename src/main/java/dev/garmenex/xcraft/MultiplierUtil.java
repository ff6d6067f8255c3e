package dev.garmenex.xcraft;

import java.util.function.Consumer;

import net.minecraft.class_1799;

/**
 * Shared logic for multiplying a single item stack into the stacks that get
 * dispensed to the world.
 */
public final class MultiplierUtil {
    private MultiplierUtil() {
    }

    /**
     * Multiplies a stack by {@code multiplier}, splitting the result across as many stacks as
     * needed to respect the item's max stack size.
     *
     * @param stack      original drop; empty stacks are passed through unchanged
     * @param multiplier multiplier to apply (values {@code <= 1} are a no-op)
     * @param output     consumer receiving the resulting stacks
     */
    public static void multiply(class_1799 stack, int multiplier, Consumer<class_1799> output) {
        // A multiplier of 1 or less, or an empty stack, hands the original instance to output
        // rather than a copy.
        if (multiplier <= 1 || stack.method_7960()) {
            output.accept(stack);
            return;
        }

        // Computed as a long so count × multiplier cannot overflow int. For example, 10 × 20 = 200
        // with a cap of 64 is emitted as 64, 64, 64, 8.
        long remaining = (long) stack.method_7947() * multiplier;
        // A cap below 1 would make every chunk 0, and the loop would never end.
        int maxStack = Math.max(1, stack.method_7914());
        while (remaining > 0) {
            int chunk = (int) Math.min(remaining, maxStack);
            class_1799 copy = stack.method_7972();
            copy.method_7939(chunk);
            output.accept(copy);
            remaining -= chunk;
        }
    }
}
