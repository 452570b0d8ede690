/*
 * Checks EventPoolManager without Android: tasks run at once or after a delay, repeating tasks are
 * keyed by name so a new one cancels the old, and a per-name state flag stops a task until
 * cleared.
 */
package com.li.game.shockEgg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * 事件池: 立即, 延时一次, 按名字重复, 取消与状态
 */
public class EventPoolManagerTest {
	private EventPoolManager pool = EventPoolManager.getInstance();

	@Test
	public void runsNowAndOnceAfterDelay() throws Exception {
		CountDownLatch now = new CountDownLatch(1);
		pool.executeTask(now::countDown);
		assertTrue(now.await(2, TimeUnit.SECONDS));

		AtomicInteger runs = new AtomicInteger();
		long start = System.nanoTime();
		// Runs once, no sooner than 50 ms; the later sleep confirms it does not repeat.
		Future<?> once = pool.executeScheduleTaskForMillSecond("once", runs::incrementAndGet, 50);
		once.get(2, TimeUnit.SECONDS);
		assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(50));
		Thread.sleep(100);
		assertEquals(1, runs.get());
	}

	@Test
	public void repeatsByNameReplacesOldAndCancels() throws Exception {
		CountDownLatch repeats = new CountDownLatch(3);
		Future<?> old = pool.executeScheduleTask("repeat", repeats::countDown, 0, 10, TimeUnit.MILLISECONDS);
		assertTrue(repeats.await(2, TimeUnit.SECONDS));
		// Reusing the name replaces the running repeat, cancelling its future.
		Future<?> next = pool.executeScheduleTask("repeat", () -> {}, 0, 10, TimeUnit.MILLISECONDS);
		assertTrue(old.isCancelled());
		assertFalse(next.isCancelled());
		pool.cancelTask("repeat");
		assertTrue(next.isCancelled());
	}

	@Test
	public void stateFlagsStopAndClearNamedTask() {
		// A name with no flag set may run.
		assertTrue(pool.isGoRun("state"));
		Future<?> task = pool.executeScheduleTask("state", () -> {}, 0, 10, TimeUnit.MILLISECONDS);
		// Setting the flag cancels the named task and makes isGoRun false.
		pool.addStateToMap("state");
		assertTrue(pool.checkTaskState("state"));
		assertFalse(pool.isGoRun("state"));
		assertTrue(task.isCancelled());

		task = pool.executeScheduleTask("state", () -> {}, 0, 10, TimeUnit.MILLISECONDS);
		// Clears the flag and cancels the task, so the name may run again.
		pool.clearStateAndCancel("state");
		assertFalse(pool.checkTaskState("state"));
		assertTrue(task.isCancelled());
		assertTrue(pool.isGoRun("state"));
	}
}
