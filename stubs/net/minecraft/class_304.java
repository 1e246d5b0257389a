// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

public class class_304 {
    public final int code;
    public int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    // wasPressed: each press is answered once.
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
