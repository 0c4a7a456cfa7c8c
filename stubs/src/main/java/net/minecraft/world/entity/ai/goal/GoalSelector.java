// Stand-in for Minecraft 1.20.1 (GoalSelector): starts and stops goals by priority
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private record WrappedGoal(int priority, Goal goal) {}
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final List<WrappedGoal> running = new ArrayList<>();
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public void tick() {
        for (WrappedGoal wrapped : List.copyOf(running)) {
            if (!wrapped.goal.m_8045_()) stop(wrapped);
        }
        for (WrappedGoal wrapped : goals) {
            if (running.contains(wrapped) || running.stream().anyMatch(other -> other.priority <= wrapped.priority) || !wrapped.goal.canUse()) continue;
            // This stops every running goal, while Minecraft stops only goals that share a control
            // flag.
            List.copyOf(running).forEach(this::stop);
            running.add(wrapped);
            wrapped.goal.m_8056_();
        }
    }

    private void stop(WrappedGoal wrapped) { running.remove(wrapped); wrapped.goal.m_8041_(); }
}
