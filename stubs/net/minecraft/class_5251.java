// Stand-in for Minecraft's TextColor.
package net.minecraft;

public record class_5251(String name) {
    public static class_5251 method_27718(class_124 formatting) {
        return new class_5251(formatting.colorName);
    }
}
