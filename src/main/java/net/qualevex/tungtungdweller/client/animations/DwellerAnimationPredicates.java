/*
 * Two animation predicates for the Dweller share its animationprocedure string. movementPredicate
 * plays looping swim, idle or run animations only while that field is "empty". procedurePredicate
 * plays the one-shot animation the field names, then sets the field back to "empty" when the
 * animation finishes or "stop_procedure" arrives, which returns control to movementPredicate.
 */
package net.qualevex.tungtungdweller.client.animations;

import net.sydetix.geckolib.EverAnimationEvent;
import net.sydetix.geckolib.EverPlayState;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;

public class DwellerAnimationPredicates {
    public static EverPlayState movementPredicate(EverAnimationEvent<DwellerEntity> event) {
        DwellerEntity entity = event.getAnimatable();
        // Any other value means a procedure animation is requested, so this predicate returns STOP
        // and leaves the entity to procedurePredicate.
        if (entity.animationprocedure.equals("empty")) {
            // When m_20072_() is true, swim is chosen before the idle and run checks.
            if (entity.m_20072_()) {
                event.getController().setAnimationSpeed(1);

                // Setting the animation only when it differs keeps the loop from restarting on
                // every call.
                if (!event.getController().getCurrentAnimation().equals("swim")) {
                    event.getController().setAnimation("swim", true);
                }

                return EverPlayState.CONTINUE;
            }
            // Idle requires no movement and a limb swing strictly inside (-0.15, 0.15), so a swing
            // of 0.1 gives idle and 0.2 gives run even when isMoving() is false.
            if (!event.isMoving()
                && (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
                event.getController().setAnimationSpeed(1);

                if (!event.getController().getCurrentAnimation().equals("idle")) {
                    event.getController().setAnimation("idle", true);
                }

                return EverPlayState.CONTINUE;
            } else {
                event.getController().setAnimationSpeed(1);

                if (!event.getController().getCurrentAnimation().equals("run")) {
                    event.getController().setAnimation("run", true);
                }

                return EverPlayState.CONTINUE;
            }
        }

        return EverPlayState.STOP;
    }

    public static EverPlayState procedurePredicate(EverAnimationEvent<DwellerEntity> event) {
		DwellerEntity entity = event.getAnimatable();
		String currentAnim = event.getController().getCurrentAnimation();
		String receivedAnim = entity.animationprocedure;
		boolean isStopped = event.getController().isStopped();

		// Clearing the field and reloading the controller ends the procedure at once, whatever it
		// was playing.
		if (receivedAnim.equals("stop_procedure")) {
			entity.animationprocedure = "empty";
			event.getController().markNeedsReload();
			return EverPlayState.STOP;
		}

		// A non-looping animation that has reached its end leaves the controller stopped on that
		// same name, so the request is finished and is reset.
		if (currentAnim.equals(receivedAnim) && isStopped) {
			entity.animationprocedure = "empty";
			event.getController().markNeedsReload();
			return EverPlayState.STOP;
		}

		if (!receivedAnim.equals("empty")) {
			if (!currentAnim.equals(receivedAnim)) {
				// An empty current name means nothing is loaded yet, so no reload is needed before
				// the first animation.
				if (!currentAnim.equals("")) {
					event.getController().markNeedsReload();
				}

				event.getController().setAnimationSpeed(1);
				// Passing false means no loop, so the controller stops at the end, and the check
				// above resets the field on a later call.
				event.getController().setAnimation(receivedAnim, false);
			}

			return EverPlayState.CONTINUE;
		} else {
			return EverPlayState.STOP;
		}
	}
}
