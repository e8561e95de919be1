package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's BukkitScheduler, not the real one: runs repeating tasks as the
 * console host lets server ticks pass.
 */
public class BukkitScheduler
{
    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;

    /**
     * Runs the task after delay ticks, then every period ticks. Returns the task's id.
     */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
        tasks.add(new Task(task, currentTick + delay, period));
        return tasks.size();
    }

    /**
     * Host side: lets that many ticks pass, and runs each task that falls due.
     */
    public void tick(int ticks){
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : tasks) {
                if (task.nextTick <= currentTick) {
                    task.nextTick = currentTick + task.period;
                    task.runnable.run();
                }
            }
        }
    }

    private static class Task
    {
        private final Runnable runnable;
        private long nextTick;
        private final long period;

        Task(Runnable runnable, long nextTick, long period){
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }
}
