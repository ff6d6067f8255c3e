// Stand-in for the Fabric Loader and modern Forge launchers of Minecraft 1.21: reads each mod jar's metadata, applies its mixins, starts the server.
package standin.mc121;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;
import standin.GameLoader;

public final class Main {
    // Args: fabric (the default) or forge.
    public static void main(String[] args) throws Exception {
        boolean forge = args.length > 0 && args[0].equals("forge");
        List<URL> jars = new ArrayList<>(List.of(GameLoader.jarOf(Main.class)));
        for (Path mod : GameLoader.mods()) {
            jars.add(mod.toUri().toURL());
        }
        GameLoader loader = new GameLoader(jars);
        for (String prefix : List.of("com.google.", "com.mojang.", "org.slf4j.")) {
            loader.parentFirst(prefix);
        }
        Service.loader = loader;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        List<String> classes = new ArrayList<>();
        Set<String> modIds = forge ? new HashSet<>() : null;
        for (Path mod : GameLoader.mods()) {
            try (JarFile jar = new JarFile(mod.toFile())) {
                String meta = read(jar, forge ? "META-INF/mods.toml" : "fabric.mod.json");
                if (meta == null) {
                    continue;
                }
                if (forge) {
                    Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(meta);
                    while (id.find()) {
                        modIds.add(id.group(1));
                    }
                    String configs = jar.getManifest().getMainAttributes().getValue("MixinConfigs");
                    for (String config : configs == null ? new String[0] : configs.split(",")) {
                        Mixins.addConfiguration(config.trim());
                    }
                    for (JarEntry entry : jar.stream().toList()) {
                        String name = entry.getName();
                        // Picks mod classes by a text search for the @Mod descriptor, where Forge
                        // scans parsed class annotations.
                        if (name.endsWith(".class") && read(jar, name).contains("Lnet/minecraftforge/fml/common/Mod;")) {
                            classes.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                } else {
                    JsonObject json = JsonParser.parseString(meta).getAsJsonObject();
                    JsonObject entrypoints = json.getAsJsonObject("entrypoints");
                    if (json.has("mixins")) {
                        // Reads each entry as a string; Fabric also allows an object with a config
                        // field, on which getAsString throws here.
                        json.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
                    }
                    if (entrypoints != null && entrypoints.has("main")) {
                        // Likewise for entrypoints, which Fabric also allows as objects with
                        // adapter and value.
                        entrypoints.getAsJsonArray("main").forEach(entry -> classes.add(entry.getAsString()));
                    }
                }
            }
        }
        Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((Service) MixinService.getService()).transformer();
        loader.transform((name, bytes) -> transformer.transformClassBytes((String) name, (String) name, (byte[]) bytes));
        loader.loadClass("net.minecraft.StandInServer").getMethod("start", List.class, Set.class)
                .invoke(null, classes, modIds);
    }

    private static String read(JarFile jar, String name) throws IOException {
        JarEntry entry = jar.getJarEntry(name);
        return entry == null ? null : new String(jar.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
    }
}
