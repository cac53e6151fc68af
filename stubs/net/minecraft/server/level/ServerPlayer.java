// Stand-in for Minecraft's ServerPlayer: the player as the server holds it, with effects, abilities,
// operator level, health, game mode, equipment, food and inventory.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

/**
 * Player state lives in plain fields with nothing ticking, so effects never expire and food never
 * changes on its own, unlike Minecraft's player.
 */
public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final String name;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Abilities abilities = new Abilities();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    /** What the player dropped, in order. */
    public final List<ItemStack> dropped = new ArrayList<>();
    /** The operator level: 0 for a player who is not an operator. */
    public int permissionLevel;
    private float health = 20.0f;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this);
    }

    public String getScoreboardName() {
        return name;
    }

    public void sendSystemMessage(Component message) {
        server.print("[chat to " + name + "] " + message.getString());
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    /**
     * Always returns true and replaces any instance of the same effect, whereas Minecraft merges
     * with the existing one and can refuse.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /** Sends the abilities to the client, which here shares them. */
    public void onUpdateAbilities() {
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        // Fixed at 20, ignoring the max health attribute that Minecraft reads.
        return 20.0f;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public GameType gameMode() {
        return gameMode;
    }

    /**
     * Abilities stay as they were, whereas Minecraft also sets flying and instant building for the
     * new mode.
     */
    public boolean setGameMode(GameType gameMode) {
        boolean changed = this.gameMode != gameMode;
        this.gameMode = gameMode;
        return changed;
    }

    @Override
    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * throwRandomly is ignored and no item entity appears in the level, unlike Minecraft.
     */
    public void drop(ItemStack stack, boolean throwRandomly) {
        dropped.add(stack);
    }
}
