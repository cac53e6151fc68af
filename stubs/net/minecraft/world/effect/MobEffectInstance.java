// Stand-in for Minecraft's MobEffectInstance: an effect with its duration (INFINITE_DURATION never ends) and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
    public static final int INFINITE_DURATION = -1;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }
}
