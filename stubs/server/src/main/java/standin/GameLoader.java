// Stand-in for a mod loader's class loader: game and mod classes load child-first, each class's bytes passed through transform.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BinaryOperator;
import java.util.stream.Stream;

public class GameLoader extends URLClassLoader {
    static {
        registerAsParallelCapable();
    }

    private final List<String> parentFirst = new ArrayList<>(List.of(
            "java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.asm.", "standin."));
    /** (class name, bytes or null) to the bytes to define, or null for no class. */
    private volatile BinaryOperator<Object> transform;

    /** @param jars the game jar first, then the mod jars */
    public GameLoader(List<URL> jars) {
        super(jars.toArray(new URL[0]), GameLoader.class.getClassLoader());
    }

    /** The jars in {@code ./mods/}, sorted by name. */
    public static List<Path> mods() throws IOException {
        Path dir = Paths.get("mods");
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(f -> f.toString().endsWith(".jar")).sorted().toList();
        }
    }

    /** The game jar: where this host's class {@code of} was loaded from. */
    public static URL jarOf(Class<?> of) {
        return of.getProtectionDomain().getCodeSource().getLocation();
    }

    /** Classes whose names start with {@code prefix} come from the parent, untransformed. */
    public void parentFirst(String prefix) {
        parentFirst.add(prefix);
    }

    /** Sets the transformer: (String name, byte[] bytes or null) to byte[]. */
    public void transform(BinaryOperator<Object> transform) {
        this.transform = transform;
    }

    @Override
    public void addURL(URL url) {
        super.addURL(url);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = parentFirst.stream().anyMatch(name::startsWith) ? getParent().loadClass(name) : child(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    private Class<?> child(String name) throws ClassNotFoundException {
        byte[] bytes = bytes(name);
        if (transform != null) {
            bytes = (byte[]) transform.apply(name, bytes);
        }
        if (bytes == null) {
            return getParent().loadClass(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The class file of {@code name} in this loader's own jars, or null. */
    public byte[] bytes(String name) throws ClassNotFoundException {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
