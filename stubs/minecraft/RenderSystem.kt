// Stand-in for Minecraft 1.18.2's RenderSystem (not the renderer): it draws nothing.
package com.mojang.blaze3d.systems

import net.minecraft.class_2960

object RenderSystem {
    fun setShaderColor(red: Float, green: Float, blue: Float, alpha: Float) {}
    fun setShaderTexture(unit: Int, texture: class_2960) {}
}
