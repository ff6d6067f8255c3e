/*
 * Rewrites one method of one class at load time so that a static hook runs at its start and
 * another runs before each of its void returns. The constructor takes the target owner, name and
 * descriptor from the template's first call, and the two hook methods from the next two calls.
 * transform is then called for each loaded class, passes all but the target owner through, and
 * rebuilds that class with the calls added.
 */
package dev.garmenex.xcraft.forge.ancient.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Patches the harvest method named by the first call in HarvestTemplate:
 *
 *   begin(block, player, x, y, z);
 *   ...original body...
 *   end();  (before every return)
 *
 * On success the system property xcraft.oreHook is set to "true".
 */
public class OreTransformer implements IClassTransformer {
    /**
     * Owner in internal slash form, plus name and descriptor, of the method to patch, as compiled
     * into the template.
     */
    private final MethodInsnNode harvest;
    private final MethodInsnNode begin;
    private final MethodInsnNode end;

    /**
     * Throws IllegalStateException when the template resource is absent or does not hold exactly
     * three calls, so the transformer is never built half-configured.
     */
    public OreTransformer() {
        List<MethodInsnNode> calls = templateCalls();
        this.harvest = calls.get(0);
        this.begin = calls.get(1);
        this.end = calls.get(2);
    }

    @Override
    public byte[] transform(String name, String transformedName, byte[] bytes) {
        return patch(name, bytes);
    }

    private byte[] patch(String name, byte[] bytes) {
        // Null bytes pass straight through; the raw name is changed from dotted to slash form so
        // it can be compared with the owner's internal name.
        if (bytes == null || !name.replace('.', '/').equals(harvest.owner)) {
            return bytes;
        }

        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);

        boolean patched = false;
        for (MethodNode method : node.methods) {
            // Name and descriptor must both match, so overloads that share the name stay
            // untouched.
            if (!method.name.equals(harvest.name) || !method.desc.equals(harvest.desc)) {
                continue;
            }

            // The slots follow the template call block.a(world, player, x, y, z, ...): slot 1
            // holds world and is skipped, and slots 2 to 5 hold player and the three coordinates
            // passed on to begin.
            InsnList prologue = new InsnList();
            prologue.add(new VarInsnNode(Opcodes.ALOAD, 0));   // this
            prologue.add(new VarInsnNode(Opcodes.ALOAD, 2));   // player
            prologue.add(new VarInsnNode(Opcodes.ILOAD, 3));   // x
            prologue.add(new VarInsnNode(Opcodes.ILOAD, 4));   // y
            prologue.add(new VarInsnNode(Opcodes.ILOAD, 5));   // z
            prologue.add(new MethodInsnNode(Opcodes.INVOKESTATIC, begin.owner, begin.name, begin.desc));

            for (AbstractInsnNode insn = method.instructions.getFirst(); insn != null; insn = insn.getNext()) {
                // Only the plain void RETURN opcode is matched, and each one gets its own end call
                // placed right before it, so end runs on every normal exit.
                if (insn.getOpcode() == Opcodes.RETURN) {
                    method.instructions.insertBefore(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, end.owner, end.name, end.desc));
                }
            }

            // insert with no anchor puts the prologue at the very start, ahead of anything the
            // loop above added.
            method.instructions.insert(prologue);
            patched = true;
        }

        // With no matching method the class goes back unchanged and the property stays unset.
        if (!patched) {
            System.err.println("[xCraft] " + harvest.owner + "." + harvest.name + harvest.desc
                + " not found: ore drops stay vanilla");
            return bytes;
        }

        // COMPUTE_MAXS recomputes the maximum stack size, which the five arguments pushed by the
        // prologue can raise.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        System.setProperty("xcraft.oreHook", "true");
        return writer.toByteArray();
    }

    /**
     * The resource path is this class's path with its simple name swapped, for example
     * dev/garmenex/xcraft/forge/ancient/core/HarvestTemplate.class.
     */
    private static List<MethodInsnNode> templateCalls() {
        // Resolved by name so HarvestTemplate itself is never loaded here
        String res = OreTransformer.class.getName().replace('.', '/').replace("OreTransformer", "HarvestTemplate")
            + ".class";
        InputStream in = OreTransformer.class.getClassLoader().getResourceAsStream(res);
        if (in == null) {
            throw new IllegalStateException("xCraft: " + res + " missing");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];

            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }

            ClassNode template = new ClassNode();
            new ClassReader(out.toByteArray()).accept(template, 0);

            List<MethodInsnNode> calls = new ArrayList<>();
            for (MethodNode method : template.methods) {
                if (!method.name.equals("template")) {
                    continue;
                }
                // Calls are collected in instruction order, so index 0 is the harvest call, 1 is
                // begin and 2 is end, as the constructor expects.
                for (AbstractInsnNode insn = method.instructions.getFirst(); insn != null; insn = insn.getNext()) {
                    if (insn instanceof MethodInsnNode) {
                        calls.add((MethodInsnNode) insn);
                    }
                }
            }
            if (calls.size() != 3) {
                throw new IllegalStateException("xCraft: unexpected HarvestTemplate " + calls.size());
            }
            return calls;
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
        finally {
            try { in.close(); } catch (IOException ignored) {}
        }
    }
}
