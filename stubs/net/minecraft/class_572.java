// Stand-in for Minecraft's BipedEntityModel.
package net.minecraft;

public class class_572 {
    public final class_630 field_3398 = new class_630();

    // As in the game, each frame starts from the default pose, head scale 1.0.
    public void setAngles(class_10034 state) {
        field_3398.field_37938 = 1.0f;
        field_3398.field_37939 = 1.0f;
        field_3398.field_37940 = 1.0f;
    }
}
