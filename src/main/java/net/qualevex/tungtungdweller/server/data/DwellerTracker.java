/*
 * Stores at most one dweller UUID per server level in saved data under a fixed name, and get
 * returns that level's instance. registerEntity overwrites any earlier UUID, clearEntity(uuid)
 * clears only a matching one, and write and read persist it under the "active_dweller" key.
 */
package net.qualevex.tungtungdweller.server.data;

import java.util.UUID;

import net.sydetix.world.level.EverSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

public class DwellerTracker extends EverSavedData {

    private static final String DATA_NAME = "dweller_entity_tracker";

    private UUID activeDwellerUUID = null;

    public static DwellerTracker get(ServerLevel level) {
        return EverSavedData.get(level, DATA_NAME, DwellerTracker::new);
    }

    public void registerEntity(UUID uuid) {
        // A null UUID is ignored, so registering never empties the slot; only clearEntity does
        // that.
        if (uuid == null) return;
        this.activeDwellerUUID = uuid;
        m_77762_();
    }

    public void clearEntity(UUID uuid) {
        // A stale UUID that no longer matches leaves a newer registration in place.
        if (activeDwellerUUID != null && activeDwellerUUID.equals(uuid)) {
            clearEntity();
        }
    }

    public void clearEntity() {
        this.activeDwellerUUID = null;
        m_77762_();
    }

    public UUID getActiveDwellerUUID() {
        return activeDwellerUUID;
    }

    public boolean hasActiveDweller() {
        return activeDwellerUUID != null;
    }

    @Override
    protected CompoundTag write(CompoundTag tag) {
        // With no dweller set nothing is written, so read later keeps the field null.
        if (activeDwellerUUID != null)
            tag.m_128362_("active_dweller", activeDwellerUUID);
        return tag;
    }

    @Override
    protected void read(CompoundTag tag) {
        if (tag.m_128441_("active_dweller"))
            this.activeDwellerUUID = tag.m_128342_("active_dweller");
    }

}
