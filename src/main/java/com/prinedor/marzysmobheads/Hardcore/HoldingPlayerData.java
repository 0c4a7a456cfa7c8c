/*
 * Declares an interface with a getter and setter for a temporary hardcore flag.
 */
package com.prinedor.marzysmobheads.Hardcore;

public class HoldingPlayerData {
    public interface IsHardCorePlayer {
        boolean isTempHardcore();
        void setTempHardcore(boolean hardcore);
    }
}
