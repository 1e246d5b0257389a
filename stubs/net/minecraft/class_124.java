// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    field_1060("green");

    public final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }
}
