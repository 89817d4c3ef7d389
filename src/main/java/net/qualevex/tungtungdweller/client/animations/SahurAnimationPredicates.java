/*
 * Animation predicates for the Sahur. The movement controller keeps the idle animation looping,
 * and the procedure controller is told to stop on every call.
 */
package net.qualevex.tungtungdweller.client.animations;

import net.sydetix.geckolib.EverAnimationEvent;
import net.sydetix.geckolib.EverPlayState;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

public class SahurAnimationPredicates {
    public static EverPlayState movementPredicate(EverAnimationEvent<SahurEntity> event) {
        // The Sahur only stands, so idle loops for as long as it lives.
        if (!event.getController().getCurrentAnimation().equals("idle")) {
            // getCurrentAnimation returns an empty string before anything has played, so the first
            // call always sets idle. Later calls skip the reset while idle is still current.
            event.getController().setAnimation("idle", true);
        }

        return EverPlayState.CONTINUE;
    }

    public static EverPlayState procedurePredicate(EverAnimationEvent<SahurEntity> event) {
        // Nothing sets a procedure animation on the Sahur, so this controller never plays.
        return EverPlayState.STOP;
    }
}
