/*
 * Background loop that keeps the manager's connection alive. About every 5 seconds, while the
 * manager is in state 0 and nothing has been sent for longer than idleTimeout, it sends a
 * heartbeat through the transport. A failed heartbeat sets state 3 and ends the loop.
 * setRunning(false) wakes the wait, so the thread ends without sitting out the interval.
 */
package com.dravelix.wifi.connection.manager;

import android.util.Log;

import com.dravelix.wifi.connection.SocketTransport;

/**
 * 心跳类
 */
final class HeartbeatThread extends Thread {
    private boolean running;
    final ConnectionManager manager;
    private Object lock;

    private HeartbeatThread(ConnectionManager manager) {
        this.running = true;
        this.lock = new Object();
        this.manager = manager;
    }

    HeartbeatThread(ConnectionManager manager, byte accessTag) {
        this(manager);
    }

    public final void setRunning(boolean running) {
        this.running = running;
        if (!this.running) {
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
        }

    }

    @Override
    public final void run() {
        while (this.running) {
            int currState = this.manager.state;//manager's state
            Log.d("devlog", "  loop Run currState = " + currState, null);
            if (currState == 0) {
                long currTime = System.currentTimeMillis();
                // With lastSendTime 0, a heartbeat goes out on every tick. After a send at time t,
                // the first tick past t+10000 ms sends one.
                if (this.manager.lastSendTime == 0L || currTime - this.manager.lastSendTime > this.manager.idleTimeout) {
                    if (currState == 0) {
                        // The manager's constructor assigns a SocketTransport, which this cast
                        // depends on.
                        if (((SocketTransport) this.manager.socket).sendHeartbeat() == 0) {
                            this.manager.state = 0;
                        } else {
                            this.manager.state = 3;
                            this.running = false;
                        }
                    }
                }
            } else if (currState == 3) {
                this.running = false;
            }

            synchronized (this.lock) {
                try {
                    this.lock.wait(5000L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }

                if (!this.running) {
                    break;
                }
            }
        }

    }
}
