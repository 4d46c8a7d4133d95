/*
 * Runnable whose jumpOffset selects one of four jobs, with rotPos and rotRate as inputs. 0 hands a
 * measurement service to its client, 1 queues a runnable on a scheduler, 2 chains a task
 * continuation, and any other value runs a Callable into a task. The two constructors differ only
 * in argument order, and the boolean is ignored.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class TaskRunnable2 implements Runnable {
    public final int jumpOffset;
    public final Object rotPos;
    public final Object rotRate;

    public TaskRunnable2(int type, Object boundState, Object payload, boolean unused) {
        this.jumpOffset = type;
        this.rotPos = boundState;
        this.rotRate = payload;
    }

    public TaskRunnable2(Object payload, int type, Object boundState) {
        this.jumpOffset = type;
        this.rotPos = boundState;
        this.rotRate = payload;
    }

    @Override
    public final void run() {
        switch (this.jumpOffset) {
            case 0:
                // Holds the connection's monitor while clearing connectionPending; only a client
                // that is not yet connected is given the service, so an existing connection is
                // kept.
                synchronized (((MeasurementServiceConnection) this.rotRate)) {
                    ((MeasurementServiceConnection) this.rotRate).connectionPending = false;
                    if (!((MeasurementServiceConnection) this.rotRate).serviceClient.isConnected()) {
                        ((MeasurementServiceConnection) this.rotRate).serviceClient.getLog().verbose.log("Connected to service");
                        MeasurementServiceClient client = ((MeasurementServiceConnection) this.rotRate).serviceClient;
                        MeasurementService service = (MeasurementService) this.rotPos;
                        // The worker-thread check runs before the service is installed; the idle
                        // timer restarts and queued tasks run only after the service is set.
                        client.checkOnWorkerThread();
                        client.service = service;
                        client.resetIdleTimeout();
                        client.runPendingTasks();
                    }
                }
                return;
            case 1:
                MeasurementScheduler scheduler = (MeasurementScheduler) this.rotPos;
                scheduler.checkInitialized();
                scheduler.getWorker().checkOnWorkerThread();
                // The queue is created on first use; the runnable is then appended and the whole
                // queue processed.
                if (scheduler.pendingTasks == null) {
                    scheduler.pendingTasks = new ArrayList();
                }
                scheduler.pendingTasks.add((Runnable) this.rotRate);
                scheduler.processPendingTasks();
                return;
            case 2:
                TaskCompletionListener listener = (TaskCompletionListener) this.rotRate;
                TaskImpl nextTask;
                try {
                    nextTask = ((ResultContinuation) listener.continuation).then(((TaskImpl) this.rotPos).getResult());
                } catch (WrappedException e) {
                    if (e.getCause() instanceof Exception) {
                        listener.setException((Exception) e.getCause());
                        return;
                    } else {
                        listener.setException(e);
                        return;
                    }
                } catch (CancellationException unused) {
                    listener.setCanceled();
                    return;
                } catch (Exception e2) {
                    listener.setException(e2);
                    return;
                }
                TaskExecutor executor = TaskExecutorHolder.IMMEDIATE;
                nextTask.addOnSuccessListener(executor, listener);
                nextTask.addOnFailureListener(executor, listener);
                // The same listener watches success, failure and cancellation of the next task on
                // the immediate executor, and flushIfComplete runs only after all three are
                // queued.
                nextTask.listenerQueue.add(new TaskCompletionListener(executor, (CancelListener) listener));
                nextTask.flushIfComplete();
                return;
            default:
                TaskImpl task = (TaskImpl) this.rotPos;
                try {
                    task.setResult(((Callable) this.rotRate).call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                } catch (Throwable t) {
                    task.setException(new RuntimeException(t));
                    return;
                }
        }
    }
}
