package net.qualevex.tungtungdweller.common.registry;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

/**
 * Central class for managing custom entity registration in the "tungtung" mod.
 *
 * <p>This class handles:</p>
 * <ul>
 *   <li>Defining custom entity types</li>
 *   <li>Registering them in the game's entity registry</li>
 *   <li>Attaching default attributes</li>
 * </ul>
 *
 * <p>Each entity uses a {@link DeferredRegister} to ensure proper registration
 * during mod loading. Entity attributes are applied via the {@link EntityAttributeCreationEvent}.</p>
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {

    /** Deferred register for custom entities under the "tungtung" namespace. */
    public static final DeferredRegister<EntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tungtung");

    /**
     * Helper method to register a new entity type with a given identifier and builder.
     *
     * @param registryname   The entity's registry ID (e.g., "sahur")
     * @param entityTypeBuilder The builder containing all entity config
     * @return A registry object that wraps the registered entity type
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(
            String registryname,
            EntityType.Builder<T> entityTypeBuilder) {
        // The supplier builds the type when the register fires, not when the class loads.
        // registryname serves as both the registry key and the builder argument, giving ids in the
        // "tungtung" namespace, such as tungtung:sahur. SAHUR is a CREATURE and DWELLER a MONSTER.
        // Both client factories ignore spawnEntity and call the one-argument constructor, so
        // client and server instances are built through different constructors.
        return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
    }

    /** Sahur entity type with custom tracking and client factory. */
    public static final RegistryObject<EntityType<SahurEntity>> SAHUR = register("sahur",
            EntityType.Builder.m_20704_((EntityType.EntityFactory<SahurEntity>)
                                    (entityType, world) -> new SahurEntity(entityType, world),
                            MobCategory.CREATURE)
                    .setShouldReceiveVelocityUpdates(true) // Ensures the entity syncs velocity with clients
                    .m_20702_(64)                          // Visible to players within 64 blocks
                    .m_20717_(3)                           // Updates position sync every 3 ticks
                    .setCustomClientFactory((spawnEntity, world) -> new SahurEntity(world)) // Custom client-side factory
                    .m_20699_(0.5F, 2.1F)                  // Hitbox size
                    .m_20719_());                          // Immune to fire

    /** Dweller entity type with similar properties but larger hitbox. */
    public static final RegistryObject<EntityType<DwellerEntity>> DWELLER = register("dweller",
            EntityType.Builder.m_20704_((EntityType.EntityFactory<DwellerEntity>)
                                    (entityType, world) -> new DwellerEntity(entityType, world),
                            MobCategory.MONSTER)
                    .setShouldReceiveVelocityUpdates(true) // Enables velocity sync
                    .m_20702_(64)                          // Tracking range: 64 blocks
                    .m_20717_(3)                           // Update every 3 ticks
                    .setCustomClientFactory((spawnEntity, world) -> new DwellerEntity(world)) // Custom client-side factory
                    .m_20699_(1.1F, 4.0F)                  // Larger hitbox
                    .m_20719_());                          // Immune to fire

    /**
     * Registers custom entity attributes
     * required by {@link SahurEntity} and {@link DwellerEntity}.
     *
     * @param event The event fired during entity attribute creation.
     */
    @SubscribeEvent
    public static void registerAttributes(final EntityAttributeCreationEvent event) {
        // The class is subscribed on the MOD bus, where this static handler receives
        // EntityAttributeCreationEvent. Every living type registered above needs an entry here. A
        // type added to REGISTRY without a put gets no attributes from this method.
        event.put(SAHUR.get(), SahurEntity.createAttributes().m_22265_());
        event.put(DWELLER.get(), DwellerEntity.createAttributes().m_22265_());
    }
}
