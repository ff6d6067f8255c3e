// Stand-in for Minecraft 1.21's ItemStack; a tool may carry silk touch.
package net.minecraft;

public class class_1799 {
    final class_1792 item;
    int count;
    boolean silk;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Only the count decides emptiness here; Minecraft also treats an air stack as empty.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public int method_7914() {
        return item.max;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.silk = silk;
        return copy;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    @Override
    public String toString() {
        return count + " " + item.name;
    }
}
