// Stand-in for Minecraft's EquipmentSlot: the slot that the mod equips.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET
}
