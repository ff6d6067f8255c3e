// Stand-in for Minecraft 1.6.4's ICommand (ab).
package unnamed;

@SuppressWarnings("rawtypes")
public interface ab extends Comparable {
    String c();

    String c(ad sender);

    void b(ad sender, String[] args);
}
