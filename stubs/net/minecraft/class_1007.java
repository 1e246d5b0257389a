// Stand-in for Minecraft's PlayerEntityRenderer.
package net.minecraft;

public class class_1007 {
    private final class_591 model = new class_591();

    public class_591 method_4038() {
        return model;
    }

    /**
     * Empty here; the game's rotates the stack by body yaw.
     */
    public void setupTransforms(class_10055 state, class_4587 matrices, float animationProgress, float bodyYaw) {
    }

    public void renderLabelIfPresent(class_10055 state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // The stack's height, rounded: 0.54, not the float 0.53999996.
        System.out.println("name tag lift: " + Math.round(matrices.stack.peek().m31() * 1000) / 1000f);
    }
}
