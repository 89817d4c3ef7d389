/*
 * Builds anvil results for the mod's baseball bats. onAnvilUpdate takes the first of four
 * left/right item pairs that matches and passes a mode, a level cost and a material count to
 * combineItems. combineItems derives the output's damage from the input stacks and sets output,
 * cost and material cost on the event. Pairs that match none of the four leave the event
 * untouched.
 */
package net.qualevex.tungtungdweller.server.events;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.common.registry.ModItems;

@Mod.EventBusSubscriber(modid = "tungtung")
public class AnvilHandler {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // ⚒️ Escenario 1: bate + clavos -> bate con clavos
        if (left.m_41720_() == ModItems.BASEBALL_BAT.get() && right.m_41720_() == ModItems.NAIL.get() &&
                right.m_41613_() >= 8) {
            // Needs at least 8 nails and consumes exactly 8; the new spiked bat keeps the plain
            // bat's damage.
            combineItems(event, "create", 5, 8);
        }

        // ⚒️ Escenario 2: bate + bate del mismo tipo -> combinar y reparar
        else if (left.m_41720_() == right.m_41720_() && (left.m_41720_() == ModItems.BASEBALL_BAT.get() || left.m_41720_() == ModItems.SPIKED_BASEBALL_BAT.get())) {
            // Only two identical bat items merge here, costing 3 levels and one item from the
            // right slot.
            combineItems(event, "combine", 3, 1);
        }

        // ⚒️ Escenario 3: bate + material -> reparar bate
        else if (left.m_41720_() == ModItems.BASEBALL_BAT.get() && right.m_41720_() == Items.f_42398_) {
            combineItems(event, "improve", 2, 1);
        }

        // ⚒️ Escenario 4: bate con clavos + material de la etiqueta -> reparar bate
        else if (left.m_41720_() == ModItems.SPIKED_BASEBALL_BAT.get() && right.m_204117_(ItemTags.f_13182_)) {
            combineItems(event, "improve", 3, 1);
        }
    }

    private static void combineItems(AnvilUpdateEvent event, String type, int cost, int amount) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        ItemStack output = left.m_41777_();

        switch (type) {
            case "create" -> {
                // Crear un nuevo bate con clavos
                output = new ItemStack(ModItems.SPIKED_BASEBALL_BAT.get());
                output.m_41721_(left.m_41773_()); // conserva daño actual
            }
            case "combine" -> {
                // Fusionar bates → combinar daño
                int newDamage = left.m_41773_() - (int)((right.m_41776_() - right.m_41773_()) * 0.5f);
                output.m_41721_(Math.max(newDamage, 0));
            }
            case "improve" -> {
                // Reparar con material → reduce daño
                int repairAmount = (int)(left.m_41776_() * 0.25f);
                output.m_41721_(Math.max(left.m_41773_() - repairAmount, 0));
            }
        }

        event.setOutput(output);
        event.setCost(cost);
        event.setMaterialCost(amount);
    }

}
