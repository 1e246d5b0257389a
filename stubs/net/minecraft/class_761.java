// Stand-in for Minecraft's WorldRenderer: draws one player.
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    private final class_1007 playerRenderer = new class_1007();
    // One stack for every frame, so a push left unpopped shows in the next one.
    private final class_4587 matrices = new class_4587();

    public void render(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline,
            class_4184 camera, class_757 gameRenderer, Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        class_10055 state = new class_10055();
        class_591 model = playerRenderer.method_4038();
        playerRenderer.setupTransforms(state, matrices, 0, 0);
        model.setAngles(state);
        class_630 head = model.field_3398;
        System.out.println("head scale: " + head.field_37938 + ", " + head.field_37939 + ", " + head.field_37940);
        playerRenderer.renderLabelIfPresent(state, class_2561.method_43470("Player"), matrices, null, 0);
    }
}
