// Stand-in for Mojang's MatrixStack: no transforms are used.
package com.mojang.blaze3d.matrix;

/**
 * Empty, unlike Minecraft's MatrixStack, which holds a stack of transforms.
 */
public class MatrixStack {
}
