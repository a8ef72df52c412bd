// Stand-in for Forge's mod loader: constructs the @Mod class of each mod a mods.toml names and registers its
// @Mod.EventBusSubscriber classes on the Forge bus, reading annotations from class files.
package launcher;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraftforge.common.MinecraftForge;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    public static void loadMods() throws Exception {
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            Path path = Path.of(toml.toURI());
            List<String> modIds = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(path))
                    .results().map(match -> match.group(1)).toList();
            try (Stream<Path> files = Files.walk(path.getParent().getParent())) {
                for (Path file : files.filter(name -> name.toString().endsWith(".class")).toList()) {
                    ClassReader reader = new ClassReader(Files.readAllBytes(file));
                    Map<String, Object> found = annotations(reader);
                    String name = reader.getClassName().replace('/', '.');
                    if (modIds.contains(found.get(MOD + "value"))) {
                        Class.forName(name).getDeclaredConstructor().newInstance();
                    }
                    if (modIds.contains(found.get(SUBSCRIBER + "modid"))) {
                        // Every subscriber goes on the Forge bus, since the bus and value elements
                        // are not read, whereas Forge puts a subscriber marked for the MOD bus on
                        // the mod's own bus and skips one whose sides exclude the running side.
                        MinecraftForge.EVENT_BUS.register(Class.forName(name));
                    }
                }
            }
        }
    }

    // Each class annotation's values, keyed by the annotation's descriptor followed by the value's name.
    private static Map<String, Object> annotations(ClassReader reader) {
        Map<String, Object> found = new HashMap<>();
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        found.put(descriptor + name, value);
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        return found;
    }
}
