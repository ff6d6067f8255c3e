// Stand-in for FML 1.6.4's relauncher: loads the mods' coremods, then the server through a loader applying their transformers.
package standin;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import net.minecraft.launchwrapper.IClassTransformer;

public class Relauncher {
    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        // "old": a Forge before 1.6.2, without this event.
        String hidden = options.contains("old") ? "net/minecraftforge/event/world/BlockEvent$HarvestDropsEvent" : "-";
        List<URL> urls = new ArrayList<>(List.of(GameLoader.jarOf(Relauncher.class)));
        for (Path jar : GameLoader.mods()) urls.add(jar.toUri().toURL());
        GameLoader loader = new GameLoader(urls) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.equals(hidden.replace('/', '.'))) throw new ClassNotFoundException(name);
                return super.loadClass(name, resolve);
            }

            @Override
            public URL getResource(String name) {
                return name.equals(hidden + ".class") ? null : super.getResource(name);
            }
        };
        loader.parentFirst("net.minecraft.launchwrapper.");
        loader.parentFirst("cpw.mods.fml.relauncher.");
        List<IClassTransformer> transformers = new ArrayList<>();
        List<String> excluded = new ArrayList<>();
        List<Path> modJars = new ArrayList<>();
        for (Path jar : GameLoader.mods()) {
            Attributes manifest;
            try (JarFile file = new JarFile(jar.toFile())) {
                manifest = file.getManifest().getMainAttributes();
            }
            String core = options.contains("nocoremod") ? null : manifest.getValue("FMLCorePlugin");
            if (core == null || "true".equals(manifest.getValue("FMLCorePluginContainsFMLMod"))) modJars.add(jar);
            if (core == null) continue;
            // Never calls injectData or the setup class, which FML's relauncher does for each
            // coremod.
            IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) loader.loadClass(core).getConstructor().newInstance();
            var exclusions = plugin.getClass().getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
            if (exclusions != null) excluded.addAll(List.of(exclusions.value()));
            for (String name : plugin.getASMTransformerClass()) {
                transformers.add((IClassTransformer) loader.loadClass(name).getConstructor().newInstance());
            }
        }
        loader.transform((name, bytes) -> {
            if (excluded.stream().anyMatch(((String) name)::startsWith)) return bytes;
            for (IClassTransformer t : transformers) bytes = t.transform((String) name, (String) name, (byte[]) bytes);
            return bytes;
        });
        Console.run((Console.Host) loader.loadClass("net.minecraft.server.MinecraftServer")
                .getConstructor(List.class).newInstance(modJars));
    }
}
