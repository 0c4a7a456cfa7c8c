/*
 * Forge mod entry class for marzysmobheads; its constructor just calls PacketHandler.register().
 */
package com.prinedor.marzysmobheads;

import com.prinedor.marzysmobheads.Networking.PacketHandler;

import net.minecraftforge.fml.common.Mod;

@Mod("marzysmobheads")
public class MarzysMobHeads {

    public MarzysMobHeads() {
        PacketHandler.register();
    }
}
