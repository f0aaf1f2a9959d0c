/*
 * Builds one controller per player from the saved settings at construction, and the getters return
 * those same instances. Player one's paddle type picks first-finger or last-finger tracking.
 * Player two gets either an AI controller bound to the world's ball or a touch controller.
 */
package org.selnelix.paddlebored.controller;

import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.World;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleColor;

public class ControllerManager {
    /**
     * Settings are read only in the constructor, so later changes need a new manager.
     */
    SettingsSingleton settings = SettingsSingleton.getSingleton();

    IController controllerPlayerOne;
    IController controllerPlayerTwo;

    public ControllerManager(World world) {
        // Slingshot and pinball paddles follow the first finger; all other types follow the last.
        if (settings.paddleTypePlayerOne == PaddleAbstract.PaddleType.SLINGSHOT ||
                settings.paddleTypePlayerOne == PaddleAbstract.PaddleType.PINBALL) {
            controllerPlayerOne = new ControllerTrackFirstFinger(Player.PlayerType.PLAYER_ONE);
        } else if (settings.paddleTypePlayerOne == PaddleAbstract.PaddleType.CLASSIC) {
            controllerPlayerOne = new ControllerTrackLastFinger(Player.PlayerType.PLAYER_ONE);
        } else {
            controllerPlayerOne = new ControllerTrackLastFinger(Player.PlayerType.PLAYER_ONE);
        }
        if (settings.isSinglePlayer) {
            // The opponent's colour picks the AI's difficulty.
            switch (settings.opponentColor) {
                case GREEN:
                    controllerPlayerTwo = new TaylorsAttemptAtAI(Player.PlayerType.PLAYER_TWO, world.getBall(), 0, 1);
                    break;
                case YELLOW:
                    controllerPlayerTwo = new TaylorsAttemptAtAI(Player.PlayerType.PLAYER_TWO, world.getBall());
                    break;
                case RED:
                    controllerPlayerTwo = new TaylorsAttemptAtAI(Player.PlayerType.PLAYER_TWO, world.getBall(), 9, 6);
                    break;
            }

        } else if (settings.paddleTypePlayerTwo == PaddleAbstract.PaddleType.SLINGSHOT_MIRROR) {
            // In two-player mode only the mirrored slingshot follows the first finger.
            controllerPlayerTwo = new ControllerTrackFirstFinger(Player.PlayerType.PLAYER_TWO);
        } else {
            controllerPlayerTwo = new ControllerTrackLastFinger(Player.PlayerType.PLAYER_TWO);
        }
    }


    public IController getControllerPlayerOne() {
        return controllerPlayerOne;
    }

    public IController getControllerPlayerTwo() {
        return controllerPlayerTwo;
    }
}
