// Stand-in for Guard Villagers (HandlerEvents): guards and golems defend villagers
package tallestegg.guardvillagers;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import tallestegg.guardvillagers.entities.Guard;

@Mod.EventBusSubscriber(modid = "guardvillagers")
public class HandlerEvents {
    @SubscribeEvent
    public static void onEntityTarget(LivingChangeTargetEvent event) {
        if (event.getNewTarget() instanceof Villager || event.getNewTarget() instanceof Guard) alertDefenders(event.getEntity());
    }

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        if ((event.getEntity() instanceof Villager || event.getEntity() instanceof Guard) && event.getSource().m_7639_() instanceof Mob attacker) alertDefenders(attacker);
    }

    private static void alertDefenders(LivingEntity attacker) {
        attacker.m_9236_().m_6443_(Mob.class, attacker.m_20191_().m_82400_(32), mob -> (mob instanceof Guard || mob instanceof IronGolem) && mob != attacker && mob.m_5448_() == null)
                .forEach(defender -> defender.m_6710_(attacker));
    }
}
