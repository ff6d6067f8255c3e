// Stand-in for Minecraft 1.21's MutableText: plain text, formatting ignored.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder text;

    class_5250(String text) {
        this.text = new StringBuilder(text);
    }

    /**
     * Drops the formatting; Minecraft's applies it to the style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        text.append(sibling);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
