// Stand-in for Minecraft 1.6.4's DamageSource (nb).
package unnamed;

public class nb {
    public static final nb i = new nb();
}
