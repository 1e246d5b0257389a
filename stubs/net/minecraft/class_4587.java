// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.List;

import org.joml.Matrix4f;

public class class_4587 {
    /**
     * Holds position only; the game's entries add normals.
     */
    public final ArrayDeque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    public void method_22904(double x, double y, double z) {
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    public void method_22909() {
        stack.pop();
    }
}
