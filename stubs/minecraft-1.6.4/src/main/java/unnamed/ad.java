// Stand-in for Minecraft 1.6.4's ICommandSender (ad).
package unnamed;

public interface ad {
    void a(cv message);
}
