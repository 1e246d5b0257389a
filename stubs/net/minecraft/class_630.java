// Stand-in for Minecraft's ModelPart.
package net.minecraft;

public class class_630 {
    public float field_37938 = 1.0f;
    public float field_37939 = 1.0f;
    public float field_37940 = 1.0f;
}
