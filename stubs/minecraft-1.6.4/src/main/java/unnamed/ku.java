// Stand-in for Minecraft 1.6.4's StatBase (ku).
package unnamed;

public class ku {
}
