// Stand-in for Minecraft 1.6.4's ItemStack (ye).
package unnamed;

public class ye {
    public int b, d;

    public ye(yc item, int count) {
        d = item.id;
        b = count;
    }

    public ye(aqz block, int count) {
        this(block.item, count);
    }

    public yc b() {
        return yc.g.get(d);
    }

    public int e() {
        return b().max;
    }

    public ye m() {
        return new ye(b(), b);
    }

    @Override
    public String toString() {
        // Minecraft writes count, "x", unlocalized name, "@" and damage instead.
        return b + " " + b().name;
    }
}
