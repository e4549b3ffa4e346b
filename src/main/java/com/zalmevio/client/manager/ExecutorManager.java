/*
 * Supplies one shared TaskExecutor. The executor builds its thread pool on first use and can drop
 * a queued task before the task starts.
 */
package com.zalmevio.client.manager;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {
      private static TaskExecutor executor = new TaskExecutor(3, 3, 5000L);

    public ExecutorManager() {
    }

    public static TaskExecutor getExecutor() {
        return executor;
    }

    public static class TaskExecutor {
        private final int corePoolSize;
        private final int maxPoolSize;
        private final long keepAliveTime;
        private ThreadPoolExecutor pool;

        public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized, so two first calls cannot both build a pool; a pool that was shut down is
         * replaced by a new one.
         */
        private synchronized void ensurePool() {
            if (this.pool == null || this.pool.isShutdown()) {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                ThreadFactory factory = Executors.defaultThreadFactory();
                ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
                // With core and max both 3 and an unbounded queue, at most three tasks run at once
                // and a fourth waits; DiscardPolicy silently drops any task the pool rejects.
                this.pool = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, unit, queue, factory, policy);
            }

        }

        public void execute(Runnable runnable) {
            this.ensurePool();
            this.pool.execute(runnable);
        }

        /**
         * Removes only a task still waiting in the queue; a running task is not interrupted, and
         * with no pool nothing happens.
         */
        public void removeTask(Runnable runnable) {
            if (this.pool != null && !this.pool.isShutdown()) {
                this.pool.getQueue().remove(runnable);
            }

        }
    }
}
